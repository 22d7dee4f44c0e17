/*
 * Holds typed references to the views of the item_printer_device layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on an existing root; it resolves each required child by id and
 * throws a NullPointerException naming the first id it cannot find. The root RelativeLayout is
 * also published as rlDeviceDetail, so that field and getRoot return the same object.
 */
package com.selvero.xyxpos.setting.databinding;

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

import com.selvero.xyxpos.library.view.MultipleTextViewGroup;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

public final class ItemPrinterDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrinterDeviceAdd;

  @NonNull
  public final ImageView ivPrinterType;

  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final MultipleTextViewGroup multiActions;

  @NonNull
  public final RelativeLayout rlDeviceDetail;

  @NonNull
  public final SwitchButton sbOpen;

  @NonNull
  public final TextView tvPaperWidth;

  @NonNull
  public final TextView tvPrinterName;

  private ItemPrinterDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrinterDeviceAdd, @NonNull ImageView ivPrinterType,
      @NonNull RelativeLayout llDetail, @NonNull MultipleTextViewGroup multiActions,
      @NonNull RelativeLayout rlDeviceDetail, @NonNull SwitchButton sbOpen,
      @NonNull TextView tvPaperWidth, @NonNull TextView tvPrinterName) {
    this.rootView = rootView;
    this.ivPrinterDeviceAdd = ivPrinterDeviceAdd;
    this.ivPrinterType = ivPrinterType;
    this.llDetail = llDetail;
    this.multiActions = multiActions;
    this.rlDeviceDetail = rlDeviceDetail;
    this.sbOpen = sbOpen;
    this.tvPaperWidth = tvPaperWidth;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the inflater build layout params suited to
    // it, while the adding is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_printer_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails at
    // inflate time.
    return bind(root);
  }

  @NonNull
  public static ItemPrinterDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // Lookups run in a fixed order and stop at the first miss. When several views are absent, only
    // the first in this order is reported, starting with iv_printer_device_add.
    missingId: {
      id = R.id.iv_printer_device_add;
      ImageView ivPrinterDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterDeviceAdd == null) {
        break missingId;
      }

      id = R.id.iv_printer_type;
      ImageView ivPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterType == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      RelativeLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.multi_actions;
      MultipleTextViewGroup multiActions = ViewBindings.findChildViewById(rootView, id);
      if (multiActions == null) {
        break missingId;
      }

      // The root itself plays this role, so there is no lookup and id is not changed here. The
      // cast throws ClassCastException if the root is not a RelativeLayout, before any later id is
      // checked.
      RelativeLayout rlDeviceDetail = (RelativeLayout) rootView;

      id = R.id.sb_open;
      SwitchButton sbOpen = ViewBindings.findChildViewById(rootView, id);
      if (sbOpen == null) {
        break missingId;
      }

      id = R.id.tv_paper_width;
      TextView tvPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWidth == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      return new ItemPrinterDeviceBinding((RelativeLayout) rootView, ivPrinterDeviceAdd,
          ivPrinterType, llDetail, multiActions, rlDeviceDetail, sbOpen, tvPaperWidth,
          tvPrinterName);
    }
    // Example: if every view up to sb_open is found but tv_paper_width is not, id still holds
    // R.id.tv_paper_width, and the message ends with its resource name in
    // package:id/tv_paper_width form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
