/*
 * Gives typed access to the views of the fragment_handover_new layout, so callers don't have to
 * look views up by id. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id and wraps the include_title child in its
 * own ItemHandoverTitleBinding. It then hands every result to the private constructor. An instance
 * exists only when every view was found with the expected class; otherwise bind throws before any
 * object is made. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.selvero.xyxpos.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.library.view.RoundImageView;

public final class FragmentHandoverNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same view object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, not a View. Its getRoot() returns the view found under
   * include_title, and its llTop was looked up inside that included subtree.
   */
  @NonNull
  public final ItemHandoverTitleBinding includeTitle;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final LinearLayout llHandoverBottom;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RecyclerView rvHandoverIncome;

  @NonNull
  public final TextView tvCashBox;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvHandover;

  @NonNull
  public final TextView tvHandoverDurationTime;

  @NonNull
  public final TextView tvHandoverEndTime;

  @NonNull
  public final TextView tvHandoverGiftCount;

  @NonNull
  public final TextView tvHandoverLoginTime;

  @NonNull
  public final TextView tvHandoverOrderCount;

  @NonNull
  public final TextView tvHandoverOrderingCount;

  @NonNull
  public final TextView tvHandoverRefundCount;

  @NonNull
  public final TextView tvHandoverRevokeCount;

  @NonNull
  public final TextView tvHandoverStartTime;

  @NonNull
  public final TextView tvHandoverTitle;

  @NonNull
  public final TextView tvLoginTimeTitle;

  @NonNull
  public final TextView tvMultiLogin;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderRefundCount;

  @NonNull
  public final TextView tvOrderTotalCount;

  @NonNull
  public final TextView tvRealIncome;

  @NonNull
  public final TextView tvRefreshDate;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvTurnoverTitle;

  @NonNull
  public final View viewCenter;

  private FragmentHandoverNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemHandoverTitleBinding includeTitle, @NonNull RoundImageView ivHead,
      @NonNull LinearLayout llHandoverBottom, @NonNull ConstraintLayout llTop,
      @NonNull RelativeLayout rlLeft, @NonNull RecyclerView rvHandoverIncome,
      @NonNull TextView tvCashBox, @NonNull TextView tvCashierName, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvHandover, @NonNull TextView tvHandoverDurationTime,
      @NonNull TextView tvHandoverEndTime, @NonNull TextView tvHandoverGiftCount,
      @NonNull TextView tvHandoverLoginTime, @NonNull TextView tvHandoverOrderCount,
      @NonNull TextView tvHandoverOrderingCount, @NonNull TextView tvHandoverRefundCount,
      @NonNull TextView tvHandoverRevokeCount, @NonNull TextView tvHandoverStartTime,
      @NonNull TextView tvHandoverTitle, @NonNull TextView tvLoginTimeTitle,
      @NonNull TextView tvMultiLogin, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderRefundCount, @NonNull TextView tvOrderTotalCount,
      @NonNull TextView tvRealIncome, @NonNull TextView tvRefreshDate,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRole, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvTurnoverTitle, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivHead = ivHead;
    this.llHandoverBottom = llHandoverBottom;
    this.llTop = llTop;
    this.rlLeft = rlLeft;
    this.rvHandoverIncome = rvHandoverIncome;
    this.tvCashBox = tvCashBox;
    this.tvCashierName = tvCashierName;
    this.tvDetailTitle = tvDetailTitle;
    this.tvHandover = tvHandover;
    this.tvHandoverDurationTime = tvHandoverDurationTime;
    this.tvHandoverEndTime = tvHandoverEndTime;
    this.tvHandoverGiftCount = tvHandoverGiftCount;
    this.tvHandoverLoginTime = tvHandoverLoginTime;
    this.tvHandoverOrderCount = tvHandoverOrderCount;
    this.tvHandoverOrderingCount = tvHandoverOrderingCount;
    this.tvHandoverRefundCount = tvHandoverRefundCount;
    this.tvHandoverRevokeCount = tvHandoverRevokeCount;
    this.tvHandoverStartTime = tvHandoverStartTime;
    this.tvHandoverTitle = tvHandoverTitle;
    this.tvLoginTimeTitle = tvLoginTimeTitle;
    this.tvMultiLogin = tvMultiLogin;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderRefundCount = tvOrderRefundCount;
    this.tvOrderTotalCount = tvOrderTotalCount;
    this.tvRealIncome = tvRealIncome;
    this.tvRefreshDate = tvRefreshDate;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRole = tvRole;
    this.tvSaleAmount = tvSaleAmount;
    this.tvTurnoverTitle = tvTurnoverTitle;
    this.viewCenter = viewCenter;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHandoverNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandoverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. That way parent, if given,
    // only supplies layout params, and the returned view is the layout root rather than parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_handover_new, parent, false);
    // When attachToParent is true, parent must not be null; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout, not only one made by inflate here.
   * Views are checked in the fixed order below, and the first missing one decides the error.
   */
  @NonNull
  public static FragmentHandoverNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the lookup
      // that failed.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included subtree is bound separately. If its own ll_top is missing,
      // ItemHandoverTitleBinding.bind throws its own exception naming ll_top, and the error path
      // of this method is never reached.
      ItemHandoverTitleBinding binding_includeTitle = ItemHandoverTitleBinding.bind(includeTitle);

      id = R.id.iv_head;
      // findChildViewById is generic, so each result is cast to the declared local type on
      // assignment. A view with the right id but a different class throws ClassCastException here
      // rather than the missing-view exception.
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_handover_bottom;
      LinearLayout llHandoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rv_handover_income;
      // Only the view is bound here; its adapter and layout manager are left for the caller to
      // set.
      RecyclerView rvHandoverIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvHandoverIncome == null) {
        break missingId;
      }

      id = R.id.tv_cash_box;
      TextView tvCashBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBox == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_handover;
      TextView tvHandover = ViewBindings.findChildViewById(rootView, id);
      if (tvHandover == null) {
        break missingId;
      }

      id = R.id.tv_handover_duration_time;
      TextView tvHandoverDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_handover_end_time;
      TextView tvHandoverEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverEndTime == null) {
        break missingId;
      }

      id = R.id.tv_handover_gift_count;
      TextView tvHandoverGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_handover_login_time;
      TextView tvHandoverLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_handover_order_count;
      TextView tvHandoverOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_handover_ordering_count;
      TextView tvHandoverOrderingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverOrderingCount == null) {
        break missingId;
      }

      id = R.id.tv_handover_refund_count;
      TextView tvHandoverRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_handover_revoke_count;
      TextView tvHandoverRevokeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverRevokeCount == null) {
        break missingId;
      }

      id = R.id.tv_handover_start_time;
      TextView tvHandoverStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverStartTime == null) {
        break missingId;
      }

      id = R.id.tv_handover_title;
      TextView tvHandoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_time_title;
      TextView tvLoginTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_multi_login;
      TextView tvMultiLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiLogin == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_refund_count;
      TextView tvOrderRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_order_total_count;
      TextView tvOrderTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_real_income;
      TextView tvRealIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvRealIncome == null) {
        break missingId;
      }

      id = R.id.tv_refresh_date;
      TextView tvRefreshDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshDate == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_turnover_title;
      TextView tvTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverTitle == null) {
        break missingId;
      }

      id = R.id.view_center;
      // Typed as plain View, so any view class with this id passes; only absence fails.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // children were checked, so a root of another class passes the lookups and then fails with
      // ClassCastException.
      return new FragmentHandoverNewBinding((RelativeLayout) rootView, binding_includeTitle,
          ivHead, llHandoverBottom, llTop, rlLeft, rvHandoverIncome, tvCashBox, tvCashierName,
          tvDetailTitle, tvHandover, tvHandoverDurationTime, tvHandoverEndTime, tvHandoverGiftCount,
          tvHandoverLoginTime, tvHandoverOrderCount, tvHandoverOrderingCount, tvHandoverRefundCount,
          tvHandoverRevokeCount, tvHandoverStartTime, tvHandoverTitle, tvLoginTimeTitle,
          tvMultiLogin, tvOrderAmount, tvOrderRefundCount, tvOrderTotalCount, tvRealIncome,
          tvRefreshDate, tvRefundAmount, tvRole, tvSaleAmount, tvTurnoverTitle, viewCenter);
    }
    // Runs only after a break. For example, if tv_cash_box is the first missing view, id holds
    // R.id.tv_cash_box. getResourceName then turns it into a name of the form
    // package:id/tv_cash_box, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
