/*
 * Callback pair for a list's scroll-state changes and its scroll offsets.
 */
package com.selvero.xyxpos.library.transformerslayout.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnTransformersScrollListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

}
