/*
 * Gives typed access to the item_table_goods layout, whose RelativeLayout root is also exposed as
 * llTableGoods. The other children are a QMUIRadiusImageView, a LinearLayout and six TextViews.
 * inflate builds the tree and hands the root to bind. bind looks up each of the eight children in
 * a fixed order, and throws naming the first id not found. Only when all are present does it call
 * the private constructor, so each field of an instance is non-null.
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

import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.table.R;

public final class ItemTableGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * QMUIRadiusImageView is a project widget; the lookup casts to it, so a view of another class
   * with this id fails with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final LinearLayout llBelow;

  /**
   * The same object as rootView: bind fills it from the cast root, not from a lookup, so it is
   * never reported as missing.
   */
  @NonNull
  public final RelativeLayout llTableGoods;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsRealPrice;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Declared and looked up as a TextView, matching the view carrying R.id.view_grey.
   */
  @NonNull
  public final TextView viewGrey;

  private ItemTableGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull LinearLayout llBelow,
      @NonNull RelativeLayout llTableGoods, @NonNull TextView tvGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsRealPrice, @NonNull TextView tvSelectCount,
      @NonNull TextView viewGrey) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.llBelow = llBelow;
    this.llTableGoods = llTableGoods;
    this.tvGoods = tvGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
    this.tvSelectCount = tvSelectCount;
    this.viewGrey = viewGrey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_table_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. If tv_goods and
    // tv_select_count are both absent, tv_goods comes first and is reported.
    missingId: {
      id = R.id.iv_goods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_below;
      LinearLayout llBelow = ViewBindings.findChildViewById(rootView, id);
      if (llBelow == null) {
        break missingId;
      }

      // Not a lookup, so id still holds R.id.ll_below. It is reassigned before any further break,
      // so that value is never reported by mistake.
      RelativeLayout llTableGoods = (RelativeLayout) rootView;

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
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

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.view_grey;
      TextView viewGrey = ViewBindings.findChildViewById(rootView, id);
      if (viewGrey == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemTableGoodsBinding((RelativeLayout) rootView, ivGoods, llBelow, llTableGoods,
          tvGoods, tvGoodsName, tvGoodsPrice, tvGoodsRealPrice, tvSelectCount, viewGrey);
    }
    // Reached only through a break; the message ends with the entry name, such as id/view_grey
    // when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
