/*
 * Supplies a fixed layout as panel content. It is inflated against the parent container for layout
 * params but not attached, and has no data binding.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvero.xyxpos.library.R;

public class ADSubView extends BaseContentView {


    public ADSubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }


    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_ad, parentContainer, false);
    }

}
