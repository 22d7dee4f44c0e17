/*
 * Gives typed access to the views of the view_sub_dish layout, so callers can fill them without
 * looking each one up again. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds thirteen child views by id and hands them, with the root, to the private constructor.
 * It throws at the first view it cannot find. Every field is final and set once, so a binding
 * keeps pointing at the view tree it was built from.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

public final class ViewSubDishBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot; each public
   * field below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final QMUIRadiusImageView ivShopHead;

  @NonNull
  public final View lineCenter;

  /**
   * Declared as the library's BaseRecyclerView, so the layout must use that class for rv_dish or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView rvDish;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDishType;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTablePersonCount;

  @NonNull
  public final TextView tvTableRemark;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ViewSubDishBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLeft,
      @NonNull QMUIRadiusImageView ivShopHead, @NonNull View lineCenter,
      @NonNull BaseRecyclerView rvDish, @NonNull TextView tvCount, @NonNull TextView tvDishType,
      @NonNull TextView tvShopName, @NonNull TextView tvTableName,
      @NonNull TextView tvTablePersonCount, @NonNull TextView tvTableRemark,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivShopHead = ivShopHead;
    this.lineCenter = lineCenter;
    this.rvDish = rvDish;
    this.tvCount = tvCount;
    this.tvDishType = tvDishType;
    this.tvShopName = tvShopName;
    this.tvTableName = tvTableName;
    this.tvTablePersonCount = tvTablePersonCount;
    this.tvTableRemark = tvTableRemark;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTitle = tvTotalTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubDishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, and keeps the returned view the layout root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.view_sub_dish, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubDishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. Lookups run in field order, so if several views are absent only the first in
    // this order is reported.
    missingId: {
      id = R.id.cl_left;
      // findChildViewById searches below rootView; null means the layout holds no view with this
      // id.
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_shop_head;
      QMUIRadiusImageView ivShopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHead == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rv_dish;
      BaseRecyclerView rvDish = ViewBindings.findChildViewById(rootView, id);
      if (rvDish == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dish_type;
      TextView tvDishType = ViewBindings.findChildViewById(rootView, id);
      if (tvDishType == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_table_person_count;
      TextView tvTablePersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTablePersonCount == null) {
        break missingId;
      }

      id = R.id.tv_table_remark;
      TextView tvTableRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTableRemark == null) {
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

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; if the root itself is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new ViewSubDishBinding((ConstraintLayout) rootView, clLeft, ivShopHead, lineCenter,
          rvDish, tvCount, tvDishType, tvShopName, tvTableName, tvTablePersonCount, tvTableRemark,
          tvTotalAmount, tvTotalTitle, viewTop);
    }
    // Converts the failed id into its resource name, so a missing tv_total_amount gives a message
    // ending in id/tv_total_amount, which points to the view to fix in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
