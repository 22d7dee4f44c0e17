/*
 * Gives typed access to the views of the item_order_detail_list layout, whose RelativeLayout root
 * holds a QMUIRadiusImageView, a LinearLayout and five TextViews. bind resolves the seven children
 * one by one in field order. The first missing one ends the search with a NullPointerException
 * naming its id, so a binding exists only when all seven are present. None of these children is an
 * included layout, so no nested binding is built.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.order.R;

public final class ItemOrderDetailListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderDetailOperation;

  @NonNull
  public final TextView tvOrderStatus;

  private ItemOrderDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull LinearLayout llTop,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvOrderDetailOperation, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.llTop = llTop;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderDetailOperation = tvOrderDetailOperation;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.iv_goods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // If only tv_order_detail_operation were absent, the five earlier lookups would succeed and
      // the error would name id/tv_order_detail_operation.
      id = R.id.tv_order_detail_operation;
      TextView tvOrderDetailOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailOperation == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ItemOrderDetailListBinding((RelativeLayout) rootView, ivGoods, llTop, tvGoodsCount,
          tvGoodsName, tvGoodsPrice, tvOrderDetailOperation, tvOrderStatus);
    }
    // getResourceName converts the int id back to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
