/*
 * Wraps the Wi-Fi connecting layout, whose root is a LinearLayout, and exposes its progress image,
 * status text and network name text. Both inflate methods funnel into bind, which finds the three
 * required children in order and throws with the name of the first one missing.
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

/**
 * Fields are fixed in the constructor, which bind calls only after every lookup succeeded.
 */
public final class WifiConnectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvWifiName;

  private WifiConnectingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConnecting,
      @NonNull TextView tvConnecting, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivConnecting = ivConnecting;
    this.tvConnecting = tvConnecting;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation rather than by the inflater; with attachToParent true a null
   * parent cannot take the view.
   */
  @NonNull
  public static WifiConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConnectingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_connecting, tv_connecting, tv_wifi_name; the first null breaks out with
    // id still naming it.
    missingId: {
      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces only when all three children
      // exist.
      return new WifiConnectingBinding((LinearLayout) rootView, ivConnecting, tvConnecting,
          tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
