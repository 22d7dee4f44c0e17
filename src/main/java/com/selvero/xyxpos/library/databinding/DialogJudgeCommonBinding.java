/*
 * Binds the dialog_judge_common layout, a LinearLayout root with two TextViews and an included
 * section wrapped as a ViewJudgeBinding. inflate builds the views and hands the root to bind. bind
 * finds the three IDs in order, creates the nested binding and then the outer one; a missing ID
 * stops it with an exception naming that ID.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogJudgeCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeConfig;

  @NonNull
  public final TextView tvChangeTitle;

  /**
   * Nested binding over the included section; the section's own views are reached through this
   * field.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogJudgeCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChangeConfig,
      @NonNull TextView tvChangeTitle, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.tvChangeConfig = tvChangeConfig;
    this.tvChangeTitle = tvChangeTitle;
    this.viewJudge = viewJudge;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJudgeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJudgeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the separate addView attaches the root, and it throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_judge_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJudgeCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks to the throw with id set to the failed lookup. For example, with no
    // tv_change_title, id names it and view_judge is never searched.
    missingId: {
      id = R.id.tv_change_config;
      TextView tvChangeConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeConfig == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogJudgeCommonBinding((LinearLayout) rootView, tvChangeConfig, tvChangeTitle,
          binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
