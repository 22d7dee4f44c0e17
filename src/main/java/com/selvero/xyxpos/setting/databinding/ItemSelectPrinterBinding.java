/*
 * Binds the item_select_printer layout, a connect-type icon and label inside a RelativeLayout root
 * that is also exposed as rlSelectType. inflate builds the tree and calls bind, which looks up the
 * two children by id and reuses the root for rlSelectType. bind throws a NullPointerException
 * naming the first missing id.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class ItemSelectPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConnectType;

  @NonNull
  public final RelativeLayout rlSelectType;

  @NonNull
  public final TextView tvConnectType;

  private ItemSelectPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConnectType, @NonNull RelativeLayout rlSelectType,
      @NonNull TextView tvConnectType) {
    this.rootView = rootView;
    this.ivConnectType = ivConnectType;
    this.rlSelectType = rlSelectType;
    this.tvConnectType = tvConnectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params unless attachToParent is true. In that case parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_select_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPrinterBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.iv_connect_type;
      ImageView ivConnectType = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectType == null) {
        break missingId;
      }

      // No lookup is done for the root, so rlSelectType and getRoot return the same object. A root
      // that is not a RelativeLayout throws ClassCastException here, but only after
      // iv_connect_type was found.
      RelativeLayout rlSelectType = (RelativeLayout) rootView;

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      return new ItemSelectPrinterBinding((RelativeLayout) rootView, ivConnectType, rlSelectType,
          tvConnectType);
    }
    // Example: a layout with iv_connect_type but no tv_connect_type leaves id at
    // R.id.tv_connect_type, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
