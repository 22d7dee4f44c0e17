/*
 * Binds the bottom_layout layout, whose root is itself a single TextView, so the root and
 * tvTopTitle are the same view object. bind needs no ID lookup; it casts the given view directly.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.order.R;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTopTitle;

  private BottomLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null succeeds, and
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextView throws ClassCastException here.
    TextView tvTopTitle = (TextView) rootView;

    return new BottomLayoutBinding((TextView) rootView, tvTopTitle);
  }
}
