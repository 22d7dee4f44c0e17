/*
 * Binds the change-status dialog layout. inflate creates the RelativeLayout tree and hands it to
 * bind, which resolves the remark EditText, the title TextView and the view_judge child. That last
 * child is passed through ViewJudgeBinding.bind, so the field holds a nested binding instead of a
 * plain view. Lookups run in field order and stop at the first missing id, whose name becomes the
 * exception message.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.member.R;

public final class DialogChangeStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDisableRemark;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogChangeStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDisableRemark, @NonNull TextView tvChangeTitle,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.etDisableRemark = etDisableRemark;
    this.tvChangeTitle = tvChangeTitle;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params (attachToRoot false). Attaching happens once, below,
    // and only when attachToParent is true; a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_disable_remark;
      EditText etDisableRemark = ViewBindings.findChildViewById(rootView, id);
      if (etDisableRemark == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      // view_judge is fetched as a plain View because only ViewJudgeBinding.bind needs it. That
      // call runs before the constructor, so any exception it raises propagates out of this bind
      // as well.
      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogChangeStatusBinding((RelativeLayout) rootView, etDisableRemark,
          tvChangeTitle, binding_viewJudge);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
