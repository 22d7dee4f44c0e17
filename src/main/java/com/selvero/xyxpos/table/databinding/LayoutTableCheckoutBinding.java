/*
 * Turns the checkout layout resource into an object of typed view references. Either inflate
 * method builds the view tree and passes its root to bind, which finds each required child by id
 * and hands them all to the private constructor. The lookups run in a fixed order, and the first
 * view that is absent stops the binding with a NullPointerException that names its id. An instance
 * holds only the root and the child references, all final and set once, so a caller places
 * getRoot() on screen and fills or listens to the public fields.
 */
package com.selvero.xyxpos.table.databinding;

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

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.ViewPay;
import com.selvero.xyxpos.table.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned binding is non-null and points into the same view tree as getRoot().
 */
public final class LayoutTableCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), so callers get the tree's root but cannot
   * replace it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout fields, and rlPayedList, are containers inside the layout; callers can toggle
   * their visibility or add to them through these references.
   */
  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llDiscountChange;

  @NonNull
  public final LinearLayout llNextAction;

  @NonNull
  public final LinearLayout llPayCount;

  @NonNull
  public final LinearLayout llPayedReceive;

  @NonNull
  public final LinearLayout llShouldPay;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final RelativeLayout rlPayedList;

  /**
   * The BaseRecyclerView fields are lists inside the layout; each needs an adapter set by the
   * caller before it shows any rows.
   */
  @NonNull
  public final BaseRecyclerView rvAdditional;

  @NonNull
  public final BaseRecyclerView rvPayType;

  @NonNull
  public final BaseRecyclerView rvPayedList;

  @NonNull
  public final BaseRecyclerView rvTax;

  /**
   * The TextView fields are typed as TextView, so bind fails if the layout puts a view of another
   * class under one of these ids.
   */
  @NonNull
  public final TextView tvChangedAmount;

  @NonNull
  public final TextView tvCheckoutReceived;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountChangeAmount;

  @NonNull
  public final TextView tvEnsureCheckout;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPayAmountNeed;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayedList;

  @NonNull
  public final TextView tvPayedTitle;

  @NonNull
  public final TextView tvPrintPayedAction;

  @NonNull
  public final TextView tvShouldPayExist;

  @NonNull
  public final TextView tvTableDiscount;

  @NonNull
  public final TextView tvTableDiscountTitle;

  @NonNull
  public final TextView tvTableExtra;

  @NonNull
  public final TextView tvTablePreferential;

  @NonNull
  public final TextView tvTableToPay;

  @NonNull
  public final TextView tvTableTotalPrice;

  @NonNull
  public final TextView tvTax;

  /**
   * Declared as a plain View, so any view class in the layout satisfies this id.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Holds the project's ViewPay class; bind's assignment fails with a ClassCastException if the
   * view under view_simple_count is not a ViewPay.
   */
  @NonNull
  public final ViewPay viewSimpleCount;

  /**
   * Takes the root and all child views in the same order that bind finds them; it only stores them
   * and checks nothing, relying on bind to have rejected nulls.
   */
  private LayoutTableCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAdditional,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llDiscountChange,
      @NonNull LinearLayout llNextAction, @NonNull LinearLayout llPayCount,
      @NonNull LinearLayout llPayedReceive, @NonNull LinearLayout llShouldPay,
      @NonNull LinearLayout llTax, @NonNull RelativeLayout rlPayedList,
      @NonNull BaseRecyclerView rvAdditional, @NonNull BaseRecyclerView rvPayType,
      @NonNull BaseRecyclerView rvPayedList, @NonNull BaseRecyclerView rvTax,
      @NonNull TextView tvChangedAmount, @NonNull TextView tvCheckoutReceived,
      @NonNull TextView tvContinue, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountChangeAmount, @NonNull TextView tvEnsureCheckout,
      @NonNull TextView tvFree, @NonNull TextView tvPayAmountNeed, @NonNull TextView tvPayTitle,
      @NonNull TextView tvPayType, @NonNull TextView tvPayedList, @NonNull TextView tvPayedTitle,
      @NonNull TextView tvPrintPayedAction, @NonNull TextView tvShouldPayExist,
      @NonNull TextView tvTableDiscount, @NonNull TextView tvTableDiscountTitle,
      @NonNull TextView tvTableExtra, @NonNull TextView tvTablePreferential,
      @NonNull TextView tvTableToPay, @NonNull TextView tvTableTotalPrice,
      @NonNull TextView tvTax, @NonNull View viewCenter, @NonNull ViewPay viewSimpleCount) {
    this.rootView = rootView;
    this.llAdditional = llAdditional;
    this.llChange = llChange;
    this.llDiscountChange = llDiscountChange;
    this.llNextAction = llNextAction;
    this.llPayCount = llPayCount;
    this.llPayedReceive = llPayedReceive;
    this.llShouldPay = llShouldPay;
    this.llTax = llTax;
    this.rlPayedList = rlPayedList;
    this.rvAdditional = rvAdditional;
    this.rvPayType = rvPayType;
    this.rvPayedList = rvPayedList;
    this.rvTax = rvTax;
    this.tvChangedAmount = tvChangedAmount;
    this.tvCheckoutReceived = tvCheckoutReceived;
    this.tvContinue = tvContinue;
    this.tvDiscount = tvDiscount;
    this.tvDiscountChangeAmount = tvDiscountChangeAmount;
    this.tvEnsureCheckout = tvEnsureCheckout;
    this.tvFree = tvFree;
    this.tvPayAmountNeed = tvPayAmountNeed;
    this.tvPayTitle = tvPayTitle;
    this.tvPayType = tvPayType;
    this.tvPayedList = tvPayedList;
    this.tvPayedTitle = tvPayedTitle;
    this.tvPrintPayedAction = tvPrintPayedAction;
    this.tvShouldPayExist = tvShouldPayExist;
    this.tvTableDiscount = tvTableDiscount;
    this.tvTableDiscountTitle = tvTableDiscountTitle;
    this.tvTableExtra = tvTableExtra;
    this.tvTablePreferential = tvTablePreferential;
    this.tvTableToPay = tvTableToPay;
    this.tvTableTotalPrice = tvTableTotalPrice;
    this.tvTax = tvTax;
    this.viewCenter = viewCenter;
    this.viewSimpleCount = viewSimpleCount;
  }

  /**
   * Returns the RelativeLayout at the top of the inflated tree; it is the same object passed to
   * bind, cast to its layout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutTableCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root; when false, parent may be null.
   */
  @NonNull
  public static LayoutTableCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater may use parent only for the root's layout params;
    // attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.layout_table_checkout, parent, false);
    // Adds the root to parent only after a full inflation, so parent receives the whole tree in
    // one call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing a required view fails here
    // before the caller gets any binding.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one from a RecyclerView item or an existing
   * parent, and only searches it; it never inflates. The root must be a RelativeLayout or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutTableCheckoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The labelled block makes every failed lookup jump to the single error path after it, so only
    // a complete set of views reaches the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.ll_additional;
      // ViewBindings.findChildViewById searches the children of rootView for the id, and the root
      // itself is not a candidate; it returns null when no child has that id.
      LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
      // Example: if ll_additional and ll_change are both absent, the break here fires first, so
      // the error names ll_additional and ll_change is never looked up.
      if (llAdditional == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_discount_change;
      LinearLayout llDiscountChange = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountChange == null) {
        break missingId;
      }

      id = R.id.ll_next_action;
      LinearLayout llNextAction = ViewBindings.findChildViewById(rootView, id);
      if (llNextAction == null) {
        break missingId;
      }

      id = R.id.ll_pay_count;
      LinearLayout llPayCount = ViewBindings.findChildViewById(rootView, id);
      if (llPayCount == null) {
        break missingId;
      }

      id = R.id.ll_payed_receive;
      LinearLayout llPayedReceive = ViewBindings.findChildViewById(rootView, id);
      if (llPayedReceive == null) {
        break missingId;
      }

      id = R.id.ll_should_pay;
      LinearLayout llShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (llShouldPay == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.rl_payed_list;
      RelativeLayout rlPayedList = ViewBindings.findChildViewById(rootView, id);
      if (rlPayedList == null) {
        break missingId;
      }

      id = R.id.rv_additional;
      BaseRecyclerView rvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditional == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      BaseRecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rv_payed_list;
      BaseRecyclerView rvPayedList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayedList == null) {
        break missingId;
      }

      id = R.id.rv_tax;
      BaseRecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.tv_changed_amount;
      TextView tvChangedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedAmount == null) {
        break missingId;
      }

      id = R.id.tv_checkout_received;
      TextView tvCheckoutReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutReceived == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_change_amount;
      TextView tvDiscountChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_ensure_checkout;
      TextView tvEnsureCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureCheckout == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_need;
      TextView tvPayAmountNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountNeed == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_payed_list;
      TextView tvPayedList = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedList == null) {
        break missingId;
      }

      id = R.id.tv_payed_title;
      TextView tvPayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_payed_action;
      TextView tvPrintPayedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPayedAction == null) {
        break missingId;
      }

      id = R.id.tv_should_pay_exist;
      TextView tvShouldPayExist = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPayExist == null) {
        break missingId;
      }

      id = R.id.tv_table_discount;
      TextView tvTableDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDiscount == null) {
        break missingId;
      }

      id = R.id.tv_table_discount_title;
      TextView tvTableDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_table_extra;
      TextView tvTableExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvTableExtra == null) {
        break missingId;
      }

      id = R.id.tv_table_preferential;
      TextView tvTablePreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvTablePreferential == null) {
        break missingId;
      }

      id = R.id.tv_table_to_pay;
      TextView tvTableToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTableToPay == null) {
        break missingId;
      }

      id = R.id.tv_table_total_price;
      TextView tvTableTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_simple_count;
      ViewPay viewSimpleCount = ViewBindings.findChildViewById(rootView, id);
      // The last lookup; reaching the return below means all the required ids were found.
      if (viewSimpleCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout is safe only for the root this layout declares; any other root
      // class makes this line throw instead of returning.
      return new LayoutTableCheckoutBinding((RelativeLayout) rootView, llAdditional, llChange,
          llDiscountChange, llNextAction, llPayCount, llPayedReceive, llShouldPay, llTax,
          rlPayedList, rvAdditional, rvPayType, rvPayedList, rvTax, tvChangedAmount,
          tvCheckoutReceived, tvContinue, tvDiscount, tvDiscountChangeAmount, tvEnsureCheckout,
          tvFree, tvPayAmountNeed, tvPayTitle, tvPayType, tvPayedList, tvPayedTitle,
          tvPrintPayedAction, tvShouldPayExist, tvTableDiscount, tvTableDiscountTitle, tvTableExtra,
          tvTablePreferential, tvTableToPay, tvTableTotalPrice, tvTax, viewCenter, viewSimpleCount);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message shows a readable name such as one ending in id/ll_tax.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a binding with a
    // null field, so callers never see partially bound instances.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
