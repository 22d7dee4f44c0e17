/*
 * Binds dialog_status, a RelativeLayout holding a status image, a LinearLayout ll_status and two
 * TextViews. inflate creates the tree and bind looks up iv_status, ll_status, tv_status and
 * tv_sub_status in that order. bind builds the instance only when all four are found. Otherwise it
 * throws a NullPointerException naming the first missing ID, so every field of a returned binding
 * refers to a live view.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStatus;

  private DialogStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatus, @NonNull TextView tvStatus, @NonNull TextView tvSubStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvSubStatus = tvSubStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only supplies layout params, and the addView below attaches
    // the root when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the ID in the error is always the one whose view
    // was absent. For example, if iv_status and ll_status are found and tv_status is missing, the
    // message ends with tv_status's resource name.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_status;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A root of another class would fail with a
      // ClassCastException after all four lookups had succeeded.
      return new DialogStatusBinding((RelativeLayout) rootView, ivStatus, llStatus, tvStatus,
          tvSubStatus);
    }
    // This is reached only by a break. getResourceName gives the package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
