/*
 * Holds typed references to the views of the dialog_change_goods_status layout: a LinearLayout
 * root, three TextViews and an included block wrapped as ViewJudgeBinding. inflate builds the
 * layout and passes it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;

@SuppressWarnings("PointlessArithmeticExpression")
public final class DialogChangeGoodsStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeConfig;

  @NonNull
  public final TextView tvChangeGoods;

  @NonNull
  public final TextView tvChangeTitle;

  /**
   * Binding of the included view_judge block, not a raw view; its own children are reached through
   * it.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogChangeGoodsStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeConfig, @NonNull TextView tvChangeGoods,
      @NonNull TextView tvChangeTitle, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.tvChangeConfig = tvChangeConfig;
    this.tvChangeGoods = tvChangeGoods;
    this.tvChangeTitle = tvChangeTitle;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeGoodsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters. When attachToParent is true the root is added
   * afterwards with addView, so parent must not be null in that case.
   */
  @NonNull
  public static DialogChangeGoodsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_goods_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeGoodsStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the error, with
    // id still naming the view that failed.
    missingId: {
      id = R.id.tv_change_config;
      TextView tvChangeConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeConfig == null) {
        break missingId;
      }

      id = R.id.tv_change_goods;
      TextView tvChangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGoods == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // The included view is bound by ViewJudgeBinding.bind, which runs its own lookups on that
      // subtree.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // rootView is cast to LinearLayout, so a different root type throws ClassCastException.
      return new DialogChangeGoodsStatusBinding((LinearLayout) rootView, tvChangeConfig,
          tvChangeGoods, tvChangeTitle, binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
