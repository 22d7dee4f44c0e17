/*
 * Holds typed references to the views of the dialog_standard layout, so callers can reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands the root to bind, or by calling bind directly on a view tree already
 * inflated from that layout. bind finds every child by resource id and throws a
 * NullPointerException naming the first id it cannot find. It runs the private constructor only
 * after all lookups succeed, so every public field of a returned instance is set.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.sku.SkuSelectScrollView;

/**
 * Instances never change: every field is final and assigned once in the constructor.
 */
public final class DialogStandardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; rlOuter refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountView cvGoods;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout rlEnsure;

  @NonNull
  public final RelativeLayout rlGoodsDetail;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to ConstraintLayout, so it
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final SkuSelectScrollView scrollSkuList;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvStandardCancel;

  @NonNull
  public final TextView tvStandardEnsure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvUnableStatus;

  /**
   * Private so that instances come only from bind, which checks every view before calling it; the
   * parameter order must match the argument order in the call at the end of bind.
   */
  private DialogStandardBinding(@NonNull ConstraintLayout rootView, @NonNull CountView cvGoods,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull RelativeLayout rlEnsure,
      @NonNull RelativeLayout rlGoodsDetail, @NonNull ConstraintLayout rlOuter,
      @NonNull SkuSelectScrollView scrollSkuList, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvStandardCancel, @NonNull TextView tvStandardEnsure,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvUnableStatus) {
    this.rootView = rootView;
    this.cvGoods = cvGoods;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.rlEnsure = rlEnsure;
    this.rlGoodsDetail = rlGoodsDetail;
    this.rlOuter = rlOuter;
    this.scrollSkuList = scrollSkuList;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvStandardCancel = tvStandardCancel;
    this.tvStandardEnsure = tvStandardEnsure;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUnableStatus = tvUnableStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container; the caller adds it where needed.
   */
  @NonNull
  public static DialogStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static DialogStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attachToRoot is always false, which lets it supply
    // layout params for the root while attaching happens only in the explicit addView below; bind
    // receives the root either way.
    View root = inflater.inflate(R.layout.dialog_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException if any required child id is missing; a root that is not a
   * ConstraintLayout fails with a ClassCastException at the cast for rlOuter.
   */
  @NonNull
  public static DialogStandardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that failed; the
    // message built after the block depends on that order.
    int id;
    // Labelled block: each break jumps past the return to the error path, so the first missing
    // view ends the lookups. Example: if cv_goods is found but line_bottom is not, id is
    // R.id.line_bottom and the exception names that resource.
    missingId: {
      id = R.id.cv_goods;
      CountView cvGoods = ViewBindings.findChildViewById(rootView, id);
      if (cvGoods == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rl_ensure;
      RelativeLayout rlEnsure = ViewBindings.findChildViewById(rootView, id);
      if (rlEnsure == null) {
        break missingId;
      }

      id = R.id.rl_goods_detail;
      RelativeLayout rlGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsDetail == null) {
        break missingId;
      }

      // No lookup and no change to id here; the root itself serves as rlOuter, so this step cannot
      // break out.
      ConstraintLayout rlOuter = (ConstraintLayout) rootView;

      id = R.id.scroll_sku_list;
      SkuSelectScrollView scrollSkuList = ViewBindings.findChildViewById(rootView, id);
      if (scrollSkuList == null) {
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

      id = R.id.tv_standard_cancel;
      TextView tvStandardCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardCancel == null) {
        break missingId;
      }

      id = R.id.tv_standard_ensure;
      TextView tvStandardEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardEnsure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_unable_status;
      TextView tvUnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new DialogStandardBinding((ConstraintLayout) rootView, cvGoods, lineBottom, lineTop,
          rlEnsure, rlGoodsDetail, rlOuter, scrollSkuList, tvDiscountPrice, tvGoodsName,
          tvGoodsPrice, tvStandardCancel, tvStandardEnsure, tvTitle, tvTotal, tvTotalTitle,
          tvUnableStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // its own exception if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
