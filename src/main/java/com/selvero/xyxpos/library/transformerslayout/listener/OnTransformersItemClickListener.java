/*
 * Callback for a tap on an item, given its zero-based position.
 */
package com.selvero.xyxpos.library.transformerslayout.listener;

public interface OnTransformersItemClickListener {

    /**回调Banner点击事件,position 为当前点击的位置,从 0 开始**/
    void onItemClick(int position);

}
