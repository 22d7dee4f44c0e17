/*
 * Binds the views of the item_coupon layout to typed fields so callers can use them without their
 * own lookups. Either inflate overload creates the layout and hands its root to bind. bind can
 * also take a view inflated elsewhere: it finds each required child by id in a fixed order and
 * stops at the first one that is absent. The root RelativeLayout is held twice, privately as the
 * binding root and publicly as llCoupon.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.menu.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCoupon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout llCoupon;

  @NonNull
  public final RelativeLayout rlCouponLeft;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final View viewTop;

  private ItemCouponBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCoupon,
      @NonNull ImageView ivRight, @NonNull RelativeLayout llCoupon,
      @NonNull RelativeLayout rlCouponLeft, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.ivRight = ivRight;
    this.llCoupon = llCoupon;
    this.rlCouponLeft = rlCouponLeft;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes get layout parameters from it.
    // Attaching is always false here and is done on the next lines instead, so inflate returns the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // On a missing view, the id last stored in `id` is reported.
    int id;
    missingId: {
      id = R.id.cb_coupon;
      CheckBox cbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root itself becomes llCoupon rather than being looked up. A root that is not a
      // RelativeLayout fails this cast with ClassCastException, but only after cb_coupon and
      // iv_right have been found.
      RelativeLayout llCoupon = (RelativeLayout) rootView;

      id = R.id.rl_coupon_left;
      RelativeLayout rlCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponLeft == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemCouponBinding((RelativeLayout) rootView, cbCoupon, ivRight, llCoupon,
          rlCouponLeft, tvCouponDiscount, tvCouponName, tvCouponTime, viewTop);
    }
    // For example, if cb_coupon, iv_right, rl_coupon_left and tv_coupon_discount are found but
    // tv_coupon_name is not, id still holds R.id.tv_coupon_name here, and that resource's name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
