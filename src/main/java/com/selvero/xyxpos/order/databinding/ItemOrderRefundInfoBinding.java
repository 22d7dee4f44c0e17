/*
 * Binds a refund-info row built from the item_order_refund_info layout. inflate creates the root
 * view, attaches it to a parent only if asked, and hands it to bind. bind can also wrap an
 * existing root. It checks six required child views in a fixed order and returns a holder with
 * every field set. If a check fails, bind throws a NullPointerException naming the first missing
 * view's resource instead.
 */
package com.selvero.xyxpos.order.databinding;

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

import com.selvero.xyxpos.order.R;

public final class ItemOrderRefundInfoBinding implements ViewBinding {
  /**
   * The root as a RelativeLayout, which bind enforces with a cast; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public child views are final and never null once constructed, because the only constructor
   * call comes after every lookup succeeded.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvPayRefundAmount;

  @NonNull
  public final TextView tvPayRefundNumber;

  @NonNull
  public final TextView tvPayRefundOperator;

  @NonNull
  public final TextView tvPayRefundTime;

  @NonNull
  public final TextView tvPayRefundType;

  private ItemOrderRefundInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView tvPayRefundAmount, @NonNull TextView tvPayRefundNumber,
      @NonNull TextView tvPayRefundOperator, @NonNull TextView tvPayRefundTime,
      @NonNull TextView tvPayRefundType) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvPayRefundAmount = tvPayRefundAmount;
    this.tvPayRefundNumber = tvPayRefundNumber;
    this.tvPayRefundOperator = tvPayRefundOperator;
    this.tvPayRefundTime = tvPayRefundTime;
    this.tvPayRefundType = tvPayRefundType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout params; attaching stays false here and is
    // done by hand if requested.
    View root = inflater.inflate(R.layout.item_order_refund_info, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRefundInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, a break carries out the id of the view that
      // returned null, e.g. R.id.tv_pay_refund_operator if that is the first absent view.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_pay_refund_amount;
      TextView tvPayRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_refund_number;
      TextView tvPayRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRefundNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_refund_operator;
      TextView tvPayRefundOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRefundOperator == null) {
        break missingId;
      }

      id = R.id.tv_pay_refund_time;
      TextView tvPayRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_refund_type;
      TextView tvPayRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRefundType == null) {
        break missingId;
      }

      // Reached once all six lookups returned views; the cast throws ClassCastException if the
      // root is another layout type.
      return new ItemOrderRefundInfoBinding((RelativeLayout) rootView, llTop, tvPayRefundAmount,
          tvPayRefundNumber, tvPayRefundOperator, tvPayRefundTime, tvPayRefundType);
    }
    // Turns the failing id into its full resource name, ending in id/tv_pay_refund_operator for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
