/*
 * Binds the view_judge layout, exposing its two TextView children, tvJudgeCancel and
 * tvJudgeDialogEnsure, as fields. inflate hands the new view to bind, which finds both by ID and
 * either returns the binding or throws an exception naming the first one missing.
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

public final class ViewJudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJudgeCancel;

  @NonNull
  public final TextView tvJudgeDialogEnsure;

  private ViewJudgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJudgeCancel,
      @NonNull TextView tvJudgeDialogEnsure) {
    this.rootView = rootView;
    this.tvJudgeCancel = tvJudgeCancel;
    this.tvJudgeDialogEnsure = tvJudgeDialogEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below attaches only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.view_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJudgeBinding bind(@NonNull View rootView) {
    int id;
    // tv_judge_cancel is searched first, so if neither view exists the exception names it rather
    // than tv_judge_dialog_ensure.
    missingId: {
      id = R.id.tv_judge_cancel;
      TextView tvJudgeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeCancel == null) {
        break missingId;
      }

      id = R.id.tv_judge_dialog_ensure;
      TextView tvJudgeDialogEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeDialogEnsure == null) {
        break missingId;
      }

      return new ViewJudgeBinding((LinearLayout) rootView, tvJudgeCancel, tvJudgeDialogEnsure);
    }
    // The message is the resource name of id, for example one ending in id/tv_judge_dialog_ensure
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
