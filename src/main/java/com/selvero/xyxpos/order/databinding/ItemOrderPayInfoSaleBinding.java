/*
 * Binds a sale-order row of the payment info, from the item_order_pay_info_sale layout. inflate
 * produces the root, attaches it if asked, and passes it to bind. bind resolves five required
 * child views in order and returns them in a final holder. If one is absent, bind stops at the
 * first gap and throws a NullPointerException that carries that view's resource name.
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

public final class ItemOrderPayInfoSaleBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvSaleOrderAmount;

  @NonNull
  public final TextView tvSaleOrderNumber;

  @NonNull
  public final TextView tvSaleOrderTime;

  @NonNull
  public final TextView tvSaleOrderType;

  private ItemOrderPayInfoSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvSaleOrderAmount,
      @NonNull TextView tvSaleOrderNumber, @NonNull TextView tvSaleOrderTime,
      @NonNull TextView tvSaleOrderType) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvSaleOrderAmount = tvSaleOrderAmount;
    this.tvSaleOrderNumber = tvSaleOrderNumber;
    this.tvSaleOrderTime = tvSaleOrderTime;
    this.tvSaleOrderType = tvSaleOrderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayInfoSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayInfoSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent's layout params apply without adding the view
    // yet; the flag below decides that.
    View root = inflater.inflate(R.layout.item_order_pay_info_sale, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayInfoSaleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id always holds the most recent lookup's id, so a break leaves it naming the missing view;
      // the fixed order means only the first absent one is reported.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_sale_order_amount;
      TextView tvSaleOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_order_number;
      TextView tvSaleOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_order_time;
      TextView tvSaleOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_order_type;
      TextView tvSaleOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderType == null) {
        break missingId;
      }

      // All five views exist at this point; the root itself must be a RelativeLayout for the cast
      // to pass.
      return new ItemOrderPayInfoSaleBinding((RelativeLayout) rootView, llTop, tvSaleOrderAmount,
          tvSaleOrderNumber, tvSaleOrderTime, tvSaleOrderType);
    }
    // The message ends in the entry name, for example id/tv_sale_order_time if that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
