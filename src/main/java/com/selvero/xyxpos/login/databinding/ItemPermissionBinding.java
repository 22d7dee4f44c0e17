/*
 * Binds a layout with a ConstraintLayout root and two text views, tv_checked_status and
 * tv_permission_name, to final fields. Both inflate overloads end in bind, which looks the two
 * views up in that order, throws naming the first missing id, and only then casts the root.
 */
package com.selvero.xyxpos.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.login.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheckedStatus;

  @NonNull
  public final TextView tvPermissionName;

  private ItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCheckedStatus, @NonNull TextView tvPermissionName) {
    this.rootView = rootView;
    this.tvCheckedStatus = tvCheckedStatus;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind; parent, if given, only
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_checked_status;
      TextView tvCheckedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedStatus == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing view is reported before a wrong root
      // type would throw ClassCastException.
      return new ItemPermissionBinding((ConstraintLayout) rootView, tvCheckedStatus,
          tvPermissionName);
    }
    // If only tv_permission_name is absent, id still holds its value, so the message ends with
    // id/tv_permission_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
