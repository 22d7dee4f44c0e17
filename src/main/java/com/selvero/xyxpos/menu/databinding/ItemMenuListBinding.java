/*
 * Gives typed access to the views of one item_menu_list row. inflate builds the layout and passes
 * its root to bind, which looks up seven children by id in a fixed order. Any absent child ends
 * binding with a NullPointerException naming it. The RelativeLayout root is exposed as llMenuGoods
 * and is also returned by getRoot, so both refer to one object. Callers can skip inflate and call
 * bind on a row view they already hold, as a recycled list holder might.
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

import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.menu.R;

public final class ItemMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivMenu;

  @NonNull
  public final LinearLayout llBelow;

  @NonNull
  public final RelativeLayout llMenuGoods;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuPrice;

  @NonNull
  public final TextView viewGrey;

  private ItemMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivMenu, @NonNull LinearLayout llBelow,
      @NonNull RelativeLayout llMenuGoods, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvMenu, @NonNull TextView tvMenuName, @NonNull TextView tvMenuPrice,
      @NonNull TextView viewGrey) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llBelow = llBelow;
    this.llMenuGoods = llMenuGoods;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMenu = tvMenu;
    this.tvMenuName = tvMenuName;
    this.tvMenuPrice = tvMenuPrice;
    this.viewGrey = viewGrey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, and the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the parent supply layout
    // parameters, while attachment is left to addView below.
    View root = inflater.inflate(R.layout.item_menu_list, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View rootView) {
    // On a missing view, the id last stored in `id` is reported.
    int id;
    missingId: {
      id = R.id.iv_menu;
      QMUIRadiusImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_below;
      LinearLayout llBelow = ViewBindings.findChildViewById(rootView, id);
      if (llBelow == null) {
        break missingId;
      }

      // llMenuGoods is the root cast to RelativeLayout, not a looked-up child. This cast runs
      // after iv_menu and ll_below are found, so a wrong root type shows up as ClassCastException
      // only when those two exist.
      RelativeLayout llMenuGoods = (RelativeLayout) rootView;

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_menu_price;
      TextView tvMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrice == null) {
        break missingId;
      }

      id = R.id.view_grey;
      TextView viewGrey = ViewBindings.findChildViewById(rootView, id);
      if (viewGrey == null) {
        break missingId;
      }

      return new ItemMenuListBinding((RelativeLayout) rootView, ivMenu, llBelow, llMenuGoods,
          tvDiscountPrice, tvMenu, tvMenuName, tvMenuPrice, viewGrey);
    }
    // If, say, iv_menu, ll_below and tv_discount_price are present but tv_menu is absent, the
    // break leaves id equal to R.id.tv_menu, so the message names tv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
