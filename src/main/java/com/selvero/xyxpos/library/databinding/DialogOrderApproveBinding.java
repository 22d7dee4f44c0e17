/*
 * Binds the dialog_order_approve layout: a RelativeLayout root holding two LinearLayouts, a nested
 * RelativeLayout, a BaseRecyclerView, five TextViews and a plain View, each found by id. inflate
 * creates the tree and hands its root to bind. bind checks the ids in a fixed order, stops at the
 * first missing one and throws; otherwise it returns a holder whose fields are all non-null. rlAll
 * is the root itself, not a child.
 */
package com.selvero.xyxpos.library.databinding;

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

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;

public final class DialogOrderApproveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMakeSure;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * This is the same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final BaseRecyclerView rvOrderedGoods;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderApproveReject;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableOrderedAmount;

  @NonNull
  public final TextView tvTableOrderedCount;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewCenterBottom;

  /**
   * Private, and called only from bind after all lookups have succeeded.
   */
  private DialogOrderApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMakeSure, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlLeft,
      @NonNull BaseRecyclerView rvOrderedGoods, @NonNull TextView tvConfirm,
      @NonNull TextView tvOrderApproveReject, @NonNull TextView tvTableName,
      @NonNull TextView tvTableOrderedAmount, @NonNull TextView tvTableOrderedCount,
      @NonNull View viewCenterBottom) {
    this.rootView = rootView;
    this.llMakeSure = llMakeSure;
    this.llTotal = llTotal;
    this.rlAll = rlAll;
    this.rlLeft = rlLeft;
    this.rvOrderedGoods = rvOrderedGoods;
    this.tvConfirm = tvConfirm;
    this.tvOrderApproveReject = tvOrderApproveReject;
    this.tvTableName = tvTableName;
    this.tvTableOrderedAmount = tvTableOrderedAmount;
    this.tvTableOrderedCount = tvTableOrderedCount;
    this.viewCenterBottom = viewCenterBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout parameters on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it below when asked, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_order_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderApproveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks on null, so after the block id names the first view
    // not found. For example, if ll_make_sure and ll_total exist but rl_left does not, the error
    // reports rl_left.
    missingId: {
      id = R.id.ll_make_sure;
      LinearLayout llMakeSure = ViewBindings.findChildViewById(rootView, id);
      if (llMakeSure == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // The root is cast instead of searched, so id still holds ll_total at this point. A root
      // that is not a RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_left;
      // A nested RelativeLayout found by id, separate from rlAll.
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rv_ordered_goods;
      BaseRecyclerView rvOrderedGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderedGoods == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_approve_reject;
      TextView tvOrderApproveReject = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderApproveReject == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_table_ordered_amount;
      TextView tvTableOrderedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableOrderedAmount == null) {
        break missingId;
      }

      id = R.id.tv_table_ordered_count;
      TextView tvTableOrderedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableOrderedCount == null) {
        break missingId;
      }

      id = R.id.view_center_bottom;
      View viewCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBottom == null) {
        break missingId;
      }

      return new DialogOrderApproveBinding((RelativeLayout) rootView, llMakeSure, llTotal, rlAll,
          rlLeft, rvOrderedGoods, tvConfirm, tvOrderApproveReject, tvTableName, tvTableOrderedAmount,
          tvTableOrderedCount, viewCenterBottom);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
