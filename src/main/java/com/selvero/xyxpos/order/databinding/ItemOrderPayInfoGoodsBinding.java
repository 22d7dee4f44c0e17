/*
 * Binds a goods line in the payment info, built from the item_order_pay_info_goods layout. inflate
 * produces the root and passes it to bind; bind can also wrap a root inflated elsewhere. bind
 * searches for seven required child views in a fixed sequence. It builds an immutable holder only
 * when every view was found. Otherwise it throws a NullPointerException that names the first
 * missing id, so later lookups never run.
 */
package com.selvero.xyxpos.order.databinding;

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

import com.selvero.xyxpos.order.R;

public final class ItemOrderPayInfoGoodsBinding implements ViewBinding {
  /**
   * The RelativeLayout root; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child fields are public and final; bind only constructs the holder when all seven were
   * found, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsDiscountAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsTime;

  private ItemOrderPayInfoGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsDiscountAmount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsTime) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsDiscountAmount = tvGoodsDiscountAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsTime = tvGoodsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayInfoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayInfoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachment stays manual, so this
    // method and the single-argument overload both end in the same bind call.
    View root = inflater.inflate(R.layout.item_order_pay_info_goods, parent, false);
    // A true flag with a null parent fails at addView; the single-argument overload always passes
    // null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayInfoGoodsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view; with tv_goods_count missing, id still equals R.id.tv_goods_count at the break.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_discount_amount;
      TextView tvGoodsDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_time;
      TextView tvGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTime == null) {
        break missingId;
      }

      // Only reached with all seven lookups non-null; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemOrderPayInfoGoodsBinding((RelativeLayout) rootView, llTop, tvGoodsAmount,
          tvGoodsCount, tvGoodsDiscountAmount, tvGoodsName, tvGoodsNum, tvGoodsTime);
    }
    // The full resource name is looked up only on the failure path, after the labeled block was
    // left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
