/*
 * Holds typed references to a status row: a LinearLayout root with a plain View and a TextView.
 * The inflate overloads build the row from item_table_status and pass it to bind. bind looks up
 * sv_status, then tv_status, and throws naming the first one missing.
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

public final class ItemTableStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View svStatus;

  @NonNull
  public final TextView tvStatus;

  private ItemTableStatusBinding(@NonNull LinearLayout rootView, @NonNull View svStatus,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.svStatus = svStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the row is attached below only when asked.
    View root = inflater.inflate(R.layout.item_table_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sv_status;
      // The field is typed as View, so any view class with this ID satisfies the lookup.
      View svStatus = ViewBindings.findChildViewById(rootView, id);
      if (svStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemTableStatusBinding((LinearLayout) rootView, svStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
