/*
 * Binds the dialog_change_dinner_number layout: a root LinearLayout, a BaseRecyclerView at
 * rv_count, and the view at view_judge wrapped in ViewJudgeBinding. bind checks rv_count first and
 * then view_judge, and throws a NullPointerException naming the first id not found.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.table.R;

public final class DialogChangeDinnerNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rvCount;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogChangeDinnerNumberBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView rvCount, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.rvCount = rvCount;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDinnerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDinnerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A null parent with attachToParent true
    // fails at the addView call below.
    View root = inflater.inflate(R.layout.dialog_change_dinner_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDinnerNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At a break, id still holds the id being searched, so a layout missing both views reports
    // rv_count, the earlier lookup.
    missingId: {
      id = R.id.rv_count;
      BaseRecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // The nested binding is built only once view_judge is known to exist. With no try block, any
      // exception from ViewJudgeBinding.bind passes straight out of this method.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogChangeDinnerNumberBinding((LinearLayout) rootView, rvCount,
          binding_viewJudge);
    }
    // Converts the id left by the break into its package:id/name form, so the message names
    // rv_count or view_judge instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
