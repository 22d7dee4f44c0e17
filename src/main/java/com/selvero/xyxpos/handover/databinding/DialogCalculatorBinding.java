/*
 * Holds typed references to the dialog_calculator layout: twelve EditText inputs whose ids follow
 * the et_unit_ pattern, the total TextView, and the included judge view bound through
 * ViewJudgeBinding. inflate creates the tree unattached, adds it to the parent only when asked,
 * and passes it to bind. bind checks each child in a fixed order and throws a NullPointerException
 * naming the first id that is absent. All fields are final and set once in the private
 * constructor, so callers can only get an instance through inflate or bind.
 */
package com.selvero.xyxpos.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;

/**
 * 现金面额计算器
 */
public final class DialogCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUnit100;

  @NonNull
  public final EditText etUnit10000;

  @NonNull
  public final EditText etUnit100000;

  /**
   * Two inputs share the 1000 figure, and their ids differ only by the _bill and _coin suffixes,
   * so each one has its own field.
   */
  @NonNull
  public final EditText etUnit1000Bill;

  @NonNull
  public final EditText etUnit1000Coin;

  @NonNull
  public final EditText etUnit200;

  @NonNull
  public final EditText etUnit2000;

  @NonNull
  public final EditText etUnit20000;

  @NonNull
  public final EditText etUnit50;

  @NonNull
  public final EditText etUnit500;

  @NonNull
  public final EditText etUnit5000;

  @NonNull
  public final EditText etUnit50000;

  /**
   * tv_total is only looked up here; nothing in this class writes to it or reads the EditText
   * values.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Stores a nested binding rather than a View, so the judge layout's own children are reached
   * through viewJudge's fields.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogCalculatorBinding(@NonNull LinearLayout rootView, @NonNull EditText etUnit100,
      @NonNull EditText etUnit10000, @NonNull EditText etUnit100000,
      @NonNull EditText etUnit1000Bill, @NonNull EditText etUnit1000Coin,
      @NonNull EditText etUnit200, @NonNull EditText etUnit2000, @NonNull EditText etUnit20000,
      @NonNull EditText etUnit50, @NonNull EditText etUnit500, @NonNull EditText etUnit5000,
      @NonNull EditText etUnit50000, @NonNull TextView tvTotal,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.etUnit100 = etUnit100;
    this.etUnit10000 = etUnit10000;
    this.etUnit100000 = etUnit100000;
    this.etUnit1000Bill = etUnit1000Bill;
    this.etUnit1000Coin = etUnit1000Coin;
    this.etUnit200 = etUnit200;
    this.etUnit2000 = etUnit2000;
    this.etUnit20000 = etUnit20000;
    this.etUnit50 = etUnit50;
    this.etUnit500 = etUnit500;
    this.etUnit5000 = etUnit5000;
    this.etUnit50000 = etUnit50000;
    this.tvTotal = tvTotal;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that layout parameters from the root tag resolve against it,
    // even though attaching happens separately below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the fields. When several views are absent, only the first
    // in this order is reported, because each break leaves id on the lookup that failed.
    missingId: {
      id = R.id.et_unit_100;
      EditText etUnit100 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit100 == null) {
        break missingId;
      }

      id = R.id.et_unit_10000;
      EditText etUnit10000 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit10000 == null) {
        break missingId;
      }

      id = R.id.et_unit_100000;
      EditText etUnit100000 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit100000 == null) {
        break missingId;
      }

      id = R.id.et_unit_1000_bill;
      EditText etUnit1000Bill = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1000Bill == null) {
        break missingId;
      }

      id = R.id.et_unit_1000_coin;
      EditText etUnit1000Coin = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1000Coin == null) {
        break missingId;
      }

      id = R.id.et_unit_200;
      EditText etUnit200 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit200 == null) {
        break missingId;
      }

      id = R.id.et_unit_2000;
      EditText etUnit2000 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2000 == null) {
        break missingId;
      }

      id = R.id.et_unit_20000;
      EditText etUnit20000 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit20000 == null) {
        break missingId;
      }

      id = R.id.et_unit_50;
      EditText etUnit50 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit50 == null) {
        break missingId;
      }

      id = R.id.et_unit_500;
      EditText etUnit500 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit500 == null) {
        break missingId;
      }

      id = R.id.et_unit_5000;
      EditText etUnit5000 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit5000 == null) {
        break missingId;
      }

      id = R.id.et_unit_50000;
      EditText etUnit50000 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit50000 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_judge;
      // Only the include's root view is found here. ViewJudgeBinding.bind then runs its own checks
      // on that subtree and may throw for its own missing children.
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new DialogCalculatorBinding((LinearLayout) rootView, etUnit100, etUnit10000,
          etUnit100000, etUnit1000Bill, etUnit1000Coin, etUnit200, etUnit2000, etUnit20000,
          etUnit50, etUnit500, etUnit5000, etUnit50000, tvTotal, binding_viewJudge);
    }
    // getResourceName turns the numeric id into its resource name for the message. If et_unit_500
    // were missing, for example, the name would end in id/et_unit_500.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
