/*
 * Gives typed access to the dialog_printer layout, a LinearLayout holding a printer list and its
 * title. inflate builds the tree without attaching, optionally adds it to the parent, and passes
 * it to bind. bind resolves the list and then the title by id and fails on the first one absent
 * with a NullPointerException naming it.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrinterList;

  @NonNull
  public final TextView tvPrinterTitle;

  private DialogPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrinterList, @NonNull TextView tvPrinterTitle) {
    this.rootView = rootView;
    this.rvPrinterList = rvPrinterList;
    this.tvPrinterTitle = tvPrinterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.dialog_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_printer_list;
      RecyclerView rvPrinterList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterList == null) {
        break missingId;
      }

      id = R.id.tv_printer_title;
      TextView tvPrinterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DialogPrinterBinding((LinearLayout) rootView, rvPrinterList, tvPrinterTitle);
    }
    // id is whichever id was last assigned, so a missing title yields tv_printer_title even though
    // the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
