/*
 * Gives typed access to the six views of the item_handover_list layout: a LinearLayout and five
 * TextViews under a RelativeLayout root. inflate builds the tree from the layout and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all are
 * present; otherwise it throws, naming the first missing id.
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

public final class ItemHandoverListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvHandoverAmount;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvReserveFunds;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private ItemHandoverListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView tvChangeAmount, @NonNull TextView tvHandoverAmount,
      @NonNull TextView tvIncomeAmount, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvReserveFunds) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvChangeAmount = tvChangeAmount;
    this.tvHandoverAmount = tvHandoverAmount;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReserveFunds = tvReserveFunds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflation always uses attachToRoot false, so
   * parent only supplies layout params and the method still returns the layout root.
   */
  @NonNull
  public static ItemHandoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose root is a RelativeLayout. Each lookup result is cast to the
   * declared local type, so a wrong view class with a matching id throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public static ItemHandoverListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_handover_amount;
      TextView tvHandoverAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      TextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_reserve_funds;
      TextView tvReserveFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveFunds == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ItemHandoverListBinding((RelativeLayout) rootView, llTop, tvChangeAmount,
          tvHandoverAmount, tvIncomeAmount, tvPaymentMethod, tvReserveFunds);
    }
    // Example: if tv_payment_method is missing but ll_top through tv_income_amount were found, id
    // holds R.id.tv_payment_method, and the message ends with its resource name of the form
    // package:id/tv_payment_method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
