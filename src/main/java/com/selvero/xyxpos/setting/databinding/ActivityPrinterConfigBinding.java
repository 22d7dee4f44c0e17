/*
 * Binds the activity_printer_config layout, rooted in a RelativeLayout, to fields for its back
 * LinearLayout and a BaseRecyclerView. The one-argument inflate forwards to the three-argument
 * form, which inflates detached, optionally adds the root to the given parent, then calls bind;
 * bind checks the back view first and the list second, failing on the first that is absent.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.setting.R;

public final class ActivityPrinterConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPrinterConfigBack;

  @NonNull
  public final BaseRecyclerView rvPrinter;

  private ActivityPrinterConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPrinterConfigBack, @NonNull BaseRecyclerView rvPrinter) {
    this.rootView = rootView;
    this.llPrinterConfigBack = llPrinterConfigBack;
    this.rvPrinter = rvPrinter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printer_config, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_printer_config_back;
      LinearLayout llPrinterConfigBack = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterConfigBack == null) {
        break missingId;
      }

      id = R.id.rv_printer;
      // findChildViewById is generic, so the BaseRecyclerView type is checked on assignment; a
      // view of another class under this id throws ClassCastException.
      BaseRecyclerView rvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter == null) {
        break missingId;
      }

      return new ActivityPrinterConfigBinding((RelativeLayout) rootView, llPrinterConfigBack,
          rvPrinter);
    }
    // getResourceName turns the saved int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
