/*
 * Base for swappable content panels. Each holds a context and a parent container, builds its view
 * in onContentView, and may override the empty onViewCreated and onViewDeleted hooks.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseContentView {

    protected final Context context;
    protected final ViewGroup parentContainer;


    public abstract View onContentView();

    public void onViewCreated(View contentView) {
    }

    public void onViewDeleted() {

    }


    public BaseContentView(Context context, ViewGroup parentContainer) {
        this.context = context;
        this.parentContainer = parentContainer;
    }


}
