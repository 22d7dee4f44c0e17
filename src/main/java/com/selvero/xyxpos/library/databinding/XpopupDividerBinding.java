/*
 * Wraps the _xpopup_divider layout, which is a single view typed only as View. inflate produces
 * it, and bind stores that one view as both the root and xpopupDivider.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class XpopupDividerBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and accepts any root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View xpopupDivider;

  private XpopupDividerBinding(@NonNull View rootView, @NonNull View xpopupDivider) {
    this.rootView = rootView;
    this.xpopupDivider = xpopupDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDividerBinding bind(@NonNull View rootView) {
    // The null check is the only check bind makes, because no lookup or cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View xpopupDivider = rootView;

    return new XpopupDividerBinding(rootView, xpopupDivider);
  }
}
