/*
 * Binds the three child views of one permission screen layout to final fields, either by inflating
 * the layout or by wrapping an existing tree with bind. Both inflate overloads end in bind, which
 * looks up rv_permission, tv_agree_permission_ensure and tv_to_setting_view in that order and
 * throws at the first one missing, naming its resource. The root is cast to ConstraintLayout
 * rather than looked up, and is reachable only through getRoot.
 */
package com.selvero.xyxpos.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.login.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvAgreePermissionEnsure;

  /**
   * Typed as plain View, so callers cast it before using any subclass methods.
   */
  @NonNull
  public final View tvToSettingView;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPermission, @NonNull TextView tvAgreePermissionEnsure,
      @NonNull View tvToSettingView) {
    this.rootView = rootView;
    this.rvPermission = rvPermission;
    this.tvAgreePermissionEnsure = tvAgreePermissionEnsure;
    this.tvToSettingView = tvToSettingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind always receives the layout's own root;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_agree_permission_ensure;
      TextView tvAgreePermissionEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePermissionEnsure == null) {
        break missingId;
      }

      id = R.id.tv_to_setting_view;
      View tvToSettingView = ViewBindings.findChildViewById(rootView, id);
      if (tvToSettingView == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, rvPermission,
          tvAgreePermissionEnsure, tvToSettingView);
    }
    // For example, if only tv_to_setting_view is absent, id still holds its value and the message
    // ends with id/tv_to_setting_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
