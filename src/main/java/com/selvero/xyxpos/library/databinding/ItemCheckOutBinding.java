/*
 * Binds the check-out list row: a ConstraintLayout root holding a plain View named bottom and four
 * text views for count, price, real price and goods name. inflate creates the tree from the layout
 * resource and passes it to bind, which resolves the five children one at a time in that order. A
 * binding is returned only when all five are present; otherwise a NullPointerException names the
 * first missing id.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemCheckOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView tvCheckOutCount;

  @NonNull
  public final TextView tvCheckOutPrice;

  @NonNull
  public final TextView tvCheckOutRealPrice;

  @NonNull
  public final TextView tvGoodsName;

  private ItemCheckOutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull TextView tvCheckOutCount, @NonNull TextView tvCheckOutPrice,
      @NonNull TextView tvCheckOutRealPrice, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tvCheckOutCount = tvCheckOutCount;
    this.tvCheckOutPrice = tvCheckOutPrice;
    this.tvCheckOutRealPrice = tvCheckOutRealPrice;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below does the attaching, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bottom is typed as a plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.tv_check_out_count;
      // Each TextView lookup is assigned through a generic return type. A view with this id that
      // is not a TextView throws ClassCastException at the assignment rather than breaking out.
      TextView tvCheckOutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutCount == null) {
        break missingId;
      }

      id = R.id.tv_check_out_price;
      TextView tvCheckOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutPrice == null) {
        break missingId;
      }

      id = R.id.tv_check_out_real_price;
      TextView tvCheckOutRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new ItemCheckOutBinding((ConstraintLayout) rootView, bottom, tvCheckOutCount,
          tvCheckOutPrice, tvCheckOutRealPrice, tvGoodsName);
    }
    // Only reached by a break. id then holds whichever of the five lookups failed, for example
    // tv_check_out_price when the count was found but the price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
