/*
 * Binds pop_ignore, cancel and reboot buttons plus an inner LinearLayout popLayout under a
 * RelativeLayout root. inflate creates the tree and calls bind, which looks up btn_cancel,
 * btn_reboot and pop_layout in that order. bind throws a NullPointerException naming the first
 * missing id; otherwise it casts the root and returns the holder.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class PopIgnoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final LinearLayout popLayout;

  private PopIgnoreBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnReboot, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReboot = btnReboot;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIgnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pop_ignore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIgnoreBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // Example: if btn_cancel is found but btn_reboot and pop_layout are both missing, the block
    // exits with id at R.id.btn_reboot, and only that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a RelativeLayout type mismatch surfaces as
      // ClassCastException only when every child exists.
      return new PopIgnoreBinding((RelativeLayout) rootView, btnCancel, btnReboot, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
