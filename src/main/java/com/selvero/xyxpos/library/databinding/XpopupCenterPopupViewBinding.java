/*
 * Wraps the _xpopup_center_popup_view layout, whose FrameLayout root is the center container
 * itself. inflate builds the tree and passes it to bind, which casts the root and stores the same
 * view as both the root and centerPopupContainer.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class XpopupCenterPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout centerPopupContainer;

  private XpopupCenterPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout centerPopupContainer) {
    this.rootView = rootView;
    this.centerPopupContainer = centerPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The flag only decides whether the addView call
    // below runs.
    View root = inflater.inflate(R.layout._xpopup_center_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCenterPopupViewBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout centerPopupContainer = (FrameLayout) rootView;

    return new XpopupCenterPopupViewBinding((FrameLayout) rootView, centerPopupContainer);
  }
}
