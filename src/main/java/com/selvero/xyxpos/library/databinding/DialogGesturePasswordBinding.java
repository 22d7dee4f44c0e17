/*
 * Binds the dialog_gesture_password layout: a ConstraintLayout root with a close ImageView, a
 * PassWordLayout, ten digit TextViews, a back-input ImageView and four more TextViews for clear,
 * error and two titles. inflate builds the tree, and bind resolves all seventeen IDs in a fixed
 * order. The search stops at the first miss with a NullPointerException that names that resource.
 * The binding only holds direct references to these views; it keeps no other state and has no
 * logic, so reading and updating the views is up to callers.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.password.PassWordLayout;

public final class DialogGesturePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGresurePasswordClose;

  /**
   * A custom view type: the lookup assigns it without a check, so another class under ID password
   * throws ClassCastException in bind.
   */
  @NonNull
  public final PassWordLayout password;

  /**
   * tvNum0 through tvNum9 each map to the layout ID tv_num_ with the same digit; for example,
   * tvNum7 comes from R.id.tv_num_7.
   */
  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvNum7;

  @NonNull
  public final TextView tvNum8;

  @NonNull
  public final TextView tvNum9;

  /**
   * Typed as ImageView, not TextView; the layout must declare tv_num_back_input as an ImageView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvNumBackInput;

  @NonNull
  public final TextView tvPassClear;

  @NonNull
  public final TextView tvPassError;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Arguments arrive in the same order in which bind searched for them, and the constructor is
   * private, so only bind creates instances.
   */
  private DialogGesturePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGresurePasswordClose, @NonNull PassWordLayout password,
      @NonNull TextView tvNum0, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvNum5,
      @NonNull TextView tvNum6, @NonNull TextView tvNum7, @NonNull TextView tvNum8,
      @NonNull TextView tvNum9, @NonNull ImageView tvNumBackInput, @NonNull TextView tvPassClear,
      @NonNull TextView tvPassError, @NonNull TextView tvPassTitle,
      @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.ivGresurePasswordClose = ivGresurePasswordClose;
    this.password = password;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvNumBackInput = tvNumBackInput;
    this.tvPassClear = tvPassClear;
    this.tvPassError = tvPassError;
    this.tvPassTitle = tvPassTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gesture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGesturePasswordBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw can name it. For example, if tv_num_4 is
    // missing, the close icon, password and tvNum0 to tvNum3 were already found, id equals
    // R.id.tv_num_4, and none of the ten IDs after it are searched.
    int id;
    missingId: {
      id = R.id.iv_gresure_password_close;
      ImageView ivGresurePasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGresurePasswordClose == null) {
        break missingId;
      }

      id = R.id.password;
      PassWordLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Digits are looked up in ascending order, so the first absent digit is the one reported.
      id = R.id.tv_num_0;
      TextView tvNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num_5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num_6;
      TextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num_7;
      TextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_num_8;
      TextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum8 == null) {
        break missingId;
      }

      id = R.id.tv_num_9;
      TextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum9 == null) {
        break missingId;
      }

      id = R.id.tv_num_back_input;
      ImageView tvNumBackInput = ViewBindings.findChildViewById(rootView, id);
      if (tvNumBackInput == null) {
        break missingId;
      }

      id = R.id.tv_pass_clear;
      TextView tvPassClear = ViewBindings.findChildViewById(rootView, id);
      if (tvPassClear == null) {
        break missingId;
      }

      id = R.id.tv_pass_error;
      TextView tvPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tv_pass_title;
      TextView tvPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogGesturePasswordBinding((ConstraintLayout) rootView, ivGresurePasswordClose,
          password, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9,
          tvNumBackInput, tvPassClear, tvPassError, tvPassTitle, tvSecondTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
