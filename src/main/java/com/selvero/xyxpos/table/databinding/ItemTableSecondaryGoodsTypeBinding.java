/*
 * Holds typed references to a secondary goods-type row whose root is a LinearLayout holding a
 * count TextView and a name TextView. The inflate overloads build the row from
 * item_table_secondary_goods_type and hand it to bind. bind also works on a view inflated
 * elsewhere and throws if either TextView is missing.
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

public final class ItemTableSecondaryGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llSecondaryGoodsType;

  @NonNull
  public final TextView tvSecondaryTypeCount;

  @NonNull
  public final TextView tvSecondaryTypeName;

  private ItemTableSecondaryGoodsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSecondaryGoodsType, @NonNull TextView tvSecondaryTypeCount,
      @NonNull TextView tvSecondaryTypeName) {
    this.rootView = rootView;
    this.llSecondaryGoodsType = llSecondaryGoodsType;
    this.tvSecondaryTypeCount = tvSecondaryTypeCount;
    this.tvSecondaryTypeName = tvSecondaryTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSecondaryGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSecondaryGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView below attaches the row when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_table_secondary_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSecondaryGoodsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing-view error can be reported.
      LinearLayout llSecondaryGoodsType = (LinearLayout) rootView;

      id = R.id.tv_secondary_type_count;
      TextView tvSecondaryTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_secondary_type_name;
      TextView tvSecondaryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTypeName == null) {
        break missingId;
      }

      return new ItemTableSecondaryGoodsTypeBinding((LinearLayout) rootView, llSecondaryGoodsType,
          tvSecondaryTypeCount, tvSecondaryTypeName);
    }
    // id holds the last ID searched, which is the one not found; a row lacking
    // tv_secondary_type_name reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
