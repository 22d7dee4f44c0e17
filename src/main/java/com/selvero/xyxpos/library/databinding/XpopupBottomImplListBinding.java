/*
 * Binds the _xpopup_bottom_impl_list layout, whose LinearLayout root holds a VerticalRecyclerView,
 * a title, a divider and a cancel text view. inflate builds the tree and defers to bind, which
 * looks up each child by ID in a fixed order and fails on the first one that is absent. The
 * resulting object holds only final references, so one binding stays tied to one view tree.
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

import xpopup.widget.VerticalRecyclerView;

public final class XpopupBottomImplListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomImplCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vvDivider;

  private XpopupBottomImplListBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerView recyclerView, @NonNull TextView tvBottomImplCancel,
      @NonNull TextView tvTitle, @NonNull View vvDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBottomImplCancel = tvBottomImplCancel;
    this.tvTitle = tvTitle;
    this.vvDivider = vvDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBottomImplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBottomImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_bottom_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBottomImplListBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found. For
    // example, if recyclerView and tv_bottom_impl_cancel are found but tv_title is not, the
    // exception reports tv_title.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below. Only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_impl_cancel;
      TextView tvBottomImplCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomImplCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      View vvDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider == null) {
        break missingId;
      }

      return new XpopupBottomImplListBinding((LinearLayout) rootView, recyclerView,
          tvBottomImplCancel, tvTitle, vvDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
