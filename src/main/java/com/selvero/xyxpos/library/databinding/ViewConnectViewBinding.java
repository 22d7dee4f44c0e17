/*
 * Binds the view_connect_view layout to typed fields, so callers reach its password field, images,
 * sub-layouts and labels without repeated lookups. Callers get an instance only through inflate or
 * bind, and both inflate overloads end in bind. bind resolves each child by ID in a fixed order
 * and either returns a fully populated binding or throws. The binding holds only references into
 * the hierarchy that was inflated or passed in.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ViewConnectViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWifiPass;

  @NonNull
  public final ImageView ivBackWifiList;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivPassCode;

  /**
   * Unlike the other fields, this one is the root view itself rather than a child found by ID, so
   * it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlConnectShow;

  @NonNull
  public final RelativeLayout rlConnecting;

  @NonNull
  public final TextView tvConnectViewConnect;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvWifiName;

  private ViewConnectViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etWifiPass,
      @NonNull ImageView ivBackWifiList, @NonNull ImageView ivConnecting,
      @NonNull ImageView ivPassCode, @NonNull RelativeLayout rlConnect,
      @NonNull RelativeLayout rlConnectShow, @NonNull RelativeLayout rlConnecting,
      @NonNull TextView tvConnectViewConnect, @NonNull TextView tvConnecting,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.etWifiPass = etWifiPass;
    this.ivBackWifiList = ivBackWifiList;
    this.ivConnecting = ivConnecting;
    this.ivPassCode = ivPassCode;
    this.rlConnect = rlConnect;
    this.rlConnectShow = rlConnectShow;
    this.rlConnecting = rlConnecting;
    this.tvConnectViewConnect = tvConnectViewConnect;
    this.tvConnecting = tvConnecting;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does the attaching, so the
    // hierarchy is complete before bind runs. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id on
    // the first ID not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.et_wifi_pass;
      EditText etWifiPass = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPass == null) {
        break missingId;
      }

      id = R.id.iv_back_wifi_list;
      ImageView ivBackWifiList = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWifiList == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_pass_code;
      ImageView ivPassCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPassCode == null) {
        break missingId;
      }

      // Taken from the root directly, because findChildViewById searches only below the root; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlConnect = (RelativeLayout) rootView;

      id = R.id.rl_connect_show;
      RelativeLayout rlConnectShow = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectShow == null) {
        break missingId;
      }

      id = R.id.rl_connecting;
      RelativeLayout rlConnecting = ViewBindings.findChildViewById(rootView, id);
      if (rlConnecting == null) {
        break missingId;
      }

      id = R.id.tv_connect_view_connect;
      TextView tvConnectViewConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectViewConnect == null) {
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

      return new ViewConnectViewBinding((RelativeLayout) rootView, etWifiPass, ivBackWifiList,
          ivConnecting, ivPassCode, rlConnect, rlConnectShow, rlConnecting, tvConnectViewConnect,
          tvConnecting, tvWifiName);
    }
    // Turns the failing ID into its resource name; for example, a missing tv_wifi_name, with every
    // earlier view found, gives a message ending in id/tv_wifi_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
