/*
 * Binds the dialog_net_connect layout, pairing its LinearLayout root with four views found by id:
 * an ETHView, a PhoneDataView, a MySelectionMultiView and a WifiView. inflate creates the tree and
 * hands it to bind. Both entry points therefore report a missing view the same way, with a
 * NullPointerException that names its resource.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.ETHView;
import com.selvero.xyxpos.library.view.MySelectionMultiView;
import com.selvero.xyxpos.library.view.PhoneDataView;
import com.selvero.xyxpos.library.view.WifiView;

public final class DialogNetConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ETHView ethView;

  @NonNull
  public final PhoneDataView phoneView;

  @NonNull
  public final MySelectionMultiView tlNet;

  @NonNull
  public final WifiView wifiView;

  private DialogNetConnectBinding(@NonNull LinearLayout rootView, @NonNull ETHView ethView,
      @NonNull PhoneDataView phoneView, @NonNull MySelectionMultiView tlNet,
      @NonNull WifiView wifiView) {
    this.rootView = rootView;
    this.ethView = ethView;
    this.phoneView = phoneView;
    this.tlNet = tlNet;
    this.wifiView = wifiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters. Attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_net_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetConnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order eth_view, phone_view, tl_net, wifi_view. id is updated before each
    // one, so a break reports the first absent view. Each result is cast to its declared view
    // type.
    missingId: {
      id = R.id.eth_view;
      ETHView ethView = ViewBindings.findChildViewById(rootView, id);
      if (ethView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      PhoneDataView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tl_net;
      MySelectionMultiView tlNet = ViewBindings.findChildViewById(rootView, id);
      if (tlNet == null) {
        break missingId;
      }

      id = R.id.wifi_view;
      WifiView wifiView = ViewBindings.findChildViewById(rootView, id);
      if (wifiView == null) {
        break missingId;
      }

      // The root cast runs only after all four children have been found.
      return new DialogNetConnectBinding((LinearLayout) rootView, ethView, phoneView, tlNet,
          wifiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
