/*
 * Binds the activity_order_detail layout to typed fields: a RelativeLayout root holding a fragment
 * container, a tab strip, linear and relative panels, and nineteen TextViews for order figures,
 * times and actions. inflate builds the view tree and hands its root to bind; bind can also be
 * used on a tree built elsewhere. bind resolves each ID in the alphabetical order of the fields,
 * stops at the first absent one and throws with its resource name. Otherwise it builds the
 * instance through the private constructor. Once construction returns, every field therefore
 * refers to a real view, and the binding holds references only, never creating or changing views.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.order.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the passed view is cast to RelativeLayout only in the final return, so a
   * missing child is always reported before a wrong root type could raise ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds only a reference to the FrameLayout found under fragment_container; nothing is placed
   * inside it here.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOrderDetailBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * Material Components TabLayout found under tl_order_classification; no tabs are added by the
   * binding.
   */
  @NonNull
  public final TabLayout tlOrderClassification;

  @NonNull
  public final TextView tvDinnerNumTitle;

  @NonNull
  public final TextView tvOrderActualPayment;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderChangeAmount;

  @NonNull
  public final TextView tvOrderCouponCharge;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderPersonCount;

  @NonNull
  public final TextView tvOrderReceivable;

  @NonNull
  public final TextView tvOrderRefundCharge;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvOrderServiceCharge;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderTable;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvReprintBill;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * parameters follow the same order as the fields and as the lookups.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llOrderDetailBack, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLeft, @NonNull TabLayout tlOrderClassification,
      @NonNull TextView tvDinnerNumTitle, @NonNull TextView tvOrderActualPayment,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderChangeAmount,
      @NonNull TextView tvOrderCouponCharge, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderPersonCount, @NonNull TextView tvOrderReceivable,
      @NonNull TextView tvOrderRefundCharge, @NonNull TextView tvOrderRemark,
      @NonNull TextView tvOrderServiceCharge, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvOrderTable, @NonNull TextView tvRefund, @NonNull TextView tvReprintBill,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llLeft = llLeft;
    this.llOrderDetailBack = llOrderDetailBack;
    this.rlBottom = rlBottom;
    this.rlLeft = rlLeft;
    this.tlOrderClassification = tlOrderClassification;
    this.tvDinnerNumTitle = tvDinnerNumTitle;
    this.tvOrderActualPayment = tvOrderActualPayment;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderChangeAmount = tvOrderChangeAmount;
    this.tvOrderCouponCharge = tvOrderCouponCharge;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderPersonCount = tvOrderPersonCount;
    this.tvOrderReceivable = tvOrderReceivable;
    this.tvOrderRefundCharge = tvOrderRefundCharge;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderServiceCharge = tvOrderServiceCharge;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderTable = tvOrderTable;
    this.tvRefund = tvRefund;
    this.tvReprintBill = tvReprintBill;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own RelativeLayout
    // root rather than the parent, which bind requires; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Adding the root after inflation places it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the ID that failed,
    // which the message below reads.
    int id;
    // Every lookup below breaks out of this block on null; the block can only finish through its
    // return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.fragment_container;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees and
      // returns null when no view carries the ID, which is what each check tests.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_back;
      LinearLayout llOrderDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tl_order_classification;
      TabLayout tlOrderClassification = ViewBindings.findChildViewById(rootView, id);
      if (tlOrderClassification == null) {
        break missingId;
      }

      id = R.id.tv_dinner_num_title;
      TextView tvDinnerNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_actual_payment;
      TextView tvOrderActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_change_amount;
      TextView tvOrderChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon_charge;
      TextView tvOrderCouponCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCouponCharge == null) {
        break missingId;
      }

      id = R.id.tv_order_end_time;
      TextView tvOrderEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_person_count;
      TextView tvOrderPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_order_receivable;
      TextView tvOrderReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceivable == null) {
        break missingId;
      }

      id = R.id.tv_order_refund_charge;
      TextView tvOrderRefundCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRefundCharge == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_order_service_charge;
      TextView tvOrderServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_table;
      TextView tvOrderTable = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTable == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_reprint_bill;
      TextView tvReprintBill = ViewBindings.findChildViewById(rootView, id);
      if (tvReprintBill == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // All twenty-five child views have been found by this point; the cast of rootView happens
      // only here.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, fragmentContainer, llLeft,
          llOrderDetailBack, rlBottom, rlLeft, tlOrderClassification, tvDinnerNumTitle,
          tvOrderActualPayment, tvOrderAmount, tvOrderChangeAmount, tvOrderCouponCharge,
          tvOrderEndTime, tvOrderId, tvOrderInfo, tvOrderPersonCount, tvOrderReceivable,
          tvOrderRefundCharge, tvOrderRemark, tvOrderServiceCharge, tvOrderStartTime, tvOrderTable,
          tvRefund, tvReprintBill, tvTotal, tvTotalCount);
    }
    // Example: if tv_total were absent while all earlier IDs exist, id still holds R.id.tv_total,
    // the later tv_total_count lookup never runs, and the message ends with id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the full resource name rather than
    // as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
