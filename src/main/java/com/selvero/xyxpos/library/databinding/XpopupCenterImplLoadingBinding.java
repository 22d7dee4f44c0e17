/*
 * Binds the _xpopup_center_impl_loading layout: a LinearLayout root holding a ProgressBar, a
 * LoadingView and a title text view. inflate creates the tree and calls bind, which requires all
 * three children and reports the first missing one by resource name.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

import xpopup.widget.LoadingView;

public final class XpopupCenterImplLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * loadProgress and loadview are both bound as required fields, so the layout must contain each
   * of them.
   */
  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LoadingView loadview;

  @NonNull
  public final TextView tvTitle;

  private XpopupCenterImplLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadProgress, @NonNull LoadingView loadview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loadProgress = loadProgress;
    this.loadview = loadview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCenterImplLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCenterImplLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_center_impl_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCenterImplLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing ID. For
    // example, a layout lacking loadview stops at the second check: the message names loadview,
    // and tv_title is never checked.
    missingId: {
      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.loadview;
      LoadingView loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopupCenterImplLoadingBinding((LinearLayout) rootView, loadProgress, loadview,
          tvTitle);
    }
    // Resolving the ID to a name uses the root's Resources, which the root view already holds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
