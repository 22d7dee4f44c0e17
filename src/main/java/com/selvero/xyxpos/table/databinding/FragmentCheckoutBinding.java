/*
 * Holds typed references to the eleven child views of the fragment_checkout layout and to its
 * RelativeLayout root. A caller either inflates the layout through inflate, which passes the new
 * tree to bind, or hands an existing tree straight to bind. bind looks up each child by ID, stops
 * at the first one that is absent, and otherwise passes every view it found to the private
 * constructor. The public final fields are set once there and never change.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.table.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Private, and reachable through getRoot only as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckOutClose;

  @NonNull
  public final BaseRecyclerView rvPayType;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvEnsureCheckout;

  @NonNull
  public final TextView tvOrderActiveIncome;

  @NonNull
  public final TextView tvOrderReceivable;

  @NonNull
  public final TextView tvOrderScale;

  @NonNull
  public final TextView tvOrderTax;

  @NonNull
  public final TextView tvOrderTaxTitle;

  @NonNull
  public final TextView tvOrderToPay;

  /**
   * Typed as plain View, so any widget with the view_center ID is accepted. The other fields need
   * their declared class or a subclass, or the assignment from the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final View viewCenter;

  private FragmentCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckOutClose, @NonNull BaseRecyclerView rvPayType,
      @NonNull TextView tvCheckout, @NonNull TextView tvEnsureCheckout,
      @NonNull TextView tvOrderActiveIncome, @NonNull TextView tvOrderReceivable,
      @NonNull TextView tvOrderScale, @NonNull TextView tvOrderTax,
      @NonNull TextView tvOrderTaxTitle, @NonNull TextView tvOrderToPay, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivCheckOutClose = ivCheckOutClose;
    this.rvPayType = rvPayType;
    this.tvCheckout = tvCheckout;
    this.tvEnsureCheckout = tvEnsureCheckout;
    this.tvOrderActiveIncome = tvOrderActiveIncome;
    this.tvOrderReceivable = tvOrderReceivable;
    this.tvOrderScale = tvOrderScale;
    this.tvOrderTax = tvOrderTax;
    this.tvOrderTaxTitle = tvOrderTaxTitle;
    this.tvOrderToPay = tvOrderToPay;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params that suit it. Attachment is passed as false
    // and done by hand below, so root stays the layout's own root rather than the parent, which
    // bind's RelativeLayout cast relies on.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order. If everything up to tv_order_scale is found but tv_order_tax is
    // not, id still holds R.id.tv_order_tax at the break, the last three lookups are skipped, and
    // the exception names that resource.
    missingId: {
      id = R.id.iv_check_out_close;
      ImageView ivCheckOutClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOutClose == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      BaseRecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tv_checkout;
      TextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_ensure_checkout;
      TextView tvEnsureCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureCheckout == null) {
        break missingId;
      }

      id = R.id.tv_order_active_income;
      TextView tvOrderActiveIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderActiveIncome == null) {
        break missingId;
      }

      id = R.id.tv_order_receivable;
      TextView tvOrderReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceivable == null) {
        break missingId;
      }

      id = R.id.tv_order_scale;
      TextView tvOrderScale = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScale == null) {
        break missingId;
      }

      id = R.id.tv_order_tax;
      TextView tvOrderTax = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTax == null) {
        break missingId;
      }

      id = R.id.tv_order_tax_title;
      TextView tvOrderTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_to_pay;
      TextView tvOrderToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToPay == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, and no check above guards against that.
      return new FragmentCheckoutBinding((RelativeLayout) rootView, ivCheckOutClose, rvPayType,
          tvCheckout, tvEnsureCheckout, tvOrderActiveIncome, tvOrderReceivable, tvOrderScale,
          tvOrderTax, tvOrderTaxTitle, tvOrderToPay, viewCenter);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
