/*
 * Wraps the root RelativeLayout of the activity_order_status layout; no child views are looked up,
 * so the binding exposes only getRoot().
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.table.R;

public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityOrderStatusBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching.
    // The add happens below only on request, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so the check still matters; the cast below throws
    // ClassCastException if the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOrderStatusBinding((RelativeLayout) rootView);
  }
}
