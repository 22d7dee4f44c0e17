/*
 * Binds item_usb_port, whose layout is one RadioButton used as both the root and rbUsbPort. bind
 * rejects a null root, casts it, and needs no id lookups.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.setting.R;

public final class ItemUsbPortBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbUsbPort;

  private ItemUsbPortBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbUsbPort) {
    this.rootView = rootView;
    this.rbUsbPort = rbUsbPort;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsbPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsbPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_usb_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsbPortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RadioButton; the same object is
    // stored as root and as rbUsbPort.
    RadioButton rbUsbPort = (RadioButton) rootView;

    return new ItemUsbPortBinding((RadioButton) rootView, rbUsbPort);
  }
}
