/*
 * Binds the item_wifi layout, a LinearLayout root holding an image, a selected label and a wifi
 * name label. bind finds the three children by id in order. The root itself is exposed a second
 * time as mainWifiContent, so that field and getRoot() return the same object.
 */
package com.selvero.xyxpos.library.databinding;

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

import com.selvero.xyxpos.library.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout mainWifiContent;

  @NonNull
  public final TextView selected;

  @NonNull
  public final TextView wifiName;

  private ItemWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout mainWifiContent, @NonNull TextView selected,
      @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.img = img;
    this.mainWifiContent = mainWifiContent;
    this.selected = selected;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so a missing img is reported before selected or wifi_name
      // are checked.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is reused directly with no id lookup, so id is left unchanged and this step
      // cannot trigger the missing-view error; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout mainWifiContent = (LinearLayout) rootView;

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      return new ItemWifiBinding((LinearLayout) rootView, img, mainWifiContent, selected, wifiName);
    }
    // id still holds the last id searched, so the message names whichever of img, selected or
    // wifi_name was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
