/*
 * Binds the view_dialog_title layout, exposing its close image and title label as fields. inflate
 * hands the new view to bind, which looks up both children by ID and returns a binding only if
 * both exist.
 */
package com.selvero.xyxpos.library.databinding;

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

import com.selvero.xyxpos.library.R;

public final class ViewDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogTitleClose;

  @NonNull
  public final TextView tvDialogTitle;

  private ViewDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogTitleClose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogTitleClose = ivDialogTitleClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below runs when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTitleBinding bind(@NonNull View rootView) {
    int id;
    // The close image is looked up first, so if both views are missing the error names
    // iv_dialog_title_close.
    missingId: {
      id = R.id.iv_dialog_title_close;
      ImageView ivDialogTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTitleClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ViewDialogTitleBinding((RelativeLayout) rootView, ivDialogTitleClose,
          tvDialogTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
