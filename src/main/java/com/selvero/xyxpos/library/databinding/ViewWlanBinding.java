/*
 * Wraps the WLAN layout, whose root is a WlanView, and exposes a refresh image, a list container,
 * the WifiListView and a scanning text. The inflate methods hand the new view to bind, which
 * requires all four children and throws with the resource name of the first one missing.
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
import com.selvero.xyxpos.library.wifi.view.WifiListView;
import com.selvero.xyxpos.library.wifi.view.WlanView;

public final class ViewWlanBinding implements ViewBinding {
  @NonNull
  private final WlanView rootView;

  @NonNull
  public final ImageView ivWifiRefresh;

  @NonNull
  public final LinearLayout llWifiList;

  @NonNull
  public final WifiListView rvWlan;

  @NonNull
  public final TextView tvScanning;

  /**
   * This is the same object as rootView, filled from the root cast in bind.
   */
  @NonNull
  public final WlanView viewWifi;

  private ViewWlanBinding(@NonNull WlanView rootView, @NonNull ImageView ivWifiRefresh,
      @NonNull LinearLayout llWifiList, @NonNull WifiListView rvWlan,
      @NonNull TextView tvScanning, @NonNull WlanView viewWifi) {
    this.rootView = rootView;
    this.ivWifiRefresh = ivWifiRefresh;
    this.llWifiList = llWifiList;
    this.rvWlan = rvWlan;
    this.tvScanning = tvScanning;
    this.viewWifi = viewWifi;
  }

  @Override
  @NonNull
  public WlanView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; attaching happens afterwards, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ViewWlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wlan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWlanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the break leaves the id of the child that was absent.
    missingId: {
      id = R.id.iv_wifi_refresh;
      ImageView ivWifiRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiRefresh == null) {
        break missingId;
      }

      id = R.id.ll_wifi_list;
      LinearLayout llWifiList = ViewBindings.findChildViewById(rootView, id);
      if (llWifiList == null) {
        break missingId;
      }

      id = R.id.rv_wlan;
      WifiListView rvWlan = ViewBindings.findChildViewById(rootView, id);
      if (rvWlan == null) {
        break missingId;
      }

      id = R.id.tv_scanning;
      TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      // Casting comes after all four lookups, so a missing child is reported before a root that is
      // not a WlanView, which would throw ClassCastException here.
      WlanView viewWifi = (WlanView) rootView;

      return new ViewWlanBinding((WlanView) rootView, ivWifiRefresh, llWifiList, rvWlan, tvScanning,
          viewWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
