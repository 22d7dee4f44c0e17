/*
 * Holds typed references to the eight views of one goods item row, which sits in a LinearLayout
 * root, so callers can fill its image and texts without repeated id lookups. An instance comes
 * only from inflate or bind. inflate builds the item_goods layout and hands its root to bind,
 * which finds each child by id and passes them to the private constructor. bind throws rather than
 * return a partial binding when any required view is absent.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsShowName;

  @NonNull
  public final TextView tvOnInventory;

  @NonNull
  public final TextView tvOnList;

  @NonNull
  public final TextView tvStatus;

  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView ivGoods,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsShowName,
      @NonNull TextView tvOnInventory, @NonNull TextView tvOnList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsShowName = tvGoodsShowName;
    this.tvOnInventory = tvOnInventory;
    this.tvOnList = tvOnList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while still returning the inflated root itself; asking the inflater to attach would
    // return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the id of the view
      // that was not found; lookups run in this fixed order, so only the first absent view is
      // reported.
      id = R.id.iv_goods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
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

      id = R.id.tv_goods_show_name;
      TextView tvGoodsShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsShowName == null) {
        break missingId;
      }

      id = R.id.tv_on_inventory;
      TextView tvOnInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvOnInventory == null) {
        break missingId;
      }

      id = R.id.tv_on_list;
      TextView tvOnList = ViewBindings.findChildViewById(rootView, id);
      if (tvOnList == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires item_goods to have a LinearLayout root; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemGoodsBinding((LinearLayout) rootView, ivGoods, tvDiscountPrice, tvGoodsName,
          tvGoodsPrice, tvGoodsShowName, tvOnInventory, tvOnList, tvStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout without
    // tv_goods_price yields a message naming that id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
