/*
 * View binding for the activity_new_pos_main layout. inflate loads the layout, and bind looks up
 * twelve child views in field order, then wraps them with the ConstraintLayout root in a holder
 * whose fields are final. The first id that is not found stops the lookups and raises
 * NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.transformerslayout.TransformersLayout;
import com.selvero.xyxpos.library.view.BatteryView;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.pos.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and each field is set
 * once.
 */
public final class ActivityNewPosMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivEmployeeHeader;

  /**
   * findChildViewById is generic and the view type comes from the assignment, so a view of another
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final BatteryView ivEnergyStatus;

  @NonNull
  public final ImageView ivNetWorkStatus;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPushStatus;

  @NonNull
  public final QMUIRadiusImageView ivShopHeader;

  @NonNull
  public final TransformersLayout tlMainCard;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvModeType;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextClock tvTime;

  /**
   * Declared as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewModeType;

  private ActivityNewPosMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivEmployeeHeader, @NonNull BatteryView ivEnergyStatus,
      @NonNull ImageView ivNetWorkStatus, @NonNull ImageView ivNotice,
      @NonNull ImageView ivPushStatus, @NonNull QMUIRadiusImageView ivShopHeader,
      @NonNull TransformersLayout tlMainCard, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvModeType, @NonNull TextView tvShopName, @NonNull TextClock tvTime,
      @NonNull View viewModeType) {
    this.rootView = rootView;
    this.ivEmployeeHeader = ivEmployeeHeader;
    this.ivEnergyStatus = ivEnergyStatus;
    this.ivNetWorkStatus = ivNetWorkStatus;
    this.ivNotice = ivNotice;
    this.ivPushStatus = ivPushStatus;
    this.ivShopHeader = ivShopHeader;
    this.tlMainCard = tlMainCard;
    this.tvEmployeeName = tvEmployeeName;
    this.tvModeType = tvModeType;
    this.tvShopName = tvShopName;
    this.tvTime = tvTime;
    this.viewModeType = viewModeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPosMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root for the caller to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPosMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_new_pos_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPosMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to the single throw while id still names
    // the view that was not found.
    missingId: {
      id = R.id.iv_employee_header;
      QMUIRadiusImageView ivEmployeeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeHeader == null) {
        break missingId;
      }

      id = R.id.iv_energy_status;
      BatteryView ivEnergyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyStatus == null) {
        break missingId;
      }

      id = R.id.iv_net_work_status;
      ImageView ivNetWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetWorkStatus == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_push_status;
      ImageView ivPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStatus == null) {
        break missingId;
      }

      id = R.id.iv_shop_header;
      QMUIRadiusImageView ivShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHeader == null) {
        break missingId;
      }

      id = R.id.tl_main_card;
      TransformersLayout tlMainCard = ViewBindings.findChildViewById(rootView, id);
      if (tlMainCard == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_mode_type;
      TextView tvModeType = ViewBindings.findChildViewById(rootView, id);
      if (tvModeType == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // tv_time appears in desk_layout_cashier as well; lookups are scoped to this root, so the
      // two never clash.
      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_mode_type;
      View viewModeType = ViewBindings.findChildViewById(rootView, id);
      if (viewModeType == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewPosMainBinding((ConstraintLayout) rootView, ivEmployeeHeader,
          ivEnergyStatus, ivNetWorkStatus, ivNotice, ivPushStatus, ivShopHeader, tlMainCard,
          tvEmployeeName, tvModeType, tvShopName, tvTime, viewModeType);
    }
    // getResourceName gives the full name of the missing id, such as the package, type and entry,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
