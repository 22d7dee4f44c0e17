/*
 * Gives typed access to the item_table_info layout, whose RelativeLayout root is also exposed as
 * llTableInfo. The other children are an ImageView, a SimpleTimerView and five TextViews. inflate
 * builds the tree and hands the root to bind. bind checks the seven children in a fixed order, and
 * either returns a binding with every field non-null or throws naming the first missing id.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.SimpleTimerView;
import com.selvero.xyxpos.table.R;

public final class ItemTableInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPc;

  /**
   * The same object as rootView; bind fills it by casting the root, so it is never looked up or
   * reported missing.
   */
  @NonNull
  public final RelativeLayout llTableInfo;

  /**
   * SimpleTimerView is a project view class; the lookup casts to it, so another view class under
   * R.id.tv_duraction fails with ClassCastException.
   */
  @NonNull
  public final SimpleTimerView tvDuraction;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReserveTime;

  @NonNull
  public final TextView tvTableDetail;

  @NonNull
  public final TextView tvTableName;

  /**
   * Private, so instances come only from bind once all seven lookups have succeeded.
   */
  private ItemTableInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPc,
      @NonNull RelativeLayout llTableInfo, @NonNull SimpleTimerView tvDuraction,
      @NonNull TextView tvPersonCount, @NonNull TextView tvPrice, @NonNull TextView tvReserveTime,
      @NonNull TextView tvTableDetail, @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.ivPc = ivPc;
    this.llTableInfo = llTableInfo;
    this.tvDuraction = tvDuraction;
    this.tvPersonCount = tvPersonCount;
    this.tvPrice = tvPrice;
    this.tvReserveTime = tvReserveTime;
    this.tvTableDetail = tvTableDetail;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. The parent only supplies layout params, and
    // attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.item_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is stored before each lookup so a break reports that view. If tv_price and tv_table_name
    // are both absent, tv_price is checked first and is reported.
    missingId: {
      id = R.id.iv_pc;
      ImageView ivPc = ViewBindings.findChildViewById(rootView, id);
      if (ivPc == null) {
        break missingId;
      }

      // Not a lookup: id still holds R.id.iv_pc, but it is reassigned before the next break.
      RelativeLayout llTableInfo = (RelativeLayout) rootView;

      id = R.id.tv_duraction;
      SimpleTimerView tvDuraction = ViewBindings.findChildViewById(rootView, id);
      if (tvDuraction == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time;
      TextView tvReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTime == null) {
        break missingId;
      }

      id = R.id.tv_table_detail;
      TextView tvTableDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDetail == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemTableInfoBinding((RelativeLayout) rootView, ivPc, llTableInfo, tvDuraction,
          tvPersonCount, tvPrice, tvReserveTime, tvTableDetail, tvTableName);
    }
    // Reached only through a break; the message carries the full resource name, for example one
    // ending in id/tv_duraction when the timer view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
