/*
 * Gives typed access to the item_table_goods_type layout, a LinearLayout root that is also exposed
 * as llGoodsType, holding two TextViews. inflate builds the tree and passes the root to bind. bind
 * resolves tv_type_count, then tv_type_name, and throws a NullPointerException naming the first
 * one absent.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class ItemTableGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final TextView tvTypeCount;

  @NonNull
  public final TextView tvTypeName;

  private ItemTableGoodsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsType, @NonNull TextView tvTypeCount,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.llGoodsType = llGoodsType;
    this.tvTypeCount = tvTypeCount;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_table_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableGoodsTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Runs before any id is set. A root that is not a LinearLayout therefore fails here with
      // ClassCastException, before any missing-view check. Every break comes after an assignment
      // to id.
      LinearLayout llGoodsType = (LinearLayout) rootView;

      id = R.id.tv_type_count;
      // Returns null when no view beneath the root has this id, which sends control to the throw
      // with id set to R.id.tv_type_count.
      TextView tvTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemTableGoodsTypeBinding((LinearLayout) rootView, llGoodsType, tvTypeCount,
          tvTypeName);
    }
    // Builds the message from the resource name, for example one ending in id/tv_type_name when
    // only the second view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
