/*
 * Binds the item_handover_title layout, whose only required child is the LinearLayout ll_top under
 * a RelativeLayout root. It is also used by FragmentHandoverNewBinding to wrap that layout's
 * include_title view.
 */
package com.selvero.xyxpos.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.handover.R;

public final class ItemHandoverTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ItemHandoverTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handover_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverTitleBinding bind(@NonNull View rootView) {
    // With a single lookup, the only id this can ever report is ll_top.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another class with ll_top present throws
      // ClassCastException here.
      return new ItemHandoverTitleBinding((RelativeLayout) rootView, llTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When called from FragmentHandoverNewBinding.bind, this exception propagates through that
    // method unchanged, so its message names ll_top rather than include_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
