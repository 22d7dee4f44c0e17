/*
 * Wraps the inflated _xpopup_attach_popup_view layout so its root FrameLayout can be reached as a
 * typed field. Both inflate overloads create the view tree and hand it to bind, which casts the
 * root and builds the immutable holder. Callers that already have the tree call bind directly.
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

public final class XpopupAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout attachPopupContainer;

  private XpopupAttachPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params.
    // Attaching happens only through the addView call below, when attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAttachPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the container, so both fields point to one view. A root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout attachPopupContainer = (FrameLayout) rootView;

    return new XpopupAttachPopupViewBinding((FrameLayout) rootView, attachPopupContainer);
  }
}
