/*
 * Holds typed references to the views of the item_child_order_info layout so callers can reach
 * them without repeated id lookups. The inflate methods build the view tree and pass its root to
 * bind. bind finds each of the eleven required child views by id, then either builds an instance
 * or throws naming the first id it could not find. The fields are final and set only in the
 * private constructor, which only bind calls, so every instance holds all eleven views non-null.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class ItemChildOrderInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToAnotherOrder;

  @NonNull
  public final ConstraintLayout clAddNewSort;

  @NonNull
  public final RecyclerView rvChildDish;

  /**
   * Declared as an ImageView, matching the type of the view that carries R.id.textView1.
   */
  @NonNull
  public final ImageView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDishCount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSortBack;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ItemChildOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToAnotherOrder, @NonNull ConstraintLayout clAddNewSort,
      @NonNull RecyclerView rvChildDish, @NonNull ImageView textView1, @NonNull TextView textView2,
      @NonNull TextView tvAmount, @NonNull TextView tvDishCount, @NonNull TextView tvSort,
      @NonNull TextView tvSubtotal, @NonNull View viewBottom, @NonNull View viewSortBack) {
    this.rootView = rootView;
    this.addToAnotherOrder = addToAnotherOrder;
    this.clAddNewSort = clAddNewSort;
    this.rvChildDish = rvChildDish;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvAmount = tvAmount;
    this.tvDishCount = tvDishCount;
    this.tvSort = tvSort;
    this.tvSubtotal = tvSubtotal;
    this.viewBottom = viewBottom;
    this.viewSortBack = viewSortBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes are not applied and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent. The
    // parent is used only to build layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_child_order_info, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // The checks run in this fixed order: with both tv_amount and tv_sort absent, the error names
    // tv_amount.
    missingId: {
      id = R.id.add_to_another_order;
      // findChildViewById searches beneath rootView and yields null when no view there has the id.
      // Assigning the result to a TextView adds a cast, so a view of another class fails with
      // ClassCastException instead.
      TextView addToAnotherOrder = ViewBindings.findChildViewById(rootView, id);
      if (addToAnotherOrder == null) {
        break missingId;
      }

      id = R.id.cl_add_new_sort;
      ConstraintLayout clAddNewSort = ViewBindings.findChildViewById(rootView, id);
      if (clAddNewSort == null) {
        break missingId;
      }

      id = R.id.rv_child_dish;
      RecyclerView rvChildDish = ViewBindings.findChildViewById(rootView, id);
      if (rvChildDish == null) {
        break missingId;
      }

      id = R.id.textView1;
      ImageView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_dish_count;
      TextView tvDishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDishCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_sort_back;
      View viewSortBack = ViewBindings.findChildViewById(rootView, id);
      if (viewSortBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemChildOrderInfoBinding((ConstraintLayout) rootView, addToAnotherOrder,
          clAddNewSort, rvChildDish, textView1, textView2, tvAmount, tvDishCount, tvSort,
          tvSubtotal, viewBottom, viewSortBack);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing last view gives a name ending in id/view_sort_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
