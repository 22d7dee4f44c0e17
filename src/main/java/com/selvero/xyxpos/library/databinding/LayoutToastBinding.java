/*
 * Inflates the toast layout, or wraps an already inflated one, and exposes its message text view
 * as a typed field. Both inflate overloads end in bind. bind finds the child by id and throws if
 * it is absent, so any instance it returns holds non-null views.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, because with attaching on it returns the parent
        // rather than the inflated layout, and bind needs the layout itself. Attaching is done by
        // hand instead, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing.
        int id;
        missingId:
        {
            // The lookup uses the platform id android.R.id.message, not an id from this library's
            // R.
            id = android.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new LayoutToastBinding((LinearLayout) rootView, message);
        }
        // Only reached through the break, with id still set to the lookup that failed, so the
        // exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
