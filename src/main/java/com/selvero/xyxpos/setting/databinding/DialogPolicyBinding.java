/*
 * Gives typed access to the dialog_policy layout: a radio group with three print-policy buttons, a
 * front switch, a title, a combo row and an included judge view. bind checks eight ids in a fixed
 * order and stops at the first one missing. The included view is found as a plain View and wrapped
 * by ViewJudgeBinding.bind, which runs only after all eight ids here were found. inflate adds
 * inflation and optional attaching in front of bind.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout kdsEachCombo;

  @NonNull
  public final RadioButton rbEach;

  @NonNull
  public final RadioButton rbPrintAll;

  @NonNull
  public final RadioButton rbPrintSelected;

  @NonNull
  public final RadioGroup rgPolicy;

  @NonNull
  public final SwitchButton sbFront;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout kdsEachCombo, @NonNull RadioButton rbEach,
      @NonNull RadioButton rbPrintAll, @NonNull RadioButton rbPrintSelected,
      @NonNull RadioGroup rgPolicy, @NonNull SwitchButton sbFront, @NonNull TextView tvTitle,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.kdsEachCombo = kdsEachCombo;
    this.rbEach = rbEach;
    this.rbPrintAll = rbPrintAll;
    this.rbPrintSelected = rbPrintSelected;
    this.rgPolicy = rgPolicy;
    this.sbFront = sbFront;
    this.tvTitle = tvTitle;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the common case for a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so the parent only supplies layout params at this
    // point.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kds_each_combo;
      RelativeLayout kdsEachCombo = ViewBindings.findChildViewById(rootView, id);
      if (kdsEachCombo == null) {
        break missingId;
      }

      id = R.id.rb_each;
      RadioButton rbEach = ViewBindings.findChildViewById(rootView, id);
      if (rbEach == null) {
        break missingId;
      }

      id = R.id.rb_print_all;
      RadioButton rbPrintAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintAll == null) {
        break missingId;
      }

      id = R.id.rb_print_selected;
      RadioButton rbPrintSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintSelected == null) {
        break missingId;
      }

      id = R.id.rg_policy;
      RadioGroup rgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rgPolicy == null) {
        break missingId;
      }

      id = R.id.sb_front;
      SwitchButton sbFront = ViewBindings.findChildViewById(rootView, id);
      if (sbFront == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The include is found by its include id and typed only as View, since its children are
      // resolved by ViewJudgeBinding rather than here.
      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // An exception thrown inside ViewJudgeBinding.bind is not caught here and reaches the caller
      // directly, not through the missingId message below.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // Casting to RelativeLayout requires the layout's root element to be a RelativeLayout.
      return new DialogPolicyBinding((RelativeLayout) rootView, kdsEachCombo, rbEach, rbPrintAll,
          rbPrintSelected, rgPolicy, sbFront, tvTitle, binding_viewJudge);
    }
    // If rg_policy is absent, id was last set to R.id.rg_policy, so the message names rg_policy
    // although the four views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
