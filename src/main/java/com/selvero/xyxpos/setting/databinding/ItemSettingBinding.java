/*
 * Binds the item_setting layout: a settings icon, a name label and a first-feature label under a
 * LinearLayout root that is also published as cbSetting. Either inflate overload creates the tree
 * and hands it to bind. bind reuses the root for cbSetting, finds the three children by id in
 * turn, and throws a NullPointerException naming the first one that is missing.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cbSetting;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final TextView tvSettingFirstFeature;

  @NonNull
  public final TextView tvSettingName;

  private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cbSetting,
      @NonNull ImageView ivSettingIcon, @NonNull TextView tvSettingFirstFeature,
      @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
    this.ivSettingIcon = ivSettingIcon;
    this.tvSettingFirstFeature = tvSettingFirstFeature;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise it only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // This runs first and without a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked. cbSetting and getRoot return the same
      // object.
      LinearLayout cbSetting = (LinearLayout) rootView;

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      // If the icon is present but neither label is, the message names tv_setting_first_feature,
      // because it is checked before tv_setting_name.
      id = R.id.tv_setting_first_feature;
      TextView tvSettingFirstFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFirstFeature == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      return new ItemSettingBinding((LinearLayout) rootView, cbSetting, ivSettingIcon,
          tvSettingFirstFeature, tvSettingName);
    }
    // id still holds whichever lookup failed last, so the message names exactly one view even if
    // more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
