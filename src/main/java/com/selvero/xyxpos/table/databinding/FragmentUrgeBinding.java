/*
 * Binds the fragment_urge layout, which has a RelativeLayout root and eleven required children.
 * The children include ivGoods, an inner RelativeLayout, and text views for goods name, prices and
 * two specification title/content pairs. inflate creates the tree and calls bind. bind finds each
 * child by ID in field order and passes them to the private constructor, or throws, naming the
 * first absent one. The binding exposes them as public final fields fixed at construction.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.table.R;

public final class FragmentUrgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as QMUIRadiusImageView, so a view of another class under iv_goods makes bind's
   * assignment throw ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final ImageView ivUrgeClose;

  /**
   * A RelativeLayout found inside the tree, a separate object from rootView, even though both have
   * the same class.
   */
  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final TextView tvFirstSpecificationContent;

  @NonNull
  public final TextView tvFirstSpecificationTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsVipPrice;

  @NonNull
  public final TextView tvSecondSpecificationContent;

  @NonNull
  public final TextView tvSecondSpecificationTitle;

  /**
   * A plain View, so any widget type under view_center satisfies the lookup.
   */
  @NonNull
  public final View viewCenter;

  private FragmentUrgeBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull ImageView ivUrgeClose,
      @NonNull RelativeLayout rlGoods, @NonNull TextView tvFirstSpecificationContent,
      @NonNull TextView tvFirstSpecificationTitle, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsVipPrice,
      @NonNull TextView tvSecondSpecificationContent,
      @NonNull TextView tvSecondSpecificationTitle, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivUrgeClose = ivUrgeClose;
    this.rlGoods = rlGoods;
    this.tvFirstSpecificationContent = tvFirstSpecificationContent;
    this.tvFirstSpecificationTitle = tvFirstSpecificationTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsVipPrice = tvGoodsVipPrice;
    this.tvSecondSpecificationContent = tvSecondSpecificationContent;
    this.tvSecondSpecificationTitle = tvSecondSpecificationTitle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but attachment is done separately. This keeps root as
    // the layout's own RelativeLayout for bind's cast, because inflating with attachment would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_urge, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so at a break id names the view that failed. For
    // example, if tv_goods_vip_price is absent, the three lookups after it are skipped and the
    // message names tv_goods_vip_price.
    missingId: {
      id = R.id.iv_goods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_urge_close;
      ImageView ivUrgeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgeClose == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.tv_first_specification_content;
      TextView tvFirstSpecificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSpecificationContent == null) {
        break missingId;
      }

      id = R.id.tv_first_specification_title;
      TextView tvFirstSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSpecificationTitle == null) {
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

      id = R.id.tv_goods_vip_price;
      TextView tvGoodsVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_second_specification_content;
      TextView tvSecondSpecificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSpecificationContent == null) {
        break missingId;
      }

      id = R.id.tv_second_specification_title;
      TextView tvSecondSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSpecificationTitle == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. It throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentUrgeBinding((RelativeLayout) rootView, ivGoods, ivUrgeClose, rlGoods,
          tvFirstSpecificationContent, tvFirstSpecificationTitle, tvGoodsName, tvGoodsPrice,
          tvGoodsVipPrice, tvSecondSpecificationContent, tvSecondSpecificationTitle, viewCenter);
    }
    // Resolves the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
