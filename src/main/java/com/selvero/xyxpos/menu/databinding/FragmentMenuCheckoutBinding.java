/*
 * Wraps an inflated fragment_menu_checkout layout in an object holding the root plus one typed,
 * final field for each of its 36 required child views. Either inflate overload builds the root and
 * passes it to bind. bind searches beneath the root for each id in turn and calls the private
 * constructor only after all are found. The first absent id ends binding with a
 * NullPointerException that names it, so callers use the fields directly and never see a null
 * child.
 */
package com.selvero.xyxpos.menu.databinding;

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
import com.selvero.xyxpos.menu.R;

/**
 * Only bind calls the constructor, so an instance always matches the tree it was bound from;
 * binding the same tree twice yields two objects that share the same child views.
 */
public final class FragmentMenuCheckoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast means this layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child field is assigned once, in the constructor, from a lookup that already passed its
   * null check.
   */
  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llDiscountChange;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llNextAction;

  @NonNull
  public final LinearLayout llPayCount;

  @NonNull
  public final LinearLayout llPayed;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final RelativeLayout rlPayedList;

  /**
   * The four BaseRecyclerView fields require their views to be that class or a subclass; any other
   * view under the same id fails bind's assignment with ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView rvAdditional;

  @NonNull
  public final BaseRecyclerView rvPayType;

  @NonNull
  public final BaseRecyclerView rvPayedList;

  @NonNull
  public final BaseRecyclerView rvTax;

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
  public final TextView tvExtra;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMenuDiscount;

  @NonNull
  public final TextView tvMenuDiscountTitle;

  @NonNull
  public final TextView tvMenuPreferential;

  @NonNull
  public final TextView tvMenuToPay;

  @NonNull
  public final TextView tvMenuTotalPrice;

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
  public final TextView tvTax;

  /**
   * Declared as plain View, so any view class under view_center is accepted. R.id.view_center is
   * also looked up by the menu layout's binding, but each search stays inside its own root, so
   * neither picks up the other's view.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Must be a ViewPay or a subclass; it is the last lookup in bind, so a problem here surfaces
   * only after all other children were found.
   */
  @NonNull
  public final ViewPay viewSimpleCount;

  /**
   * Receives 37 references, root first, then the children in bind's lookup order; it stores them
   * without checks and relies on bind having rejected nulls.
   */
  private FragmentMenuCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdditional, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llDiscountChange, @NonNull LinearLayout llNeedPay,
      @NonNull LinearLayout llNextAction, @NonNull LinearLayout llPayCount,
      @NonNull LinearLayout llPayed, @NonNull LinearLayout llTax,
      @NonNull RelativeLayout rlPayedList, @NonNull BaseRecyclerView rvAdditional,
      @NonNull BaseRecyclerView rvPayType, @NonNull BaseRecyclerView rvPayedList,
      @NonNull BaseRecyclerView rvTax, @NonNull TextView tvChangedAmount,
      @NonNull TextView tvCheckoutReceived, @NonNull TextView tvContinue,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountChangeAmount,
      @NonNull TextView tvEnsureCheckout, @NonNull TextView tvExtra, @NonNull TextView tvFree,
      @NonNull TextView tvMenuDiscount, @NonNull TextView tvMenuDiscountTitle,
      @NonNull TextView tvMenuPreferential, @NonNull TextView tvMenuToPay,
      @NonNull TextView tvMenuTotalPrice, @NonNull TextView tvPayAmountNeed,
      @NonNull TextView tvPayTitle, @NonNull TextView tvPayType, @NonNull TextView tvPayedList,
      @NonNull TextView tvPayedTitle, @NonNull TextView tvPrintPayedAction,
      @NonNull TextView tvShouldPayExist, @NonNull TextView tvTax, @NonNull View viewCenter,
      @NonNull ViewPay viewSimpleCount) {
    this.rootView = rootView;
    this.llAdditional = llAdditional;
    this.llChange = llChange;
    this.llDiscountChange = llDiscountChange;
    this.llNeedPay = llNeedPay;
    this.llNextAction = llNextAction;
    this.llPayCount = llPayCount;
    this.llPayed = llPayed;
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
    this.tvExtra = tvExtra;
    this.tvFree = tvFree;
    this.tvMenuDiscount = tvMenuDiscount;
    this.tvMenuDiscountTitle = tvMenuDiscountTitle;
    this.tvMenuPreferential = tvMenuPreferential;
    this.tvMenuToPay = tvMenuToPay;
    this.tvMenuTotalPrice = tvMenuTotalPrice;
    this.tvPayAmountNeed = tvPayAmountNeed;
    this.tvPayTitle = tvPayTitle;
    this.tvPayType = tvPayType;
    this.tvPayedList = tvPayedList;
    this.tvPayedTitle = tvPayedTitle;
    this.tvPrintPayedAction = tvPrintPayedAction;
    this.tvShouldPayExist = tvShouldPayExist;
    this.tvTax = tvTax;
    this.viewCenter = viewCenter;
    this.viewSimpleCount = viewSimpleCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root typed as RelativeLayout, narrowing the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMenuCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and its XML
    // layout params are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater returns the layout root, which
    // bind needs, rather than parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_menu_checkout, parent, false);
    // A true flag with a null parent fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing child throws after parent has
    // gained the view.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name, which decides which id is reported when more
   * than one is absent: ll_pay_count comes before ll_payed because '_' sorts before 'e'.
   */
  @NonNull
  public static FragmentMenuCheckoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id stays in scope after the block and holds the id tried last, since every step sets it
    // before its lookup. That assignment on the first line also makes id definitely assigned for
    // the message code.
    missingId: {
      id = R.id.ll_additional;
      // The search walks views below rootView, excluding rootView itself, and a rootView that is
      // not a ViewGroup yields null here.
      LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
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

      id = R.id.ll_payed;
      LinearLayout llPayed = ViewBindings.findChildViewById(rootView, id);
      if (llPayed == null) {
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

      // tv_discount is looked up before tv_discount_change_amount because a name sorts ahead of
      // any longer name it prefixes.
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

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_menu_discount;
      TextView tvMenuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDiscount == null) {
        break missingId;
      }

      id = R.id.tv_menu_discount_title;
      TextView tvMenuDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_preferential;
      TextView tvMenuPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPreferential == null) {
        break missingId;
      }

      // tv_menu_to_pay precedes tv_menu_total_price because the '_' after "to" sorts before 't'.
      id = R.id.tv_menu_to_pay;
      TextView tvMenuToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuToPay == null) {
        break missingId;
      }

      id = R.id.tv_menu_total_price;
      TextView tvMenuTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTotalPrice == null) {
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

      // Example: if only view_simple_count is absent, the previous 35 lookups succeed, id is set
      // to R.id.view_simple_count, this lookup returns null, and the break carries that id out of
      // the block.
      id = R.id.view_simple_count;
      ViewPay viewSimpleCount = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleCount == null) {
        break missingId;
      }

      // Only reached once all 36 lookups succeeded; the RelativeLayout cast of rootView is the
      // final check before construction.
      return new FragmentMenuCheckoutBinding((RelativeLayout) rootView, llAdditional, llChange,
          llDiscountChange, llNeedPay, llNextAction, llPayCount, llPayed, llTax, rlPayedList,
          rvAdditional, rvPayType, rvPayedList, rvTax, tvChangedAmount, tvCheckoutReceived,
          tvContinue, tvDiscount, tvDiscountChangeAmount, tvEnsureCheckout, tvExtra, tvFree,
          tvMenuDiscount, tvMenuDiscountTitle, tvMenuPreferential, tvMenuToPay, tvMenuTotalPrice,
          tvPayAmountNeed, tvPayTitle, tvPayType, tvPayedList, tvPayedTitle, tvPrintPayedAction,
          tvShouldPayExist, tvTax, viewCenter, viewSimpleCount);
    }
    // The label and this local share a name without conflict because Java keeps labels apart from
    // variables; getResourceName gives a package:type/entry string for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // For the view_simple_count example the message ends in id/view_simple_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
