/*
 * Gives typed access to the views of an item_order_menu row. inflate creates the layout from an
 * optional parent and passes its root to bind. bind resolves seven children by id, in declaration
 * order, before building the holder. The RelativeLayout root is reachable only through getRoot; no
 * public field aliases it. Binding fails with a NullPointerException naming the first child that
 * is absent.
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

public final class ItemOrderMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivMenu;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMemberTotal;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuPrice;

  @NonNull
  public final TextView tvTotal;

  private ItemOrderMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivMenu, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCount, @NonNull TextView tvMemberTotal, @NonNull TextView tvMenuName,
      @NonNull TextView tvMenuPrice, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llTitle = llTitle;
    this.tvCount = tvCount;
    this.tvMemberTotal = tvMemberTotal;
    this.tvMenuName = tvMenuName;
    this.tvMenuPrice = tvMenuPrice;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so no container supplies layout parameters, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the root, while the attach flag given to
    // LayoutInflater is always false. This keeps the return value the layout root even when the
    // caller asks to attach.
    View root = inflater.inflate(R.layout.item_order_menu, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMenuBinding bind(@NonNull View rootView) {
    // On a missing view, the id last stored in `id` is reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break reports exactly the child that failed.
      id = R.id.iv_menu;
      QMUIRadiusImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_member_total;
      TextView tvMemberTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTotal == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemOrderMenuBinding((RelativeLayout) rootView, ivMenu, llTitle, tvCount,
          tvMemberTotal, tvMenuName, tvMenuPrice, tvTotal);
    }
    // For example, if iv_menu, ll_title, tv_count and tv_member_total are found but tv_menu_name
    // is not, id equals R.id.tv_menu_name here. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
