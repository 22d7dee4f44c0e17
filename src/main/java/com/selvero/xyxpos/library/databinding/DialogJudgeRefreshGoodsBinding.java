/*
 * Binds the views of the dialog_judge_refresh_goods layout. inflate builds the view tree and hands
 * its root to bind, which looks up three TextViews by id and keeps them, with the root, in final
 * fields. Callers can inflate fresh views or bind a tree they already have, and a missing view
 * fails the same way on both paths.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogJudgeRefreshGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeConfig;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvGoodsUpdateEnsure;

  private DialogJudgeRefreshGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeConfig, @NonNull TextView tvChangeTitle,
      @NonNull TextView tvGoodsUpdateEnsure) {
    this.rootView = rootView;
    this.tvChangeConfig = tvChangeConfig;
    this.tvChangeTitle = tvChangeTitle;
    this.tvGoodsUpdateEnsure = tvGoodsUpdateEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJudgeRefreshGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout parameters on the XML root are not applied, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJudgeRefreshGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and the parent only supplies layout parameters.
    // Attaching happens below, so bind always gets the layout's own root. When attachToParent is
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_judge_refresh_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJudgeRefreshGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, if tv_change_title is absent, the error names that id, not
    // tv_change_config.
    missingId: {
      id = R.id.tv_change_config;
      TextView tvChangeConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeConfig == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_update_ensure;
      TextView tvGoodsUpdateEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUpdateEnsure == null) {
        break missingId;
      }

      return new DialogJudgeRefreshGoodsBinding((LinearLayout) rootView, tvChangeConfig,
          tvChangeTitle, tvGoodsUpdateEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
