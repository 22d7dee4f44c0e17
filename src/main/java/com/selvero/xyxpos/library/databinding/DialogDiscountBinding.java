/*
 * Binds the dialog_discount layout: a LinearLayout root with one EditText, three TextViews and an
 * included section wrapped as a ViewJudgeBinding. inflate creates the views and passes the root to
 * bind, which resolves the five IDs in declaration order and stops at the first one not found. The
 * nested binding is created and the root cast only after all lookups succeed, so a partial binding
 * is never returned.
 */
package com.selvero.xyxpos.library.databinding;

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

import com.selvero.xyxpos.library.R;

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDiscountDetail;

  @NonNull
  public final TextView tvDiscountDetail;

  @NonNull
  public final TextView tvDiscountFixed;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDiscountDetail, @NonNull TextView tvDiscountDetail,
      @NonNull TextView tvDiscountFixed, @NonNull TextView tvDiscountPercent,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.etDiscountDetail = etDiscountDetail;
    this.tvDiscountDetail = tvDiscountDetail;
    this.tvDiscountFixed = tvDiscountFixed;
    this.tvDiscountPercent = tvDiscountPercent;
    this.viewJudge = viewJudge;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the throw with id still set to the failed
    // lookup. For example, a missing tv_discount_fixed leaves id as R.id.tv_discount_fixed, and
    // tv_discount_percent and view_judge are not searched.
    missingId: {
      id = R.id.et_discount_detail;
      EditText etDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount_detail;
      TextView tvDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount_fixed;
      TextView tvDiscountFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFixed == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // The nested binding is built from the included root; any exception it throws propagates
      // unchanged.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogDiscountBinding((LinearLayout) rootView, etDiscountDetail, tvDiscountDetail,
          tvDiscountFixed, tvDiscountPercent, binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
