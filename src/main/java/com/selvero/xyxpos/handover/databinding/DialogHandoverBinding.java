/*
 * Holds typed references to the dialog_handover layout under its LinearLayout root: the password
 * EditText et_manager_pass and the included judge view wrapped in a ViewJudgeBinding. inflate
 * creates the tree unattached, adds it to the parent when asked, and hands it to bind. bind fails
 * with a NullPointerException naming the first missing id.
 */
package com.selvero.xyxpos.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;

/**
 * 交接管理员密码
 */
public final class DialogHandoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etManagerPass;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogHandoverBinding(@NonNull LinearLayout rootView, @NonNull EditText etManagerPass,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.etManagerPass = etManagerPass;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout parameters resolve against it.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The password field is looked up first and the judge include second, and whichever fails
    // first is the one reported.
    missingId: {
      id = R.id.et_manager_pass;
      EditText etManagerPass = ViewBindings.findChildViewById(rootView, id);
      if (etManagerPass == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogHandoverBinding((LinearLayout) rootView, etManagerPass, binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
