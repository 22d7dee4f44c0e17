/*
 * Binds the item_placement_content layout, exposing its LinearLayout, its QMUIRadiusImageView and
 * six TextViews as public fields. inflate creates the layout, optionally attaches it to a parent,
 * and returns bind's result. bind resolves all eight children by id in a fixed order. It throws a
 * NullPointerException naming the first absent child, or builds the holder around the
 * RelativeLayout root once every lookup succeeds. The root is reachable only through getRoot.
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

public final class ItemPlacementContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final QMUIRadiusImageView rvPlacementIcon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPlacementGoods;

  @NonNull
  public final TextView tvPlacementIcon;

  @NonNull
  public final TextView tvPlacementOperation;

  @NonNull
  public final TextView tvPlacementRemark;

  @NonNull
  public final TextView tvPlacementTime;

  private ItemPlacementContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull QMUIRadiusImageView rvPlacementIcon,
      @NonNull TextView tvDelete, @NonNull TextView tvPlacementGoods,
      @NonNull TextView tvPlacementIcon, @NonNull TextView tvPlacementOperation,
      @NonNull TextView tvPlacementRemark, @NonNull TextView tvPlacementTime) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rvPlacementIcon = rvPlacementIcon;
    this.tvDelete = tvDelete;
    this.tvPlacementGoods = tvPlacementGoods;
    this.tvPlacementIcon = tvPlacementIcon;
    this.tvPlacementOperation = tvPlacementOperation;
    this.tvPlacementRemark = tvPlacementRemark;
    this.tvPlacementTime = tvPlacementTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacementContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes have no container to produce layout
    // parameters, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout parameters apply to the root, but the attach flag here is
    // always false. Attaching is done explicitly just after, and only when asked.
    View root = inflater.inflate(R.layout.item_placement_content, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacementContentBinding bind(@NonNull View rootView) {
    // On a missing view, the id last stored in `id` is reported.
    int id;
    missingId: {
      // The eight lookups run in this order and stop at the first failure. If ll_top and tv_delete
      // are both absent, only ll_top is reported.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_placement_icon;
      QMUIRadiusImageView rvPlacementIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacementIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_placement_goods;
      TextView tvPlacementGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementGoods == null) {
        break missingId;
      }

      id = R.id.tv_placement_icon;
      TextView tvPlacementIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementIcon == null) {
        break missingId;
      }

      id = R.id.tv_placement_operation;
      TextView tvPlacementOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementOperation == null) {
        break missingId;
      }

      id = R.id.tv_placement_remark;
      TextView tvPlacementRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementRemark == null) {
        break missingId;
      }

      id = R.id.tv_placement_time;
      TextView tvPlacementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementTime == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all eight children are found, so a
      // root of another type surfaces as ClassCastException here.
      return new ItemPlacementContentBinding((RelativeLayout) rootView, llTop, rvPlacementIcon,
          tvDelete, tvPlacementGoods, tvPlacementIcon, tvPlacementOperation, tvPlacementRemark,
          tvPlacementTime);
    }
    // For example, if the first five lookups succeed but tv_placement_operation is absent, id
    // holds R.id.tv_placement_operation and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
