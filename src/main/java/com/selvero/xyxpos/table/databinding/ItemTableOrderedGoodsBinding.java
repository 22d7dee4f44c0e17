/*
 * Holds typed references to the views of one ordered-goods row whose root is a RelativeLayout. The
 * inflate overloads build the row from item_table_ordered_goods and pass it to bind. bind finds
 * the price-detail LinearLayout and four TextViews by ID and throws on the first one absent. The
 * root itself also serves as the rlOrdered field.
 */
package com.selvero.xyxpos.table.databinding;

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

import com.selvero.xyxpos.table.R;

public final class ItemTableOrderedGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPriceDetail;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlOrdered;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsRealPrice;

  @NonNull
  public final TextView tvOrderGoodsName;

  @NonNull
  public final TextView tvOrderNumCopy;

  private ItemTableOrderedGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPriceDetail, @NonNull RelativeLayout rlOrdered,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsRealPrice,
      @NonNull TextView tvOrderGoodsName, @NonNull TextView tvOrderNumCopy) {
    this.rootView = rootView;
    this.llPriceDetail = llPriceDetail;
    this.rlOrdered = rlOrdered;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
    this.tvOrderGoodsName = tvOrderGoodsName;
    this.tvOrderNumCopy = tvOrderNumCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableOrderedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableOrderedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_table_ordered_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableOrderedGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's ID; if
    // only tv_goods_real_price is missing, the message names it.
    missingId: {
      id = R.id.ll_price_detail;
      LinearLayout llPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetail == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, after ll_price_detail has been found but before any
      // TextView is looked up.
      RelativeLayout rlOrdered = (RelativeLayout) rootView;

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price;
      TextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_name;
      TextView tvOrderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_num_copy;
      TextView tvOrderNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumCopy == null) {
        break missingId;
      }

      return new ItemTableOrderedGoodsBinding((RelativeLayout) rootView, llPriceDetail, rlOrdered,
          tvGoodsPrice, tvGoodsRealPrice, tvOrderGoodsName, tvOrderNumCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
