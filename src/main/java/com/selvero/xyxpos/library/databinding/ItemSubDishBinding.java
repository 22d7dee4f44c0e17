/*
 * Binds the item_sub_dish layout: a ConstraintLayout root holding a bottom view and four text
 * views for goods name, count, price and real price. inflate builds the view tree and hands its
 * root to bind. bind looks up each child by id in a fixed order and fails on the first one not
 * found, so a binding exists only when every field is filled.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemSubDishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView tvCheckOutCount;

  @NonNull
  public final TextView tvCheckOutPrice;

  @NonNull
  public final TextView tvCheckOutRealPrice;

  @NonNull
  public final TextView tvGoodsName;

  private ItemSubDishBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull TextView tvCheckOutCount, @NonNull TextView tvCheckOutPrice,
      @NonNull TextView tvCheckOutRealPrice, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tvCheckOutCount = tvCheckOutCount;
    this.tvCheckOutPrice = tvCheckOutPrice;
    this.tvCheckOutRealPrice = tvCheckOutRealPrice;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params suited to that parent
    // without attaching it; the addView below does the attach, so bind receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.item_sub_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubDishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the one shared throw below; id holds the
    // last id tried, so the message names the first missing view, e.g. with bottom absent it
    // reports the bottom id.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.tv_check_out_count;
      TextView tvCheckOutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutCount == null) {
        break missingId;
      }

      id = R.id.tv_check_out_price;
      TextView tvCheckOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutPrice == null) {
        break missingId;
      }

      id = R.id.tv_check_out_real_price;
      TextView tvCheckOutRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemSubDishBinding((ConstraintLayout) rootView, bottom, tvCheckOutCount,
          tvCheckOutPrice, tvCheckOutRealPrice, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
