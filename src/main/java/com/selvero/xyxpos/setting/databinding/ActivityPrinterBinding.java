/*
 * Binds the activity_printer layout to typed fields: its LinearLayout root, the printer
 * RecyclerView and the title TextView. Both inflate overloads inflate the layout and hand its root
 * to bind, which resolves each child by id and returns a binding only when every required view is
 * present; otherwise it throws a NullPointerException naming the missing id.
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

public final class ActivityPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrinterList;

  @NonNull
  public final TextView tvPrinterTitle;

  private ActivityPrinterBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a non-null
    // parent still shapes its layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first missing view for the
    // message below.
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

      return new ActivityPrinterBinding((LinearLayout) rootView, rvPrinterList, tvPrinterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
