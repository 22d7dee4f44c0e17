/*
 * Wraps the view_self_language layout, whose root is a SelfLanguageView, in typed fields for a
 * center view, a RecyclerView list, a LoadingButton and a title text. The inflate overloads build
 * the layout and pass the root to bind. bind searches the four children in a fixed order. It stops
 * at the first one missing and throws a NullPointerException with that view's resource name.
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
import com.selvero.xyxpos.setting.view.SelfLanguageView;

public final class ViewSelfLanguageBinding implements ViewBinding {
  @NonNull
  private final SelfLanguageView rootView;

  /**
   * Typed as plain View, so any view class under center_view satisfies the binding.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final RecyclerView rvSelfLanguage;

  @NonNull
  public final LoadingButton tvRefreshConfig;

  @NonNull
  public final TextView tvTitle;

  private ViewSelfLanguageBinding(@NonNull SelfLanguageView rootView, @NonNull View centerView,
      @NonNull RecyclerView rvSelfLanguage, @NonNull LoadingButton tvRefreshConfig,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.rvSelfLanguage = rvSelfLanguage;
    this.tvRefreshConfig = tvRefreshConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SelfLanguageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to addView below. That step requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_self_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view. With center_view
    // present but both rv_self_language and tv_title absent, the message names rv_self_language.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.rv_self_language;
      RecyclerView rvSelfLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelfLanguage == null) {
        break missingId;
      }

      id = R.id.tv_refresh_config;
      // The value is assigned directly as LoadingButton, so the view under tv_refresh_config must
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

      // The root is cast to SelfLanguageView only after all four children are found. Any other
      // root class throws ClassCastException here.
      return new ViewSelfLanguageBinding((SelfLanguageView) rootView, centerView, rvSelfLanguage,
          tvRefreshConfig, tvTitle);
    }
    // This is reached only by a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
