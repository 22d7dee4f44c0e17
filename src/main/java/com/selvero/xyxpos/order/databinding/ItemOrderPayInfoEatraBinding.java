/*
 * Binds the item_order_pay_info_eatra layout, a row with six required child views under a
 * RelativeLayout root. inflate creates the root and optionally adds it to a parent, then delegates
 * to bind. bind looks up each child by id in order and builds the holder only when every one is
 * present. A missing view stops the search and raises a NullPointerException that names its
 * resource. The tax row binding below uses the same view ids against its own layout.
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

public final class ItemOrderPayInfoEatraBinding implements ViewBinding {
  /**
   * Returned by getRoot; its concrete type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExtraAmount;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvExtraName;

  @NonNull
  public final TextView tvExtraNumber;

  private ItemOrderPayInfoEatraBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvEndTime, @NonNull TextView tvExtraAmount,
      @NonNull TextView tvExtraCount, @NonNull TextView tvExtraName,
      @NonNull TextView tvExtraNumber) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvEndTime = tvEndTime;
    this.tvExtraAmount = tvExtraAmount;
    this.tvExtraCount = tvExtraCount;
    this.tvExtraName = tvExtraName;
    this.tvExtraNumber = tvExtraNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayInfoEatraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayInfoEatraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; adding it is left to the check below.
    View root = inflater.inflate(R.layout.item_order_pay_info_eatra, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayInfoEatraBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names exactly the view that was
      // missing; views later in the order are not checked once one fails.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_extra_amount;
      TextView tvExtraAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraAmount == null) {
        break missingId;
      }

      id = R.id.tv_extra_count;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tv_extra_name;
      TextView tvExtraName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraName == null) {
        break missingId;
      }

      id = R.id.tv_extra_number;
      TextView tvExtraNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraNumber == null) {
        break missingId;
      }

      // All six lookups succeeded; a root of another type than RelativeLayout would throw
      // ClassCastException here.
      return new ItemOrderPayInfoEatraBinding((RelativeLayout) rootView, llTop, tvEndTime,
          tvExtraAmount, tvExtraCount, tvExtraName, tvExtraNumber);
    }
    // If, say, tv_extra_count were the first absent view, the message would end in
    // id/tv_extra_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
