/*
 * Binds the views of the dialog_wx_refund layout, whose root is a RelativeLayout, to typed fields,
 * including a nested ViewJudgeBinding for the included view_judge view. Both inflate overloads
 * pass the inflated root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It binds the included view last, just
 * before building the instance.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogWxRefundBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the layout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDetailTitle;

  @NonNull
  public final TextView tvCashShow;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvWxCount;

  @NonNull
  public final TextView tvWxCreateTime;

  @NonNull
  public final View viewCenter;

  /**
   * Holds the nested binding built from the included view rather than the view itself.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogWxRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDetailTitle, @NonNull TextView tvCashShow,
      @NonNull TextView tvPayType, @NonNull TextView tvWxCount, @NonNull TextView tvWxCreateTime,
      @NonNull View viewCenter, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.llDetailTitle = llDetailTitle;
    this.tvCashShow = tvCashShow;
    this.tvPayType = tvPayType;
    this.tvWxCount = tvWxCount;
    this.tvWxCreateTime = tvWxCreateTime;
    this.viewCenter = viewCenter;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogWxRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wx_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxRefundBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it is the id that was not found; e.g. if
    // view_center is missing, every earlier lookup has passed and the message names view_center.
    int id;
    missingId: {
      id = R.id.ll_detail_title;
      LinearLayout llDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_show;
      TextView tvCashShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCashShow == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_wx_count;
      TextView tvWxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCount == null) {
        break missingId;
      }

      id = R.id.tv_wx_create_time;
      TextView tvWxCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCreateTime == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // Only the included view's root is checked above; its contents are handed to
      // ViewJudgeBinding.bind, and the returned binding is stored in place of the raw view.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new DialogWxRefundBinding((RelativeLayout) rootView, llDetailTitle, tvCashShow,
          tvPayType, tvWxCount, tvWxCreateTime, viewCenter, binding_viewJudge);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
