/*
 * Binds the item_menu_type layout, whose LinearLayout root is exposed both through getRoot and as
 * llMenuType. bind looks up the two text children in order. It throws a NullPointerException
 * naming the first one that is absent.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.menu.R;

public final class ItemMenuTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuType;

  @NonNull
  public final TextView tvTypeCount;

  @NonNull
  public final TextView tvTypeName;

  private ItemMenuTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenuType,
      @NonNull TextView tvTypeCount, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.llMenuType = llMenuType;
    this.tvTypeCount = tvTypeCount;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTypeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children exist.
    LinearLayout llMenuType = (LinearLayout) rootView;

    // The id under lookup is kept here so that the failing one can be named after a break.
    // tv_type_count is checked first, so when both children are absent only tv_type_count is
    // reported.
    int id;
    missingId: {
      id = R.id.tv_type_count;
      TextView tvTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemMenuTypeBinding((LinearLayout) rootView, llMenuType, tvTypeCount, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
