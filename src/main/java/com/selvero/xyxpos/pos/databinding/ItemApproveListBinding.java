/*
 * Binds the item_approve_list row layout used for each entry of the approval list. inflate creates
 * the row unattached, optionally adds it to a parent, and calls bind. bind checks the arrow icon,
 * the audit-type and desk-name texts and the SimpleTimerView in that order, and throws
 * NullPointerException naming the first one missing. The row root doubles as rlApprove, the view
 * whose id the approval dialog's click handler tests.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.SimpleTimerView;
import com.selvero.xyxpos.pos.R;

public final class ItemApproveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final TextView tvAuditType;

  @NonNull
  public final TextView tvDeskName;

  @NonNull
  public final SimpleTimerView tvDuration;

  private ItemApproveListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull RelativeLayout rlApprove, @NonNull TextView tvAuditType,
      @NonNull TextView tvDeskName, @NonNull SimpleTimerView tvDuration) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.rlApprove = rlApprove;
    this.tvAuditType = tvAuditType;
    this.tvDeskName = tvDeskName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the row root. That root is also the value
    // exposed as rlApprove.
    View root = inflater.inflate(R.layout.item_approve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the last assigned id to the error path below.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // No lookup is made here. rlApprove is the root view itself, so it and getRoot() return the
      // same RelativeLayout and it can never be missing.
      RelativeLayout rlApprove = (RelativeLayout) rootView;

      id = R.id.tv_audit_type;
      TextView tvAuditType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditType == null) {
        break missingId;
      }

      id = R.id.tv_desk_name;
      TextView tvDeskName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // tvDuration is found as a SimpleTimerView, so the layout must declare that class under
      // tv_duration.
      SimpleTimerView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both the rootView field and rlApprove hold one
      // object.
      return new ItemApproveListBinding((RelativeLayout) rootView, ivNext, rlApprove, tvAuditType,
          tvDeskName, tvDuration);
    }
    // Only reached through a break, when id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
