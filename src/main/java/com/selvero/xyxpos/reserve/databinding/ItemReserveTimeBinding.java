/*
 * Binds one time-slot item: a LinearLayout root that is also exposed as llReserveTime, holding a
 * detail text and a time text. bind takes the root without any lookup and then finds the two
 * TextViews in order. If either is missing, it throws a NullPointerException naming that ID.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.reserve.R;

public final class ItemReserveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReserveTime;

  @NonNull
  public final TextView tvReserveDetail;

  @NonNull
  public final TextView tvTime;

  private ItemReserveTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReserveTime, @NonNull TextView tvReserveDetail,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llReserveTime = llReserveTime;
    this.tvReserveDetail = tvReserveDetail;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reserve_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as llReserveTime, so this cast is the only check on it; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout llReserveTime = (LinearLayout) rootView;
      id = R.id.tv_reserve_detail;
      TextView tvReserveDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and llReserveTime refer to the same object, so changes made through either field
      // show in both.
      return new ItemReserveTimeBinding((LinearLayout) rootView, llReserveTime, tvReserveDetail,
          tvTime);
    }
    // Only tv_reserve_detail or tv_time can be named here, since those are the only IDs this
    // method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
