/*
 * Wraps the popup layout whose root view is itself a PartShadowContainer and gives callers typed
 * access to it. inflate builds the view from the layout resource and passes it to bind. bind casts
 * the root and stores it twice: as the private root that getRoot returns, and as the public
 * attachPopupContainer field, so both refer to one object.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

import xpopup.widget.PartShadowContainer;

/**
 * Holds a reference to the root view of the corresponding layout xml.
 * The recommended way to instantiate and use this class is {@link #inflate}.
 */
public final class XpopupPartshadowPopupViewBinding implements ViewBinding {
    private final PartShadowContainer rootView;

    /**
     * Same object as rootView, because the layout's container is its root.
     */
    public final PartShadowContainer attachPopupContainer;

    private XpopupPartshadowPopupViewBinding(PartShadowContainer rootView,
            PartShadowContainer attachPopupContainer) {
        this.rootView = rootView;
        this.attachPopupContainer = attachPopupContainer;
    }

    @Override
    public PartShadowContainer getRoot() {
        return rootView;
    }

    public static XpopupPartshadowPopupViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XpopupPartshadowPopupViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here and attaching is done separately below, so
        // passing attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout._xpopup_partshadow_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static XpopupPartshadowPopupViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a PartShadowContainer.
        PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

        return new XpopupPartshadowPopupViewBinding((PartShadowContainer) rootView, attachPopupContainer);
    }
}
