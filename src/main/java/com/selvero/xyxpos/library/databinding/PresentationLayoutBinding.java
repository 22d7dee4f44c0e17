/*
 * Wraps the presentation layout, whose root FrameLayout serves as the fragment container.
 * fragmentContainer and getRoot return the same view. Because there are no child lookups, bind
 * fails only on a null view or a root of another type.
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

public final class PresentationLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private PresentationLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresentationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without layout params from a container until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresentationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.presentation_layout, parent, false);
        // parent must be non-null here, since addView is called on it directly whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresentationLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No search is done: the root itself is cast and stored as fragmentContainer, so a
        // non-FrameLayout root throws ClassCastException.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new PresentationLayoutBinding((FrameLayout) rootView, fragmentContainer);
    }
}
