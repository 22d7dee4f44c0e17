/*
 * Callback that receives a string tag naming a selected feature.
 */
package com.selvero.xyxpos.setting.callback;

public interface OnSelectFeatureListener {
    public void onSelectFeature(String tag);
}
