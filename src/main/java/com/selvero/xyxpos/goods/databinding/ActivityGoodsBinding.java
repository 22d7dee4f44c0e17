/*
 * Holds typed references to the views of the activity_goods layout: a LinearLayout root, a
 * FrameLayout and a title TextView. inflate builds the layout and hands it to bind, which looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;

@SuppressWarnings("PointlessArithmeticExpression")
public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final TextView tvGoodsModuleTitle;

  private ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGoods,
      @NonNull TextView tvGoodsModuleTitle) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.tvGoodsModuleTitle = tvGoodsModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and never attaches. With attachToParent
   * true the root is added via addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found, for the error message.
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_module_title;
      TextView tvGoodsModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsModuleTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityGoodsBinding((LinearLayout) rootView, flGoods, tvGoodsModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
