/*
 * Holds typed references to a table-type row: a LinearLayout root, also exposed as llTableType,
 * and one TextView. The inflate overloads build the row from item_table_type and pass it to bind.
 * bind casts the root, looks up tv_status_type, and throws if it is absent.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class ItemTableTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llTableType;

  @NonNull
  public final TextView tvStatusType;

  private ItemTableTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTableType, @NonNull TextView tvStatusType) {
    this.rootView = rootView;
    this.llTableType = llTableType;
    this.tvStatusType = tvStatusType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the row when asked.
    View root = inflater.inflate(R.layout.item_table_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the lookup.
      LinearLayout llTableType = (LinearLayout) rootView;

      id = R.id.tv_status_type;
      TextView tvStatusType = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusType == null) {
        break missingId;
      }

      return new ItemTableTypeBinding((LinearLayout) rootView, llTableType, tvStatusType);
    }
    // With only one lookup, id can only hold tv_status_type when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
