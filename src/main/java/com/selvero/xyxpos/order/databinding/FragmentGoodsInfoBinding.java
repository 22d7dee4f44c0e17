/*
 * Gives typed access to the views of the fragment_goods_info layout: a LinearLayout root with a
 * BaseRecyclerView and an included title layout. The inflate overloads create the view tree and
 * hand it to bind. bind checks the list first and the title second, so when both are absent the
 * error names the list.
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

public final class FragmentGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rvGoodsInfo;

  @NonNull
  public final ViewOrderPayInfoGoodsTitleBinding viewPayInfoTitle;

  private FragmentGoodsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView rvGoodsInfo,
      @NonNull ViewOrderPayInfoGoodsTitleBinding viewPayInfoTitle) {
    this.rootView = rootView;
    this.rvGoodsInfo = rvGoodsInfo;
    this.viewPayInfoTitle = viewPayInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout_ attributes,
    // so the returned view has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_goods_info;
      BaseRecyclerView rvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.view_pay_info_title;
      View viewPayInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPayInfoTitle == null) {
        break missingId;
      }
      // The included title is bound through its own binding class, so its children are reached
      // through viewPayInfoTitle rather than from this class.
      ViewOrderPayInfoGoodsTitleBinding binding_viewPayInfoTitle = ViewOrderPayInfoGoodsTitleBinding.bind(viewPayInfoTitle);

      return new FragmentGoodsInfoBinding((LinearLayout) rootView, rvGoodsInfo,
          binding_viewPayInfoTitle);
    }
    // getResourceName turns the failed id back into its package:type/entry name for the message,
    // for example one ending in id/view_pay_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
