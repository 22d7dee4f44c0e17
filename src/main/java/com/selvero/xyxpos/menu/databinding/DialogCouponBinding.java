/*
 * Binds the dialog_coupon layout, whose root is a CardView, to its child views, including a nested
 * binding for view_coupon_judge. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing; inflate only creates the root and hands it to
 * bind. The root appears twice, as getRoot() and as llCouponDialog.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.library.view.RoundImageView;
import com.selvero.xyxpos.menu.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCouponClose;

  @NonNull
  public final RoundImageView ivMemberHead;

  /**
   * The same object as rootView: bind fills this field by casting the root, not by searching its
   * children.
   */
  @NonNull
  public final CardView llCouponDialog;

  @NonNull
  public final BaseRecyclerView rvCoupon;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Wraps the found view in ViewJudgeBinding, so callers reach its contents through that binding
   * instead of a raw View.
   */
  @NonNull
  public final ViewJudgeBinding viewCouponJudge;

  private DialogCouponBinding(@NonNull CardView rootView, @NonNull ImageView ivCouponClose,
      @NonNull RoundImageView ivMemberHead, @NonNull CardView llCouponDialog,
      @NonNull BaseRecyclerView rvCoupon, @NonNull TextView tvMemberName,
      @NonNull ViewJudgeBinding viewCouponJudge) {
    this.rootView = rootView;
    this.ivCouponClose = ivCouponClose;
    this.ivMemberHead = ivMemberHead;
    this.llCouponDialog = llCouponDialog;
    this.rvCoupon = rvCoupon;
    this.tvMemberName = tvMemberName;
    this.viewCouponJudge = viewCouponJudge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_coupon_close;
      ImageView ivCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponClose == null) {
        break missingId;
      }

      id = R.id.iv_member_head;
      RoundImageView ivMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberHead == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so id is left unchanged. A root that
      // is not a CardView throws ClassCastException here, before rv_coupon and the later ids are
      // checked.
      CardView llCouponDialog = (CardView) rootView;

      id = R.id.rv_coupon;
      BaseRecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.view_coupon_judge;
      View viewCouponJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponJudge == null) {
        break missingId;
      }
      // The nested bind runs only after view_coupon_judge is found, so a missing include is
      // reported under its own id.
      ViewJudgeBinding binding_viewCouponJudge = ViewJudgeBinding.bind(viewCouponJudge);

      // rootView is cast to CardView again here, so rootView and llCouponDialog refer to the same
      // object.
      return new DialogCouponBinding((CardView) rootView, ivCouponClose, ivMemberHead,
          llCouponDialog, rvCoupon, tvMemberName, binding_viewCouponJudge);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. This lets the
    // message name, for example, iv_member_head when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
