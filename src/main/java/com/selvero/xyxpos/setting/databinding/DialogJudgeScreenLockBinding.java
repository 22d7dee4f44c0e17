/*
 * Gives typed access to the dialog_judge_screen_lock layout's password row and lock switch.
 * inflate builds the view tree and passes it to bind, or a caller can call bind on a tree inflated
 * elsewhere. Both routes end in the same id lookups, so a layout missing either id fails with a
 * NullPointerException naming it.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

public final class DialogJudgeScreenLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChangeLockPassword;

  @NonNull
  public final SwitchButton sbLockScreen;

  private DialogJudgeScreenLockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChangeLockPassword, @NonNull SwitchButton sbLockScreen) {
    this.rootView = rootView;
    this.rlChangeLockPassword = rlChangeLockPassword;
    this.sbLockScreen = sbLockScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJudgeScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJudgeScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the lines below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_judge_screen_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJudgeScreenLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_change_lock_password;
      RelativeLayout rlChangeLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeLockPassword == null) {
        break missingId;
      }

      id = R.id.sb_lock_screen;
      SwitchButton sbLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (sbLockScreen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogJudgeScreenLockBinding((LinearLayout) rootView, rlChangeLockPassword,
          sbLockScreen);
    }
    // id still holds the last id tried, so if only the switch is absent the message names
    // sb_lock_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
