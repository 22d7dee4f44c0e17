/*
 * Holds typed references to the views of the view_sub_order_commit layout: a header area, a list
 * of payments, and labelled rows for amounts, fees, discounts, totals and change. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up every public view by ID
 * in a fixed order, stops at the first absent one and throws, or else stores them all through the
 * private constructor. The references are final, and getRoot returns the ConstraintLayout at the
 * top.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

public final class ViewSubOrderCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  /**
   * Typed to the project's radius image view, so bind's lookup casts to that class rather than to
   * ImageView.
   */
  @NonNull
  public final QMUIRadiusImageView ivShopHead;

  /**
   * Declared as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineChangeCenter;

  @NonNull
  public final LinearLayout llDishDiscount;

  @NonNull
  public final LinearLayout llDishPriceAmount;

  @NonNull
  public final LinearLayout llExtraFee;

  @NonNull
  public final LinearLayout llOrderDiscount;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llSubTotal;

  @NonNull
  public final LinearLayout llTaxFee;

  /**
   * Typed to the project's BaseRecyclerView; a view with this ID of any other class fails the
   * assignment in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final BaseRecyclerView rvPayedList;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvCheckOutTitle;

  @NonNull
  public final TextView tvDishDiscount;

  @NonNull
  public final TextView tvDishPriceAmount;

  @NonNull
  public final TextView tvExtraFee;

  @NonNull
  public final TextView tvOrderDiscount;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStillPayAmount;

  @NonNull
  public final TextView tvStillPayTitle;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTaxFee;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final View viewSubTotal;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances exist only after bind has found every view; each argument is stored
   * unchanged.
   */
  private ViewSubOrderCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull QMUIRadiusImageView ivShopHead,
      @NonNull View lineCenter, @NonNull View lineChangeCenter, @NonNull LinearLayout llDishDiscount,
      @NonNull LinearLayout llDishPriceAmount, @NonNull LinearLayout llExtraFee,
      @NonNull LinearLayout llOrderDiscount, @NonNull LinearLayout llServiceFee,
      @NonNull LinearLayout llSubTotal, @NonNull LinearLayout llTaxFee,
      @NonNull BaseRecyclerView rvPayedList, @NonNull TextView tvChangeAmount,
      @NonNull TextView tvChangeTitle, @NonNull TextView tvCheckOutTitle,
      @NonNull TextView tvDishDiscount, @NonNull TextView tvDishPriceAmount,
      @NonNull TextView tvExtraFee, @NonNull TextView tvOrderDiscount,
      @NonNull TextView tvServiceFee, @NonNull TextView tvShopName,
      @NonNull TextView tvStillPayAmount, @NonNull TextView tvStillPayTitle,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTaxFee, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalTitle, @NonNull View viewSubTotal, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivShopHead = ivShopHead;
    this.lineCenter = lineCenter;
    this.lineChangeCenter = lineChangeCenter;
    this.llDishDiscount = llDishDiscount;
    this.llDishPriceAmount = llDishPriceAmount;
    this.llExtraFee = llExtraFee;
    this.llOrderDiscount = llOrderDiscount;
    this.llServiceFee = llServiceFee;
    this.llSubTotal = llSubTotal;
    this.llTaxFee = llTaxFee;
    this.rvPayedList = rvPayedList;
    this.tvChangeAmount = tvChangeAmount;
    this.tvChangeTitle = tvChangeTitle;
    this.tvCheckOutTitle = tvCheckOutTitle;
    this.tvDishDiscount = tvDishDiscount;
    this.tvDishPriceAmount = tvDishPriceAmount;
    this.tvExtraFee = tvExtraFee;
    this.tvOrderDiscount = tvOrderDiscount;
    this.tvServiceFee = tvServiceFee;
    this.tvShopName = tvShopName;
    this.tvStillPayAmount = tvStillPayAmount;
    this.tvStillPayTitle = tvStillPayTitle;
    this.tvSubTotal = tvSubTotal;
    this.tvTaxFee = tvTaxFee;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTitle = tvTotalTitle;
    this.viewSubTotal = viewSubTotal;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no container layout parameters, nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the layout root is returned even when the caller
    // wants it attached; the attach is done by hand below.
    View root = inflater.inflate(R.layout.view_sub_order_commit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // The root is already in the parent at this point, so a failed bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ViewSubOrderCommitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns every failed lookup into a jump to the shared error path. Because
    // id is assigned before each search, the error path knows which ID failed without a separate
    // variable per view.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_shop_head;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // wrong class throws here instead of returning null.
      QMUIRadiusImageView ivShopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHead == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_change_center;
      View lineChangeCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineChangeCenter == null) {
        break missingId;
      }

      id = R.id.ll_dish_discount;
      LinearLayout llDishDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDishDiscount == null) {
        break missingId;
      }

      id = R.id.ll_dish_price_amount;
      LinearLayout llDishPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (llDishPriceAmount == null) {
        break missingId;
      }

      id = R.id.ll_extra_fee;
      LinearLayout llExtraFee = ViewBindings.findChildViewById(rootView, id);
      if (llExtraFee == null) {
        break missingId;
      }

      id = R.id.ll_order_discount;
      LinearLayout llOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDiscount == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_sub_total;
      LinearLayout llSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubTotal == null) {
        break missingId;
      }

      id = R.id.ll_tax_fee;
      LinearLayout llTaxFee = ViewBindings.findChildViewById(rootView, id);
      if (llTaxFee == null) {
        break missingId;
      }

      id = R.id.rv_payed_list;
      // A missing list view is fatal like any other: there is no optional view, so every ID in
      // this layout must be present.
      BaseRecyclerView rvPayedList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayedList == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_out_title;
      TextView tvCheckOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTitle == null) {
        break missingId;
      }

      id = R.id.tv_dish_discount;
      TextView tvDishDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDishDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dish_price_amount;
      TextView tvDishPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDishPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_extra_fee;
      TextView tvExtraFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraFee == null) {
        break missingId;
      }

      id = R.id.tv_order_discount;
      TextView tvOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDiscount == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_still_pay_amount;
      TextView tvStillPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStillPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_still_pay_title;
      TextView tvStillPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStillPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax_fee;
      TextView tvTaxFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFee == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.view_sub_total;
      View viewSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTotal == null) {
        break missingId;
      }

      // The last required view; reaching the constructor below means every earlier lookup returned
      // non-null.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a root of another class is caught after
      // all the child lookups have passed.
      return new ViewSubOrderCommitBinding((ConstraintLayout) rootView, clLeft, ivShopHead,
          lineCenter, lineChangeCenter, llDishDiscount, llDishPriceAmount, llExtraFee,
          llOrderDiscount, llServiceFee, llSubTotal, llTaxFee, rvPayedList, tvChangeAmount,
          tvChangeTitle, tvCheckOutTitle, tvDishDiscount, tvDishPriceAmount, tvExtraFee,
          tvOrderDiscount, tvServiceFee, tvShopName, tvStillPayAmount, tvStillPayTitle, tvSubTotal,
          tvTaxFee, tvTotalAmount, tvTotalTitle, viewSubTotal, viewTop);
    }
    // Example: if ll_tax_fee is missing while the views before it are present, id holds
    // R.id.ll_tax_fee, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
