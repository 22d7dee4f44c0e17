/*
 * Gives typed access to the views of the fragment_extra_info layout, whose root is a LinearLayout
 * holding a BaseRecyclerView and an included title layout. Both inflate methods end in bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves each required child by id
 * and builds the binding only if all are found; otherwise it throws, naming the first id it could
 * not find.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.order.R;

public final class FragmentExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rvPayExtra;

  @NonNull
  public final ViewOrderPayExtraTitleBinding viewPayInfoExtraTitle;

  private FragmentExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView rvPayExtra,
      @NonNull ViewOrderPayExtraTitleBinding viewPayInfoExtraTitle) {
    this.rootView = rootView;
    this.rvPayExtra = rvPayExtra;
    this.viewPayInfoExtraTitle = viewPayInfoExtraTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done in the branch below, so
    // when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_pay_extra;
      BaseRecyclerView rvPayExtra = ViewBindings.findChildViewById(rootView, id);
      if (rvPayExtra == null) {
        break missingId;
      }

      id = R.id.view_pay_info_extra_title;
      View viewPayInfoExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPayInfoExtraTitle == null) {
        break missingId;
      }
      ViewOrderPayExtraTitleBinding binding_viewPayInfoExtraTitle = ViewOrderPayExtraTitleBinding.bind(viewPayInfoExtraTitle);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentExtraInfoBinding((LinearLayout) rootView, rvPayExtra,
          binding_viewPayInfoExtraTitle);
    }
    // id still holds the lookup that failed, so a missing list yields a message ending in
    // id/rv_pay_extra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
