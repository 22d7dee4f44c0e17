/*
 * Binds the dialog_refund layout: a LinearLayout root with a CountView, a rounded image view, four
 * TextViews and an included section wrapped in ViewJudgeBinding. inflate builds the tree and calls
 * bind. bind looks up the seven children in field order, breaks out at the first absent one to
 * throw with its resource name, and otherwise builds the instance through the private constructor.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.order.R;

public final class DialogRefundBinding implements ViewBinding {
  /**
   * Returned by getRoot; the passed view is cast to LinearLayout only after all seven lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountView cvGoods;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Holds the binding for the included view_judge section rather than the View; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogRefundBinding(@NonNull LinearLayout rootView, @NonNull CountView cvGoods,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvVipPrice,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.cvGoods = cvGoods;
    this.ivGoods = ivGoods;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvVipPrice = tvVipPrice;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the dialog's own root rather than the parent; the view
    // is added to the parent separately when requested.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing ID survives the break and can be named in
    // the message.
    int id;
    missingId: {
      id = R.id.cv_goods;
      CountView cvGoods = ViewBindings.findChildViewById(rootView, id);
      if (cvGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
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

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.view_judge;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped only
      // after the null check, so ViewJudgeBinding.bind never receives null.
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogRefundBinding((LinearLayout) rootView, cvGoods, ivGoods, tvDialogTitle,
          tvGoodsName, tvGoodsPrice, tvVipPrice, binding_viewJudge);
    }
    // Example: if tv_vip_price is missing, the break leaves id at R.id.tv_vip_price, view_judge is
    // never looked up, and the message ends with id/tv_vip_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
