/*
 * Wraps the _xpopup_bubble_attach_popup_view layout, whose root is a BubbleLayout, so callers can
 * reach it as a typed field. Both inflate overloads end in bind, which casts the root and records
 * it twice: as the value getRoot returns and as bubbleContainer.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

import xpopup.widget.BubbleLayout;

public final class XpopupBubbleAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout bubbleContainer;

  private XpopupBubbleAttachPopupViewBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout bubbleContainer) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBubbleAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBubbleAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_bubble_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBubbleAttachPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, which is how a mismatched layout
    // shows up.
    BubbleLayout bubbleContainer = (BubbleLayout) rootView;

    return new XpopupBubbleAttachPopupViewBinding((BubbleLayout) rootView, bubbleContainer);
  }
}
