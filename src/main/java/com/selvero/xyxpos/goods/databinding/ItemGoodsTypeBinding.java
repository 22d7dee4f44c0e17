/*
 * Binds the item_goods_type layout, a LinearLayout row with a type name and a count text, to typed
 * fields. inflate builds the layout and calls bind, which resolves the two TextViews by id and
 * throws NullPointerException naming the first one missing.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;

public final class ItemGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final TextView tvTypeCount;

  @NonNull
  public final TextView tvTypeName;

  private ItemGoodsTypeBinding(@NonNull LinearLayout rootView,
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
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_type, parent, false);
    // The view is attached here rather than by the inflater so that root stays the inflated view,
    // not parent; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as llGoodsType, so llGoodsType and getRoot() refer to one object; a
      // root that is not a LinearLayout fails this cast with ClassCastException before any lookup
      // runs.
      LinearLayout llGoodsType = (LinearLayout) rootView;

      // Setting id before the lookup keeps the failing id available after the break; for example,
      // a layout without tv_type_count reports that name.
      id = R.id.tv_type_count;
      TextView tvTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemGoodsTypeBinding((LinearLayout) rootView, llGoodsType, tvTypeCount,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
