/*
 * Wraps the _xpopup_bottom_popup_view layout, whose root is a SmartDragLayout, in a typed holder.
 * inflate creates the tree and passes it to bind, which casts the root and stores it as both the
 * root and bottomPopupContainer.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

import xpopup.widget.SmartDragLayout;

public final class XpopupBottomPopupViewBinding implements ViewBinding {
  @NonNull
  private final SmartDragLayout rootView;

  @NonNull
  public final SmartDragLayout bottomPopupContainer;

  private XpopupBottomPopupViewBinding(@NonNull SmartDragLayout rootView,
      @NonNull SmartDragLayout bottomPopupContainer) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
  }

  @Override
  @NonNull
  public SmartDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_bottom_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBottomPopupViewBinding bind(@NonNull View rootView) {
    // The explicit check fails with a named NullPointerException. Without it, casting null would
    // succeed and the binding would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SmartDragLayout bottomPopupContainer = (SmartDragLayout) rootView;

    return new XpopupBottomPopupViewBinding((SmartDragLayout) rootView, bottomPopupContainer);
  }
}
