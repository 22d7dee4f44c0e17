/*
 * Binds the item_placement_title layout, a LinearLayout root holding four TextViews, to a typed
 * holder. inflate creates the layout and passes its root to bind. bind finds each title view by id
 * in order and builds the holder only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.menu.R;

public final class ItemPlacementTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlacementGoodsTitle;

  @NonNull
  public final TextView tvPlacementOperationTitle;

  @NonNull
  public final TextView tvPlacementPhoneTitle;

  @NonNull
  public final TextView tvPlacementTimeTitle;

  private ItemPlacementTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlacementGoodsTitle, @NonNull TextView tvPlacementOperationTitle,
      @NonNull TextView tvPlacementPhoneTitle, @NonNull TextView tvPlacementTimeTitle) {
    this.rootView = rootView;
    this.tvPlacementGoodsTitle = tvPlacementGoodsTitle;
    this.tvPlacementOperationTitle = tvPlacementOperationTitle;
    this.tvPlacementPhoneTitle = tvPlacementPhoneTitle;
    this.tvPlacementTimeTitle = tvPlacementTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacementTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no layout parameters are derived from a container and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; it is added to separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_placement_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacementTitleBinding bind(@NonNull View rootView) {
    // On a missing view, the id last stored in `id` is reported.
    int id;
    missingId: {
      // The goods title is checked before the operation, phone and time titles. When several are
      // absent, only the earliest in this order is reported.
      id = R.id.tv_placement_goods_title;
      TextView tvPlacementGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_placement_operation_title;
      TextView tvPlacementOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementOperationTitle == null) {
        break missingId;
      }

      id = R.id.tv_placement_phone_title;
      TextView tvPlacementPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_placement_time_title;
      TextView tvPlacementTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementTimeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded, so a root of
      // another type fails here with ClassCastException.
      return new ItemPlacementTitleBinding((LinearLayout) rootView, tvPlacementGoodsTitle,
          tvPlacementOperationTitle, tvPlacementPhoneTitle, tvPlacementTimeTitle);
    }
    // If the first three lookups succeed and tv_placement_time_title is absent, id equals
    // R.id.tv_placement_time_title at this point, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
