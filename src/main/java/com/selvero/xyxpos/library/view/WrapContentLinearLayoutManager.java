package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data is replaced while a layout is pending: an
 * inconsistency found during layout is logged instead of crashing the app.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "WrapContentLLM";

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }

    /**
     * Item animations would run on positions that may no longer exist.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
