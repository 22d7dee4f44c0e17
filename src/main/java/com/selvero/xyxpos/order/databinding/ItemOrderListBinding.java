/*
 * Binds one row of the order list to its views. inflate builds the item_order_list layout,
 * optionally adds it to a parent, and hands the root to bind. bind can also be called on its own
 * for a root inflated elsewhere. bind looks up the ten required child views by id and wraps them,
 * with the root, in an immutable holder. If any lookup fails, bind throws instead of returning, so
 * a holder never exists with a null field.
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

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root it receives; callers
   * reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view below is final and set once by the constructor, which only bind calls after
   * every lookup succeeded.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderGoods;

  @NonNull
  public final TextView tvOrderListOperation;

  @NonNull
  public final TextView tvOrderReprint;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvOrderTable;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayMethod;

  private ItemOrderListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderGoods,
      @NonNull TextView tvOrderListOperation, @NonNull TextView tvOrderReprint,
      @NonNull TextView tvOrderStatusDesc, @NonNull TextView tvOrderTable,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount, @NonNull TextView tvPayMethod) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderGoods = tvOrderGoods;
    this.tvOrderListOperation = tvOrderListOperation;
    this.tvOrderReprint = tvOrderReprint;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvOrderTable = tvOrderTable;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMethod = tvPayMethod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left false and done by hand below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // With true and a null parent, addView is called on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that was not
      // found; the checks run in this fixed order, so only the first missing view is reported even
      // if several are absent.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_goods;
      TextView tvOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoods == null) {
        break missingId;
      }

      id = R.id.tv_order_list_operation;
      TextView tvOrderListOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListOperation == null) {
        break missingId;
      }

      id = R.id.tv_order_reprint;
      TextView tvOrderReprint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReprint == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_table;
      TextView tvOrderTable = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTable == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new ItemOrderListBinding((RelativeLayout) rootView, llTop, tvOrderAmount, tvOrderGoods,
          tvOrderListOperation, tvOrderReprint, tvOrderStatusDesc, tvOrderTable, tvOrderTime,
          tvPayAmount, tvPayMethod);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_order_time yields
    // a message ending in id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
