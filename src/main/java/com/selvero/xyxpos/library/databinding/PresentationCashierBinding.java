/*
 * Wraps the cashier presentation layout, whose root is a FrameLayout, and exposes that root twice:
 * through getRoot and as showSome. There are no child lookups. bind can fail only on a null
 * argument or a root that is not a FrameLayout.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class PresentationCashierBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout showSome;

    private PresentationCashierBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout showSome) {
        this.rootView = rootView;
        this.showSome = showSome;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.presentation_cashier, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresentationCashierBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so this explicit check makes a null argument
        // fail with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // showSome is the root view itself, not a child, so both fields refer to one object.
        FrameLayout showSome = (FrameLayout) rootView;

        return new PresentationCashierBinding((FrameLayout) rootView, showSome);
    }
}
