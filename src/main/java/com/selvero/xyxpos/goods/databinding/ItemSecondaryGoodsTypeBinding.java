/*
 * Binds the item_secondary_goods_type layout, whose LinearLayout root carries a secondary type
 * name and a count, to typed fields. inflate inflates the layout and calls bind. bind takes the
 * root as llSecondaryGoodsType and looks up the two TextViews by id, throwing NullPointerException
 * with the missing view's resource name if either is absent.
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

public final class ItemSecondaryGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSecondaryGoodsType;

  @NonNull
  public final TextView tvSecondaryTypeCount;

  @NonNull
  public final TextView tvSecondaryTypeName;

  private ItemSecondaryGoodsTypeBinding(@NonNull LinearLayout rootView,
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
  public static ItemSecondaryGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while the returned view is still the row itself; attaching then happens only on request, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_secondary_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryGoodsTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llSecondaryGoodsType is the root, not a child, so it is cast instead of searched for and
      // is the same object that getRoot() returns.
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

      return new ItemSecondaryGoodsTypeBinding((LinearLayout) rootView, llSecondaryGoodsType,
          tvSecondaryTypeCount, tvSecondaryTypeName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
