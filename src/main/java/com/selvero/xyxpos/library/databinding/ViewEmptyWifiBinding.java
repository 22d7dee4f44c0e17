/*
 * Binds the view_empty_wifi layout, exposing its root container and a refresh label. bind needs
 * only one lookup, because the container field is the root itself.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ViewEmptyWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvWifiRefresh;

  private ViewEmptyWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvWifiRefresh) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvWifiRefresh = tvWifiRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_empty_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_wifi_refresh;
      TextView tvWifiRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiRefresh == null) {
        break missingId;
      }

      return new ViewEmptyWifiBinding((LinearLayout) rootView, llEmpty, tvWifiRefresh);
    }
    // tv_wifi_refresh is the only lookup, so it is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
