/*
 * Binds one row of the reservation detail list. The layout has a RelativeLayout root with a left
 * LinearLayout, nine TextViews and a plain View. inflate creates the tree and calls bind. bind
 * checks the eleven children in order, stops at the first that is absent, and reports it by
 * resource name in a NullPointerException. The resulting fields are final, so a rebound row needs
 * a new binding object.
 */
package com.selvero.xyxpos.reserve.databinding;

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

import com.selvero.xyxpos.reserve.R;

public final class ItemReserveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvEditReserve;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReserveCount;

  @NonNull
  public final TextView tvReserveDetail;

  @NonNull
  public final TextView tvReserveDetailCancel;

  @NonNull
  public final TextView tvReserveTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found before
   * construction.
   */
  private ItemReserveDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLeft,
      @NonNull TextView tvEditReserve, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvReserveCount, @NonNull TextView tvReserveDetail,
      @NonNull TextView tvReserveDetailCancel, @NonNull TextView tvReserveTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTable, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.tvEditReserve = tvEditReserve;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReserveCount = tvReserveCount;
    this.tvReserveDetail = tvReserveDetail;
    this.tvReserveDetailCancel = tvReserveDetailCancel;
    this.tvReserveTime = tvReserveTime;
    this.tvStatus = tvStatus;
    this.tvTable = tvTable;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when attachToParent is true; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reserve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the error path always sees
    // the ID that failed.
    missingId: {
      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_edit_reserve;
      TextView tvEditReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvEditReserve == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reserve_count;
      TextView tvReserveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveCount == null) {
        break missingId;
      }

      id = R.id.tv_reserve_detail;
      TextView tvReserveDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveDetail == null) {
        break missingId;
      }

      id = R.id.tv_reserve_detail_cancel;
      TextView tvReserveDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveDetailCancel == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time;
      TextView tvReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.view_center;
      // viewCenter is kept as a plain View, so the code puts no widget type on it.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException here
      // after all eleven lookups succeed.
      return new ItemReserveDetailBinding((RelativeLayout) rootView, llLeft, tvEditReserve, tvName,
          tvPhone, tvReserveCount, tvReserveDetail, tvReserveDetailCancel, tvReserveTime, tvStatus,
          tvTable, viewCenter);
    }
    // Reports the first missing child by its resource name, for example tv_status when the lookups
    // before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
