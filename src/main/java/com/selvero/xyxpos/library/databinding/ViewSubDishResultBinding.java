/*
 * Gives typed access to the thirteen child views of the view_sub_dish_result layout, plus its
 * ConstraintLayout root. Either inflate overload inflates that layout and hands the root to bind.
 * bind looks up each required id in a fixed order and builds the binding through the private
 * constructor, or throws naming the first absent view. The references are final, so a binding
 * stays tied to a single inflated tree.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

public final class ViewSubDishResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout, so a
   * root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDishSuccess;

  @NonNull
  public final ImageView ivOrderType;

  /**
   * The layout must declare the library's QMUIRadiusImageView for iv_shop_head; any other class
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivShopHead;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView tvDishSuccess;

  @NonNull
  public final TextView tvDishWaitNotice;

  @NonNull
  public final TextView tvOrderNotice;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ViewSubDishResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDishSuccess, @NonNull ImageView ivOrderType,
      @NonNull QMUIRadiusImageView ivShopHead, @NonNull View lineCenter,
      @NonNull TextView tvDishSuccess, @NonNull TextView tvDishWaitNotice,
      @NonNull TextView tvOrderNotice, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderType, @NonNull TextView tvShopName,
      @NonNull View viewBack, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivDishSuccess = ivDishSuccess;
    this.ivOrderType = ivOrderType;
    this.ivShopHead = ivShopHead;
    this.lineCenter = lineCenter;
    this.tvDishSuccess = tvDishSuccess;
    this.tvDishWaitNotice = tvDishWaitNotice;
    this.tvOrderNotice = tvOrderNotice;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderType = tvOrderType;
    this.tvShopName = tvShopName;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubDishResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must insert the returned root
    // and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubDishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller wants attaching. The inflater then returns
    // the layout root itself, which bind needs, while still deriving layout params from parent
    // when parent is given.
    View root = inflater.inflate(R.layout.view_sub_dish_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubDishResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id left
    // on the failing resource.
    missingId: {
      id = R.id.iv_dish_success;
      // Searches the views under rootView for the id; a null result sends control out of the
      // block.
      ImageView ivDishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivDishSuccess == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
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

      id = R.id.tv_dish_success;
      TextView tvDishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDishSuccess == null) {
        break missingId;
      }

      id = R.id.tv_dish_wait_notice;
      TextView tvDishWaitNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDishWaitNotice == null) {
        break missingId;
      }

      id = R.id.tv_order_notice;
      TextView tvOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotice == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached after all thirteen views are found; the constructor receives them in the same
      // order as its parameters.
      return new ViewSubDishResultBinding((ConstraintLayout) rootView, ivDishSuccess, ivOrderType,
          ivShopHead, lineCenter, tvDishSuccess, tvDishWaitNotice, tvOrderNotice, tvOrderNum,
          tvOrderTitle, tvOrderType, tvShopName, viewBack, viewTop);
    }
    // If, for example, tv_order_num were the first absent id, the exception text would end with
    // id/tv_order_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
