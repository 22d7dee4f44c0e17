/*
 * Binds the activity_table layout: a root LinearLayout plus a FrameLayout and a TextView found by
 * id. Both inflate overloads end in bind, which either returns a binding holding every view or
 * throws naming the first id it could not find.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class ActivityTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTable;

  @NonNull
  public final TextView tvTableModuleTitle;

  private ActivityTableBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTable,
      @NonNull TextView tvTableModuleTitle) {
    this.rootView = rootView;
    this.flTable = flTable;
    this.tvTableModuleTitle = tvTableModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually. This means attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so breaking out of the block leaves id holding the
    // view that was missing. fl_table is checked first and is the one reported if both views are
    // absent.
    missingId: {
      id = R.id.fl_table;
      FrameLayout flTable = ViewBindings.findChildViewById(rootView, id);
      if (flTable == null) {
        break missingId;
      }

      id = R.id.tv_table_module_title;
      TextView tvTableModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableModuleTitle == null) {
        break missingId;
      }

      return new ActivityTableBinding((LinearLayout) rootView, flTable, tvTableModuleTitle);
    }
    // Turns the numeric id into its resource name for the message, so a missing title reads as
    // package:id/tv_table_module_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
