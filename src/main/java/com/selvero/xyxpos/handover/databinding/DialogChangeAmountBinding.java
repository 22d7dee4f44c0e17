/*
 * Holds typed references to the dialog_change_amount layout: the amount EditText, four TextViews,
 * and the included judge view wrapped in a ViewJudgeBinding. inflate builds the tree unattached,
 * adds it to the parent only when attachToParent is true, and passes it to bind. bind resolves
 * every child by id and throws a NullPointerException naming the first one it cannot find.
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
 * 修改金额
 */
public final class DialogChangeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChangeAmount;

  /**
   * The field keeps the camel-case id modelTitle as it stands, unlike the snake-case ids that are
   * turned into camel-case field names.
   */
  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvChangePayType;

  @NonNull
  public final TextView tvCoinSingle;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogChangeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChangeAmount, @NonNull TextView modelTitle,
      @NonNull TextView tvChangeAmount, @NonNull TextView tvChangePayType,
      @NonNull TextView tvCoinSingle, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.etChangeAmount = etChangeAmount;
    this.modelTitle = modelTitle;
    this.tvChangeAmount = tvChangeAmount;
    this.tvChangePayType = tvChangePayType;
    this.tvCoinSingle = tvCoinSingle;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, and the root goes through bind either way.
    View root = inflater.inflate(R.layout.dialog_change_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id on the lookup that failed, which is the id the message after the block
    // reports.
    missingId: {
      id = R.id.et_change_amount;
      EditText etChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etChangeAmount == null) {
        break missingId;
      }

      id = R.id.modelTitle;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_change_pay_type;
      TextView tvChangePayType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePayType == null) {
        break missingId;
      }

      id = R.id.tv_coin_single;
      TextView tvCoinSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSingle == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // Binding the include hands off to ViewJudgeBinding.bind, which checks that subtree's own
      // required children and can throw for them.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogChangeAmountBinding((LinearLayout) rootView, etChangeAmount, modelTitle,
          tvChangeAmount, tvChangePayType, tvCoinSingle, binding_viewJudge);
    }
    // This line is reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
