/*
 * Wraps the setting_item_wifi layout in typed fields: the network name text, signal level and lock
 * icons, connect loading and status icons, divider, forget icon and the wifi_conts container. The
 * inflate overloads build the layout and end in bind, and bind can also be called on a root
 * inflated elsewhere. bind finds each child in a fixed order and throws a NullPointerException
 * naming the first one it does not find.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class SettingItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView connectLoading;

  @NonNull
  public final ImageView connectStatus;

  @NonNull
  public final ImageView iconWifiLock;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final View linear;

  /**
   * bind fills this from the root view itself, cast to LinearLayout, so it is the same object as
   * rootView and getRoot.
   */
  @NonNull
  public final LinearLayout mainWifiSettingContent;

  @NonNull
  public final ImageView toForgetWifi;

  @NonNull
  public final RelativeLayout wifiConts;

  @NonNull
  public final TextView wifiName;

  private SettingItemWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView connectLoading,
      @NonNull ImageView connectStatus, @NonNull ImageView iconWifiLock,
      @NonNull ImageView ivLevel, @NonNull View linear,
      @NonNull LinearLayout mainWifiSettingContent, @NonNull ImageView toForgetWifi,
      @NonNull RelativeLayout wifiConts, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.connectLoading = connectLoading;
    this.connectStatus = connectStatus;
    this.iconWifiLock = iconWifiLock;
    this.ivLevel = ivLevel;
    this.linear = linear;
    this.mainWifiSettingContent = mainWifiSettingContent;
    this.toForgetWifi = toForgetWifi;
    this.wifiConts = wifiConts;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens just below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemWifiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. The first null breaks out with id still set to that view's
    // ID, so a layout missing both iv_level and wifi_name reports iv_level.
    missingId: {
      id = R.id.connectLoading;
      ImageView connectLoading = ViewBindings.findChildViewById(rootView, id);
      if (connectLoading == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      ImageView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.icon_wifi_lock;
      ImageView iconWifiLock = ViewBindings.findChildViewById(rootView, id);
      if (iconWifiLock == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.linear;
      View linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so id still holds R.id.linear. If
      // the root is not a LinearLayout, this cast throws ClassCastException even though the five
      // earlier children were found.
      LinearLayout mainWifiSettingContent = (LinearLayout) rootView;

      id = R.id.toForgetWifi;
      ImageView toForgetWifi = ViewBindings.findChildViewById(rootView, id);
      if (toForgetWifi == null) {
        break missingId;
      }

      id = R.id.wifi_conts;
      RelativeLayout wifiConts = ViewBindings.findChildViewById(rootView, id);
      if (wifiConts == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once through
      // mainWifiSettingContent.
      return new SettingItemWifiBinding((LinearLayout) rootView, connectLoading, connectStatus,
          iconWifiLock, ivLevel, linear, mainWifiSettingContent, toForgetWifi, wifiConts, wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
