/*
 * Binds the item_order layout's four child views to fields on a holder rooted at a RelativeLayout.
 * inflate creates the layout and passes its root to bind. bind resolves cv_menu_count,
 * tv_goods_name, tv_menu_price and tv_menu_real_price in that order before building the holder.
 * Unlike several sibling bindings, the root is not also exposed as a public field.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.counter.NumberCounterView;
import com.selvero.xyxpos.menu.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberCounterView cvMenuCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMenuPrice;

  @NonNull
  public final TextView tvMenuRealPrice;

  private ItemOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberCounterView cvMenuCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMenuPrice, @NonNull TextView tvMenuRealPrice) {
    this.rootView = rootView;
    this.cvMenuCount = cvMenuCount;
    this.tvGoodsName = tvGoodsName;
    this.tvMenuPrice = tvMenuPrice;
    this.tvMenuRealPrice = tvMenuRealPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment follows separately, and it requires
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // On a missing view, the id last stored in `id` is reported.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if both cv_menu_count and
      // tv_menu_price are absent, only cv_menu_count is named in the exception.
      id = R.id.cv_menu_count;
      NumberCounterView cvMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_menu_price;
      TextView tvMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrice == null) {
        break missingId;
      }

      id = R.id.tv_menu_real_price;
      TextView tvMenuRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRealPrice == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is reached only after all four children are found, so a
      // root of another type surfaces as ClassCastException at this point.
      return new ItemOrderBinding((RelativeLayout) rootView, cvMenuCount, tvGoodsName,
          tvMenuPrice, tvMenuRealPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a layout resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
