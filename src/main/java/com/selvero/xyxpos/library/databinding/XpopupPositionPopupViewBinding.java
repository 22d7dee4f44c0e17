/*
 * Wraps the popup layout whose root view is itself a PositionPopupContainer and gives callers
 * typed access to it. inflate builds the view from the layout resource and passes it to bind. bind
 * casts the root and stores it in two places: the private root that getRoot returns and the public
 * positionPopupContainer field, so both point at the same view.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

import xpopup.widget.PositionPopupContainer;

/**
 * Holds a reference to the root view of the corresponding layout xml.
 * The recommended way to instantiate and use this class is {@link #inflate}.
 */
public final class XpopupPositionPopupViewBinding implements ViewBinding {
    private final PositionPopupContainer rootView;

    /**
     * Same object as rootView, because the layout's container is its root.
     */
    public final PositionPopupContainer positionPopupContainer;

    private XpopupPositionPopupViewBinding(PositionPopupContainer rootView,
            PositionPopupContainer positionPopupContainer) {
        this.rootView = rootView;
        this.positionPopupContainer = positionPopupContainer;
    }

    @Override
    public PositionPopupContainer getRoot() {
        return rootView;
    }

    public static XpopupPositionPopupViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XpopupPositionPopupViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params and attaching is done separately below, so
        // passing attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout._xpopup_position_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static XpopupPositionPopupViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a PositionPopupContainer.
        PositionPopupContainer positionPopupContainer = (PositionPopupContainer) rootView;

        return new XpopupPositionPopupViewBinding((PositionPopupContainer) rootView, positionPopupContainer);
    }
}
