/*
 * Binds the dialog_clear layout, a RelativeLayout root holding two TextViews and an included
 * section wrapped as a ViewJudgeBinding. inflate builds the tree and calls bind, which looks up
 * the three IDs in order and only then builds the binding. The first missing ID ends the search
 * with an exception that names it.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogClearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDefaultMode;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogClearBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDefaultMode,
      @NonNull TextView tvDescribe, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.tvDefaultMode = tvDefaultMode;
    this.tvDescribe = tvDescribe;
    this.viewJudge = viewJudge;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; addView does the attaching, and it fails when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_default_mode;
      TextView tvDefaultMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMode == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Found as a plain View because ViewJudgeBinding.bind wraps the include next, instead of the
      // view being stored directly.
      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogClearBinding((RelativeLayout) rootView, tvDefaultMode, tvDescribe,
          binding_viewJudge);
    }
    // id still holds the last searched ID here. For example, a missing tv_describe yields its
    // resource name, and view_judge is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
