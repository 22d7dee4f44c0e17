/*
 * Wraps the setting_item_bluetooth layout in typed fields, so callers reach its name and status
 * texts, loading and status icons, divider and forget icon without repeated lookups. The two
 * inflate overloads build the layout and pass its root to bind. Callers that already have an
 * inflated root can call bind directly. bind checks each required child in a fixed order and
 * throws on the first one it does not find, so it returns an instance only when every field can be
 * filled.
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

public final class SettingItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind sets it to the root view cast to LinearLayout, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout blueToothCons;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final TextView bluetoothStatusName;

  @NonNull
  public final ImageView connectLoading;

  @NonNull
  public final ImageView connectStatus;

  @NonNull
  public final View linear;

  @NonNull
  public final ImageView toForget;

  private SettingItemBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blueToothCons, @NonNull TextView bluetoothName,
      @NonNull TextView bluetoothStatusName, @NonNull ImageView connectLoading,
      @NonNull ImageView connectStatus, @NonNull View linear, @NonNull ImageView toForget) {
    this.rootView = rootView;
    this.blueToothCons = blueToothCons;
    this.bluetoothName = bluetoothName;
    this.bluetoothStatusName = bluetoothStatusName;
    this.connectLoading = connectLoading;
    this.connectStatus = connectStatus;
    this.linear = linear;
    this.toForget = toForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. Adding is then left to the next step, and attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_item_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. id keeps the
    // last ID tried, so the message names the first missing child. For example, a layout that
    // lacks both bluetooth_status_name and toForget reports bluetooth_status_name.
    missingId: {
      // No lookup is done here. The root must itself be a LinearLayout, or this cast throws
      // ClassCastException before any child is checked.
      LinearLayout blueToothCons = (LinearLayout) rootView;

      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.bluetooth_status_name;
      TextView bluetoothStatusName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStatusName == null) {
        break missingId;
      }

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

      id = R.id.linear;
      View linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.toForget;
      ImageView toForget = ViewBindings.findChildViewById(rootView, id);
      if (toForget == null) {
        break missingId;
      }

      return new SettingItemBluetoothBinding((LinearLayout) rootView, blueToothCons, bluetoothName,
          bluetoothStatusName, connectLoading, connectStatus, linear, toForget);
    }
    // getResourceName turns the numeric ID still held in id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
