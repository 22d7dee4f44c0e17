/*
 * Ties the member activity layout to typed fields. inflate builds the view tree from
 * activity_member and passes its root to bind, which finds the FrameLayout and the title TextView
 * by id; the private constructor just stores them.
 */
package com.selvero.xyxpos.member.databinding;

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

import com.selvero.xyxpos.member.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMember;

  @NonNull
  public final TextView tvMemberModuleTitle;

  private ActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMember,
      @NonNull TextView tvMemberModuleTitle) {
    this.rootView = rootView;
    this.flMember = flMember;
    this.tvMemberModuleTitle = tvMemberModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. Attaching happens below, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // If both views are missing, only fl_member is reported because it is checked first.
    missingId: {
      id = R.id.fl_member;
      FrameLayout flMember = ViewBindings.findChildViewById(rootView, id);
      if (flMember == null) {
        break missingId;
      }

      id = R.id.tv_member_module_title;
      TextView tvMemberModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberModuleTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMemberBinding((LinearLayout) rootView, flMember, tvMemberModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
