/*
 * Wraps the view_stall_config layout, whose root is a StallConfigView, in typed fields. These
 * cover a center view, the stall RecyclerView, a LoadingButton, and the title and title detail
 * texts. The inflate overloads build the layout and end in bind, which can also wrap a root
 * inflated elsewhere. bind checks all five children in a fixed order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore holds every
 * reference.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.StallConfigView;

public final class ViewStallConfigBinding implements ViewBinding {
  @NonNull
  private final StallConfigView rootView;

  /**
   * Declared as plain View, so the layout may use any view class under center_view.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final RecyclerView rvStallList;

  @NonNull
  public final LoadingButton tvRefreshConfig;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  private ViewStallConfigBinding(@NonNull StallConfigView rootView, @NonNull View centerView,
      @NonNull RecyclerView rvStallList, @NonNull LoadingButton tvRefreshConfig,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.rvStallList = rvStallList;
    this.tvRefreshConfig = tvRefreshConfig;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public StallConfigView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStallConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStallConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching. The addView below attaches only when
    // asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_stall_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStallConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id before each search, so the break leaves the first missing view's ID behind.
    // For example, a layout lacking tv_title and tv_title_detail reports tv_title.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.rv_stall_list;
      RecyclerView rvStallList = ViewBindings.findChildViewById(rootView, id);
      if (rvStallList == null) {
        break missingId;
      }

      id = R.id.tv_refresh_config;
      // The result is assigned straight to LoadingButton, so the view under tv_refresh_config must
      // be that class.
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

      // The cast to StallConfigView runs only after all five children are found. A root of another
      // class throws ClassCastException here.
      return new ViewStallConfigBinding((StallConfigView) rootView, centerView, rvStallList,
          tvRefreshConfig, tvTitle, tvTitleDetail);
    }
    // getResourceName turns the ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
