/*
 * Wraps the sp_lan_style layout, whose root is a single TextView. That TextView is exposed both
 * through getRoot and as tvSpCustom, and both return the same object. bind does no child lookup
 * and fails only on a null view or a root that is not a TextView.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class SpLanStyleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSpCustom;

    private SpLanStyleBinding(@NonNull TextView rootView, @NonNull TextView tvSpCustom) {
        this.rootView = rootView;
        this.tvSpCustom = tvSpCustom;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpLanStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpLanStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sp_lan_style, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so a null parent with attachToParent set to
            // true throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpLanStyleBinding bind(@NonNull View rootView) {
        // Null is checked explicitly, since the annotation alone does not stop a null argument at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is cast, so tvSpCustom and rootView are one view, and a root of another
        // class throws ClassCastException.
        TextView tvSpCustom = (TextView) rootView;

        return new SpLanStyleBinding((TextView) rootView, tvSpCustom);
    }
}
