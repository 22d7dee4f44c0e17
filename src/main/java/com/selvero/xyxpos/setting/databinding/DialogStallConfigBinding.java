/*
 * Binds dialog_stall_config, a layout with a title, a detail line, the rv_stall_list RecyclerView,
 * a LoadingButton and a center_view spacer. inflate creates the tree and bind resolves five child
 * views by ID in a fixed order. Between the first and second lookups, bind takes the root itself
 * as rlAll. The first absent ID ends binding with a NullPointerException that names it, and the
 * root is kept in both rootView and rlAll.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;

public final class DialogStallConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  /**
   * rlAll is the same view as rootView, since bind fills it from the root and not by lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvStallList;

  /**
   * This field holds a LoadingButton even though it is named like a TextView. bind requires
   * tv_refresh_config to be of that class.
   */
  @NonNull
  public final LoadingButton tvRefreshConfig;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  private DialogStallConfigBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvStallList,
      @NonNull LoadingButton tvRefreshConfig, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.rlAll = rlAll;
    this.rvStallList = rvStallList;
    this.tvRefreshConfig = tvRefreshConfig;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStallConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStallConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation. The root joins parent through
    // addView just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stall_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStallConfigBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so a break reports that exact one. For example,
    // if center_view and rv_stall_list are found but tv_refresh_config is not, the message names
    // tv_refresh_config.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // findChildViewById looks only under the root, so the root is cast into rlAll. No id is set
      // for this step because it cannot fail as a missing view.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rv_stall_list;
      RecyclerView rvStallList = ViewBindings.findChildViewById(rootView, id);
      if (rvStallList == null) {
        break missingId;
      }

      id = R.id.tv_refresh_config;
      LoadingButton tvRefreshConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      return new DialogStallConfigBinding((RelativeLayout) rootView, centerView, rlAll, rvStallList,
          tvRefreshConfig, tvTitle, tvTitleDetail);
    }
    // This is reached only through a break. getResourceName expands id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
