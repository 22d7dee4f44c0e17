/*
 * Binds the views of the dialog_table_refund layout: three radio buttons, their radio group, and a
 * nested binding for the included view_judge view. Both inflate overloads end in bind, which looks
 * up each child by id and stops at the first missing one with a NullPointerException naming it.
 * Before building the instance, bind wraps the view_judge view in its own ViewJudgeBinding.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogTableRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbRefundOne;

  @NonNull
  public final RadioButton rbRefundThree;

  @NonNull
  public final RadioButton rbRefundTwo;

  @NonNull
  public final RadioGroup rgTableRefund;

  /**
   * A binding of its own rather than a raw view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogTableRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbRefundOne, @NonNull RadioButton rbRefundThree,
      @NonNull RadioButton rbRefundTwo, @NonNull RadioGroup rgTableRefund,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.rbRefundOne = rbRefundOne;
    this.rbRefundThree = rbRefundThree;
    this.rbRefundTwo = rbRefundTwo;
    this.rgTableRefund = rgTableRefund;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws a NullPointerException when attachToParent is true and parent is null, because addView
   * is then called on the parent.
   */
  @NonNull
  public static DialogTableRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_table_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableRefundBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found; e.g.
    // when rb_refund_one and rb_refund_three are found but rb_refund_two is not, the message names
    // rb_refund_two.
    int id;
    missingId: {
      id = R.id.rb_refund_one;
      RadioButton rbRefundOne = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundOne == null) {
        break missingId;
      }

      id = R.id.rb_refund_three;
      RadioButton rbRefundThree = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundThree == null) {
        break missingId;
      }

      id = R.id.rb_refund_two;
      RadioButton rbRefundTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundTwo == null) {
        break missingId;
      }

      id = R.id.rg_table_refund;
      RadioGroup rgTableRefund = ViewBindings.findChildViewById(rootView, id);
      if (rgTableRefund == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // Only the included view's root is checked here; binding its contents is left to
      // ViewJudgeBinding.bind, and its result is stored instead of the raw view.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogTableRefundBinding((LinearLayout) rootView, rbRefundOne, rbRefundThree,
          rbRefundTwo, rgTableRefund, binding_viewJudge);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
