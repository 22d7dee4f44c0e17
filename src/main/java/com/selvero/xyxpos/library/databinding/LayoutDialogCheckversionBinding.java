/*
 * Binds the layout_dialog_checkversion layout, a RelativeLayout root with fourteen required
 * children: four ImageViews, five TextViews, three LinearLayouts, one RelativeLayout and an
 * AppCompatSeekBar. inflate builds the tree and passes the root to bind, which looks up each child
 * by id in a fixed order and throws on the first absent one. The result keeps every view in a
 * public final field, so callers read and change the views through this object and reach the whole
 * tree through getRoot().
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class LayoutDialogCheckversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttomLinear;

  @NonNull
  public final TextView checkNewVersionName;

  @NonNull
  public final ImageView checkVersionLogo;

  @NonNull
  public final ImageView ivCheckVersionClose;

  @NonNull
  public final ImageView ivChecking;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView later;

  @NonNull
  public final LinearLayout llGetNew;

  @NonNull
  public final LinearLayout llInstall;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView versionDetails;

  /**
   * Private: only bind creates instances, after all fourteen lookups have succeeded.
   */
  private LayoutDialogCheckversionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttomLinear, @NonNull TextView checkNewVersionName,
      @NonNull ImageView checkVersionLogo, @NonNull ImageView ivCheckVersionClose,
      @NonNull ImageView ivChecking, @NonNull ImageView ivCircle, @NonNull TextView later,
      @NonNull LinearLayout llGetNew, @NonNull LinearLayout llInstall,
      @NonNull RelativeLayout rlUpdate, @NonNull AppCompatSeekBar sbProgress,
      @NonNull TextView tvCheckStatus, @NonNull TextView update,
      @NonNull TextView versionDetails) {
    this.rootView = rootView;
    this.buttomLinear = buttomLinear;
    this.checkNewVersionName = checkNewVersionName;
    this.checkVersionLogo = checkVersionLogo;
    this.ivCheckVersionClose = ivCheckVersionClose;
    this.ivChecking = ivChecking;
    this.ivCircle = ivCircle;
    this.later = later;
    this.llGetNew = llGetNew;
    this.llInstall = llInstall;
    this.rlUpdate = rlUpdate;
    this.sbProgress = sbProgress;
    this.tvCheckStatus = tvCheckStatus;
    this.update = update;
    this.versionDetails = versionDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCheckversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCheckversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the manual addView below keeps the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.layout_dialog_checkversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCheckversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; if buttomLinear and later were both
      // missing, the block stops at buttomLinear and only its name is reported.
      id = R.id.buttomLinear;
      LinearLayout buttomLinear = ViewBindings.findChildViewById(rootView, id);
      if (buttomLinear == null) {
        break missingId;
      }

      id = R.id.checkNewVersionName;
      TextView checkNewVersionName = ViewBindings.findChildViewById(rootView, id);
      if (checkNewVersionName == null) {
        break missingId;
      }

      id = R.id.checkVersion_logo;
      ImageView checkVersionLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionLogo == null) {
        break missingId;
      }

      id = R.id.iv_check_version_close;
      ImageView ivCheckVersionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckVersionClose == null) {
        break missingId;
      }

      id = R.id.iv_checking;
      ImageView ivChecking = ViewBindings.findChildViewById(rootView, id);
      if (ivChecking == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.ll_get_new;
      LinearLayout llGetNew = ViewBindings.findChildViewById(rootView, id);
      if (llGetNew == null) {
        break missingId;
      }

      id = R.id.ll_install;
      LinearLayout llInstall = ViewBindings.findChildViewById(rootView, id);
      if (llInstall == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      // The result is assigned as an AppCompatSeekBar, so a view of another class under
      // sb_progress throws ClassCastException here instead of the missing-id error.
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.versionDetails;
      TextView versionDetails = ViewBindings.findChildViewById(rootView, id);
      if (versionDetails == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast requires a RelativeLayout.
      return new LayoutDialogCheckversionBinding((RelativeLayout) rootView, buttomLinear,
          checkNewVersionName, checkVersionLogo, ivCheckVersionClose, ivChecking, ivCircle, later,
          llGetNew, llInstall, rlUpdate, sbProgress, tvCheckStatus, update, versionDetails);
    }
    // Every break jumps here with id set to the lookup that failed; getResourceName converts it to
    // the full resource name, e.g. the one ending in id/rl_update, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
