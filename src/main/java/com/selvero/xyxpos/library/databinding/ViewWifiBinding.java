/*
 * Wraps the Wi-Fi layout, whose root is a LinearLayout, and exposes seven required children: the
 * empty-state image, text and container, a second RelativeLayout, a switch button, a scroll bar
 * and the Wi-Fi list view. Each inflate path ends in bind, which looks the children up in a fixed
 * order and throws NullPointerException naming the first one not found. No field repeats the root;
 * it is reached only through getRoot.
 */
package com.selvero.xyxpos.library.databinding;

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

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.JingxiScrollBar;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.library.wifi.view.WifiListView;

/**
 * The fields are set only through the private constructor, so a binding exists only once all seven
 * children have been found.
 */
public final class ViewWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWifiEmpty;

  @NonNull
  public final RelativeLayout rlEmptyNotice;

  @NonNull
  public final RelativeLayout rlWifi;

  @NonNull
  public final SwitchButton sbWifiData;

  @NonNull
  public final JingxiScrollBar scrollBar;

  @NonNull
  public final TextView tvWifiEmpty;

  @NonNull
  public final WifiListView wifiListView;

  private ViewWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWifiEmpty,
      @NonNull RelativeLayout rlEmptyNotice, @NonNull RelativeLayout rlWifi,
      @NonNull SwitchButton sbWifiData, @NonNull JingxiScrollBar scrollBar,
      @NonNull TextView tvWifiEmpty, @NonNull WifiListView wifiListView) {
    this.rootView = rootView;
    this.ivWifiEmpty = ivWifiEmpty;
    this.rlEmptyNotice = rlEmptyNotice;
    this.rlWifi = rlWifi;
    this.sbWifiData = sbWifiData;
    this.scrollBar = scrollBar;
    this.tvWifiEmpty = tvWifiEmpty;
    this.wifiListView = wifiListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, so layout params come from the parent, then added by hand if
   * asked; attachToParent true with a null parent cannot add the view.
   */
  @NonNull
  public static ViewWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap: if both sb_wifi_data and tv_wifi_empty are absent, the
    // message names sb_wifi_data, which is checked first.
    missingId: {
      id = R.id.iv_wifi_empty;
      ImageView ivWifiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiEmpty == null) {
        break missingId;
      }

      id = R.id.rl_empty_notice;
      RelativeLayout rlEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyNotice == null) {
        break missingId;
      }

      id = R.id.rl_wifi;
      RelativeLayout rlWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlWifi == null) {
        break missingId;
      }

      id = R.id.sb_wifi_data;
      SwitchButton sbWifiData = ViewBindings.findChildViewById(rootView, id);
      if (sbWifiData == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      JingxiScrollBar scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.tv_wifi_empty;
      TextView tvWifiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiEmpty == null) {
        break missingId;
      }

      id = R.id.wifi_list_view;
      WifiListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a missing child is
      // reported before a root of the wrong type.
      return new ViewWifiBinding((LinearLayout) rootView, ivWifiEmpty, rlEmptyNotice, rlWifi,
          sbWifiData, scrollBar, tvWifiEmpty, wifiListView);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
