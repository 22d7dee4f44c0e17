/*
 * Binds the dialog_printer_select layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the cancel image, the RecyclerView and the title by ID, in that
 * order. Only when all three are found does bind create the instance through the private
 * constructor. The first missing view stops binding with an exception that names its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogPrinterSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvSelectType;

  @NonNull
  public final TextView tvTitle;

  private DialogPrinterSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvSelectType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvSelectType = rvSelectType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent is passed only so the root's layout params can be made
    // from it, and the addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.dialog_printer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterSelectBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out of this block reports exactly the missing view.
    // For example, if iv_cancel is found and rv_select_type is absent, the message ends with the
    // resource name of rv_select_type.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_select_type;
      RecyclerView rvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPrinterSelectBinding((RelativeLayout) rootView, ivCancel, rvSelectType,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
