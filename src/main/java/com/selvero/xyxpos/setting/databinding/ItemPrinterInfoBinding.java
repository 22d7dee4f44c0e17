/*
 * Wraps the item_printer_info layout, exposing its printer-type image and printer-name label as
 * final fields beside the RelativeLayout root. The inflate overloads create the tree and delegate
 * to bind, which resolves the two children by id. bind either returns the holder or throws a
 * NullPointerException naming the missing id.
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

import com.selvero.xyxpos.setting.R;

public final class ItemPrinterInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrinterType;

  @NonNull
  public final TextView tvPrinterName;

  private ItemPrinterInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrinterType, @NonNull TextView tvPrinterName) {
    this.rootView = rootView;
    this.ivPrinterType = ivPrinterType;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_printer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterInfoBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // iv_printer_type is checked before tv_printer_name, so when both are missing the message
    // names iv_printer_type. When only the label is missing, id has moved on to
    // R.id.tv_printer_name and that name is reported.
    missingId: {
      id = R.id.iv_printer_type;
      ImageView ivPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterType == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      return new ItemPrinterInfoBinding((RelativeLayout) rootView, ivPrinterType, tvPrinterName);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
