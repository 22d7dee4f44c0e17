/*
 * Wraps the view_bluetooth layout, whose root is a BluetoothView, in typed fields. These cover a
 * loading icon, the BaseRecyclerView list, chooseLayout, a connection status icon, the
 * connectWifiLayout container, a forget icon and the device name text. The inflate overloads build
 * the layout and hand its root to bind. bind looks up all seven children in a fixed order, stops
 * at the first missing one, and throws with that view's resource name. A returned binding
 * therefore holds every child reference.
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

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.BluetoothView;

public final class ViewBluetoothBinding implements ViewBinding {
  @NonNull
  private final BluetoothView rootView;

  @NonNull
  public final ImageView btLoading;

  @NonNull
  public final BaseRecyclerView btRecyclerView;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final ImageView connectStatus;

  @NonNull
  public final RelativeLayout connectWifiLayout;

  @NonNull
  public final ImageView toForgetConnect;

  @NonNull
  public final TextView tvBtName;

  private ViewBluetoothBinding(@NonNull BluetoothView rootView, @NonNull ImageView btLoading,
      @NonNull BaseRecyclerView btRecyclerView, @NonNull LinearLayout chooseLayout,
      @NonNull ImageView connectStatus, @NonNull RelativeLayout connectWifiLayout,
      @NonNull ImageView toForgetConnect, @NonNull TextView tvBtName) {
    this.rootView = rootView;
    this.btLoading = btLoading;
    this.btRecyclerView = btRecyclerView;
    this.chooseLayout = chooseLayout;
    this.connectStatus = connectStatus;
    this.connectWifiLayout = connectWifiLayout;
    this.toForgetConnect = toForgetConnect;
    this.tvBtName = tvBtName;
  }

  @Override
  @NonNull
  public BluetoothView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so any break leaves id naming the view that was not
    // found. For example, a layout with no chooseLayout reports that ID even if later views are
    // also missing.
    missingId: {
      id = R.id.bt_loading;
      ImageView btLoading = ViewBindings.findChildViewById(rootView, id);
      if (btLoading == null) {
        break missingId;
      }

      id = R.id.btRecyclerView;
      // The declared type of each local must match the view class in the layout, since the lookup
      // result is assigned to it without a check here.
      BaseRecyclerView btRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (btRecyclerView == null) {
        break missingId;
      }

      id = R.id.chooseLayout;
      LinearLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      ImageView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.connectWifiLayout;
      RelativeLayout connectWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectWifiLayout == null) {
        break missingId;
      }

      id = R.id.toForgetConnect;
      ImageView toForgetConnect = ViewBindings.findChildViewById(rootView, id);
      if (toForgetConnect == null) {
        break missingId;
      }

      id = R.id.tv_bt_name;
      TextView tvBtName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtName == null) {
        break missingId;
      }

      // The root is cast to BluetoothView only after all children are found. Any other root class
      // throws ClassCastException at this point.
      return new ViewBluetoothBinding((BluetoothView) rootView, btLoading, btRecyclerView,
          chooseLayout, connectStatus, connectWifiLayout, toForgetConnect, tvBtName);
    }
    // This is reached only by a break, so id is the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
