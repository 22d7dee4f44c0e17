/*
 * Gives typed access to the item_income layout: the LinearLayout ll_top and six TextViews under a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind checks each id in a
 * fixed order and builds the binding only when all views are found. The first missing id ends the
 * process with an exception naming that view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.handover.R;

public final class ItemIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCashboxIncome;

  @NonNull
  public final TextView tvIncomeChangeAmount;

  @NonNull
  public final TextView tvIncomeInitAmount;

  @NonNull
  public final TextView tvIncomePayType;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvShiftIncome;

  /**
   * Private, so instances come only from bind, once every field has a non-null view.
   */
  private ItemIncomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView tvCashboxIncome, @NonNull TextView tvIncomeChangeAmount,
      @NonNull TextView tvIncomeInitAmount, @NonNull TextView tvIncomePayType,
      @NonNull TextView tvModify, @NonNull TextView tvShiftIncome) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvCashboxIncome = tvCashboxIncome;
    this.tvIncomeChangeAmount = tvIncomeChangeAmount;
    this.tvIncomeInitAmount = tvIncomeInitAmount;
    this.tvIncomePayType = tvIncomePayType;
    this.tvModify = tvModify;
    this.tvShiftIncome = tvShiftIncome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only supplies layout params. addView
    // below then attaches the root when asked; passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree with a RelativeLayout root. Each result is cast to its declared
   * type on assignment, so a matching id on a different view class throws ClassCastException
   * before the missing-view check.
   */
  @NonNull
  public static ItemIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cashbox_income;
      TextView tvCashboxIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCashboxIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_change_amount;
      TextView tvIncomeChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_init_amount;
      TextView tvIncomeInitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeInitAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_pay_type;
      TextView tvIncomePayType = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomePayType == null) {
        break missingId;
      }

      // tvModify is bound only as a TextView; any click handling on it is up to the caller.
      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_shift_income;
      TextView tvShiftIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftIncome == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have passed.
      return new ItemIncomeBinding((RelativeLayout) rootView, llTop, tvCashboxIncome,
          tvIncomeChangeAmount, tvIncomeInitAmount, tvIncomePayType, tvModify, tvShiftIncome);
    }
    // Example: if tv_modify is the first missing view, id still holds R.id.tv_modify from its
    // assignment, and the message ends with a name of the form package:id/tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
