/*
 * Wraps the view_data_empty layout, whose root is a LinearLayout with no children exposed, so the
 * binding gives access to the root alone.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class ViewDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDataEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the view is added to parent, which then
    // must be non-null.
    View root = inflater.inflate(R.layout.view_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No IDs are resolved here, so bind fails only on a null view, or on a root that is not a
    // LinearLayout, where the cast throws.
    return new ViewDataEmptyBinding((LinearLayout) rootView);
  }
}
