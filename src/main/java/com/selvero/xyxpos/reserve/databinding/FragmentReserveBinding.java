/*
 * Binds the main reserve fragment layout: a RelativeLayout root with a phone search field, a left
 * panel, three recycler views and five text views. inflate builds the tree and calls bind. bind
 * looks up the ten children one after another and throws a NullPointerException naming the first
 * one it cannot find. A binding is returned only when every lookup succeeds, so no field is ever
 * null.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.reserve.R;

/**
 * Each public field is final and fixed when bind runs; to rebind after the layout changes, call
 * bind again on the new root.
 */
public final class FragmentReserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhoneSearch;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final BaseRecyclerView rvDate;

  @NonNull
  public final BaseRecyclerView rvReserveDetail;

  @NonNull
  public final BaseRecyclerView rvReserveTime;

  @NonNull
  public final TextView tvAddReserve;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvMonthInfo;

  @NonNull
  public final TextView tvReback;

  @NonNull
  public final TextView tvReserveTitle;

  private FragmentReserveBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhoneSearch,
      @NonNull LinearLayout llLeft, @NonNull BaseRecyclerView rvDate,
      @NonNull BaseRecyclerView rvReserveDetail, @NonNull BaseRecyclerView rvReserveTime,
      @NonNull TextView tvAddReserve, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvMonthInfo, @NonNull TextView tvReback, @NonNull TextView tvReserveTitle) {
    this.rootView = rootView;
    this.etPhoneSearch = etPhoneSearch;
    this.llLeft = llLeft;
    this.rvDate = rvDate;
    this.rvReserveDetail = rvReserveDetail;
    this.rvReserveTime = rvReserveTime;
    this.tvAddReserve = tvAddReserve;
    this.tvDetailTitle = tvDetailTitle;
    this.tvMonthInfo = tvMonthInfo;
    this.tvReback = tvReback;
    this.tvReserveTitle = tvReserveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below runs only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id always holds the ID of the lookup
    // in progress, which the error path below reads after a break.
    missingId: {
      id = R.id.et_phone_search;
      EditText etPhoneSearch = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneSearch == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rv_date;
      // rvDate, rvReserveDetail and rvReserveTime must all be BaseRecyclerView in the layout; the
      // generic lookup returns the found view as the declared type, so a view of another type
      // fails when it is first used as that type.
      BaseRecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_reserve_detail;
      BaseRecyclerView rvReserveDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvReserveDetail == null) {
        break missingId;
      }

      id = R.id.rv_reserve_time;
      BaseRecyclerView rvReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (rvReserveTime == null) {
        break missingId;
      }

      id = R.id.tv_add_reserve;
      TextView tvAddReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReserve == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_info;
      TextView tvMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInfo == null) {
        break missingId;
      }

      id = R.id.tv_reback;
      TextView tvReback = ViewBindings.findChildViewById(rootView, id);
      if (tvReback == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type fails here even
      // though every child was found.
      return new FragmentReserveBinding((RelativeLayout) rootView, etPhoneSearch, llLeft, rvDate,
          rvReserveDetail, rvReserveTime, tvAddReserve, tvDetailTitle, tvMonthInfo, tvReback,
          tvReserveTitle);
    }
    // Builds the message from the resource name of the last ID tried, for example tv_reback if the
    // first eight lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
