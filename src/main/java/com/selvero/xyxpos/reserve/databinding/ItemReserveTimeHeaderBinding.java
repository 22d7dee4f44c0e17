/*
 * Binds a section header whose layout is a single TextView, which serves both as the root and as
 * the tvReserveTitle field.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.reserve.R;

public final class ItemReserveTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReserveTitle;

  private ItemReserveTimeHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvReserveTitle) {
    this.rootView = rootView;
    this.tvReserveTitle = tvReserveTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reserve_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveTimeHeaderBinding bind(@NonNull View rootView) {
    // There is no child lookup that could report a missing ID, so a null root is rejected directly
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a TextView throws ClassCastException here; after this cast, both fields
    // refer to this same view.
    TextView tvReserveTitle = (TextView) rootView;
    return new ItemReserveTimeHeaderBinding((TextView) rootView, tvReserveTitle);
  }
}
