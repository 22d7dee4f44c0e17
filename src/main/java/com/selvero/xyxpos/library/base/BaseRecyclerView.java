/*
 * Adds nothing to RecyclerView. Its three constructors only forward to the matching super
 * constructors, so it can be built in code or inflated from layout XML, with or without a default
 * style attribute.
 */
package com.selvero.xyxpos.library.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView used by the project's layouts.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
