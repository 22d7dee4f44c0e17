/*
 * Binds item_store_config, a layout made of a single TextView that serves as both root and
 * tvStoreMenuConfig. bind only checks for a null root and casts it, so no id lookup can fail;
 * inflate passes the freshly created root straight to it.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.setting.R;

public final class ItemStoreConfigBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStoreMenuConfig;

  private ItemStoreConfigBinding(@NonNull TextView rootView,
      @NonNull TextView tvStoreMenuConfig) {
    this.rootView = rootView;
    this.tvStoreMenuConfig = tvStoreMenuConfig;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreConfigBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message "rootView", since there is no
    // missing id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; the same object then fills
    // both fields.
    TextView tvStoreMenuConfig = (TextView) rootView;

    return new ItemStoreConfigBinding((TextView) rootView, tvStoreMenuConfig);
  }
}
