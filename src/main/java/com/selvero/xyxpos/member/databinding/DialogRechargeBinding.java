/*
 * Binds the recharge dialog layout: a close icon, two RecyclerViews, balance, recharge and amount
 * text views, two plain views and a ViewPay. inflate builds the tree from dialog_recharge and
 * passes the root to bind, which resolves the nine children in order and gives them to the private
 * constructor. Any missing id stops bind with a NullPointerException naming the first gap. The
 * RecyclerViews are only bound here; their lists are not set up.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.ViewPay;
import com.selvero.xyxpos.member.R;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRechargeClose;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set in this class. The
   * caller must supply those before any items show.
   */
  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvRechargeWelfareList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final View viewCenter;

  /**
   * Typed as ViewPay, so the view under view_simple_count must be that class or a subclass.
   * Otherwise the cast at lookup throws ClassCastException.
   */
  @NonNull
  public final ViewPay viewSimpleCount;

  @NonNull
  public final View viewTop;

  private DialogRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRechargeClose, @NonNull RecyclerView rvPayType,
      @NonNull RecyclerView rvRechargeWelfareList, @NonNull TextView tvBalance,
      @NonNull TextView tvRecharge, @NonNull TextView tvRechargeMoney, @NonNull View viewCenter,
      @NonNull ViewPay viewSimpleCount, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivRechargeClose = ivRechargeClose;
    this.rvPayType = rvPayType;
    this.rvRechargeWelfareList = rvRechargeWelfareList;
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.tvRechargeMoney = tvRechargeMoney;
    this.viewCenter = viewCenter;
    this.viewSimpleCount = viewSimpleCount;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, leaving attachment to the addView below, and parent only lends layout
    // params. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the break carries the first missing id
    // to the throw. For example, if both rv_pay_type and view_top are absent, the message names
    // rv_pay_type.
    missingId: {
      id = R.id.iv_recharge_close;
      ImageView ivRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeClose == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rv_recharge_welfare_list;
      RecyclerView rvRechargeWelfareList = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeWelfareList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_simple_count;
      ViewPay viewSimpleCount = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleCount == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups succeed. A root of
      // another type fails with ClassCastException at this last step.
      return new DialogRechargeBinding((RelativeLayout) rootView, ivRechargeClose, rvPayType,
          rvRechargeWelfareList, tvBalance, tvRecharge, tvRechargeMoney, viewCenter,
          viewSimpleCount, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
