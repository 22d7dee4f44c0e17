/*
 * Binds a list item whose layout is a single ImageView, which serves both as the root and as the
 * ivReserveAdd field. No child lookups are made, so the only failures are a null root or a root
 * that is not an ImageView.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.reserve.R;

public final class ItemReserveSelectDateBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivReserveAdd;

  private ItemReserveSelectDateBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivReserveAdd) {
    this.rootView = rootView;
    this.ivReserveAdd = ivReserveAdd;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reserve_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveSelectDateBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, there is no child to search, so null is caught directly and
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The cast fails with ClassCastException if the inflated root is not an ImageView; both fields
    // then refer to this same view.
    ImageView ivReserveAdd = (ImageView) rootView;
    return new ItemReserveSelectDateBinding((ImageView) rootView, ivReserveAdd);
  }
}
