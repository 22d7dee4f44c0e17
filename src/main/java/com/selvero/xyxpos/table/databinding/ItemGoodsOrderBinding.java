/*
 * Gives typed access to the item_goods_order layout: a CountView and three TextViews under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind checks
 * cv_goods_count, tv_goods_name, tv_goods_price and tv_goods_real_price in that order, and throws
 * a NullPointerException naming the first one absent. Only a fully resolved set of views reaches
 * the private constructor.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.table.R;

public final class ItemGoodsOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CountView is a project view class. The lookup in bind casts to it, so a layout view of another
   * class under this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CountView cvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsRealPrice;

  private ItemGoodsOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CountView cvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsRealPrice) {
    this.rootView = rootView;
    this.cvGoodsCount = cvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the layout root is returned. When attachToParent is
    // true, addView below adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each id is stored before its lookup so a break carries it out. For example, if the name is
    // found but tv_goods_price is not, id leaves the block as R.id.tv_goods_price.
    missingId: {
      id = R.id.cv_goods_count;
      CountView cvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsCount == null) {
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

      id = R.id.tv_goods_real_price;
      TextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemGoodsOrderBinding((RelativeLayout) rootView, cvGoodsCount, tvGoodsName,
          tvGoodsPrice, tvGoodsRealPrice);
    }
    // Turns the id into its resource name, so the message for the example above ends in
    // id/tv_goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
