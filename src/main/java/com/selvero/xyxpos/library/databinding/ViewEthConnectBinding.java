/*
 * Binds the view_eth_connect layout: two LinearLayout sections, llConnect and llUnconnect, and
 * four IPAddressView fields, tvAddress, tvDns, tvGetway and tvMask. inflate builds the view and
 * passes it to bind. bind resolves all six children in a fixed order and either returns a binding
 * holding them or throws an exception naming the first absent ID. The binding keeps references
 * only; any reading or writing of values goes through the IPAddressView objects themselves.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.IPAddressView;

public final class ViewEthConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llUnconnect;

  /**
   * Typed as IPAddressView, so the view with this ID must be that class; otherwise assigning the
   * generic findChildViewById result throws ClassCastException.
   */
  @NonNull
  public final IPAddressView tvAddress;

  @NonNull
  public final IPAddressView tvDns;

  @NonNull
  public final IPAddressView tvGetway;

  @NonNull
  public final IPAddressView tvMask;

  private ViewEthConnectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llUnconnect, @NonNull IPAddressView tvAddress,
      @NonNull IPAddressView tvDns, @NonNull IPAddressView tvGetway,
      @NonNull IPAddressView tvMask) {
    this.rootView = rootView;
    this.llConnect = llConnect;
    this.llUnconnect = llUnconnect;
    this.tvAddress = tvAddress;
    this.tvDns = tvDns;
    this.tvGetway = tvGetway;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEthConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_eth_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEthConnectBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ll_connect, ll_unconnect, tv_address, tv_dns, tv_getway, tv_mask; id is
    // reassigned before each search, so a break leaves it on the first one not found.
    missingId: {
      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_unconnect;
      LinearLayout llUnconnect = ViewBindings.findChildViewById(rootView, id);
      if (llUnconnect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      IPAddressView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dns;
      IPAddressView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = R.id.tv_getway;
      IPAddressView tvGetway = ViewBindings.findChildViewById(rootView, id);
      if (tvGetway == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      IPAddressView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // Reached only when all six views are present; the cast needs the root to be a
      // RelativeLayout.
      return new ViewEthConnectBinding((RelativeLayout) rootView, llConnect, llUnconnect,
          tvAddress, tvDns, tvGetway, tvMask);
    }
    // For example, a layout that lacks tv_dns but holds both sections and tv_address fails here,
    // with a message naming tv_dns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
