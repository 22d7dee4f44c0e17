/*
 * Binds one payment-info row: inflate builds the item_order_pay_info layout and passes its root to
 * bind. bind resolves the six required child views by id, in a fixed order. It returns a holder
 * whose fields are all non-null, or throws a NullPointerException naming the first id it could not
 * find. The ll_top id also appears in the other row layouts; each lookup only searches under the
 * root it is given, so the shared name does not cross rows.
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

public final class ItemOrderPayInfoBinding implements ViewBinding {
  /**
   * The bound root, exposed through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvPayInfoAmount;

  @NonNull
  public final TextView tvPayInfoEndTime;

  @NonNull
  public final TextView tvPayInfoNumber;

  @NonNull
  public final TextView tvPayInfoOperator;

  @NonNull
  public final TextView tvPayInfoType;

  private ItemOrderPayInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView tvPayInfoAmount, @NonNull TextView tvPayInfoEndTime,
      @NonNull TextView tvPayInfoNumber, @NonNull TextView tvPayInfoOperator,
      @NonNull TextView tvPayInfoType) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvPayInfoAmount = tvPayInfoAmount;
    this.tvPayInfoEndTime = tvPayInfoEndTime;
    this.tvPayInfoNumber = tvPayInfoNumber;
    this.tvPayInfoOperator = tvPayInfoOperator;
    this.tvPayInfoType = tvPayInfoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false passed to the inflater keeps the root detached while still letting the parent shape
   * its layout params; attachToParent then decides whether it is added.
   */
  @NonNull
  public static ItemOrderPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each step records the id first, so the label break leaves id equal to the lookup that
      // returned null.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_pay_info_amount;
      TextView tvPayInfoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfoAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_info_end_time;
      TextView tvPayInfoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfoEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_info_number;
      TextView tvPayInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfoNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_info_operator;
      TextView tvPayInfoOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfoOperator == null) {
        break missingId;
      }

      id = R.id.tv_pay_info_type;
      TextView tvPayInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfoType == null) {
        break missingId;
      }

      // Only reached once all six views were found; the cast assumes the root's own type, not a
      // child's.
      return new ItemOrderPayInfoBinding((RelativeLayout) rootView, llTop, tvPayInfoAmount,
          tvPayInfoEndTime, tvPayInfoNumber, tvPayInfoOperator, tvPayInfoType);
    }
    // The thrown message carries the resource name, e.g. one ending in id/tv_pay_info_type when
    // that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
