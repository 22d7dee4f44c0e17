/*
 * Gives typed access to the child views of the view_sub_screen layout. Both inflate methods create
 * that layout and pass its root to bind. bind looks up seven required children by id, and either
 * builds a binding or throws naming the first id it could not find. All fields are set once in the
 * private constructor and stay non-null, because bind constructs only after every lookup has
 * succeeded.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.SubScreenView;

public final class ViewSubScreenBinding implements ViewBinding {
  /**
   * Private and typed as SubScreenView, so getRoot can return it without a cast.
   */
  @NonNull
  private final SubScreenView rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RadioGroup rgSubShow;

  @NonNull
  public final RadioButton subAd;

  @NonNull
  public final RadioButton subAll;

  @NonNull
  public final RadioButton subOnlyDish;

  @NonNull
  public final LoadingButton tvRefreshConfig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which passes views it has already null-checked.
   */
  private ViewSubScreenBinding(@NonNull SubScreenView rootView, @NonNull View centerView,
      @NonNull RadioGroup rgSubShow, @NonNull RadioButton subAd, @NonNull RadioButton subAll,
      @NonNull RadioButton subOnlyDish, @NonNull LoadingButton tvRefreshConfig,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.rgSubShow = rgSubShow;
    this.subAd = subAd;
    this.subAll = subAll;
    this.subOnlyDish = subOnlyDish;
    this.tvRefreshConfig = tvRefreshConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SubScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. A non-null parent still lets LayoutInflater build the
    // root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_sub_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.rg_sub_show;
      RadioGroup rgSubShow = ViewBindings.findChildViewById(rootView, id);
      if (rgSubShow == null) {
        break missingId;
      }

      id = R.id.sub_ad;
      RadioButton subAd = ViewBindings.findChildViewById(rootView, id);
      if (subAd == null) {
        break missingId;
      }

      id = R.id.sub_all;
      RadioButton subAll = ViewBindings.findChildViewById(rootView, id);
      if (subAll == null) {
        break missingId;
      }

      id = R.id.sub_only_dish;
      RadioButton subOnlyDish = ViewBindings.findChildViewById(rootView, id);
      if (subOnlyDish == null) {
        break missingId;
      }

      id = R.id.tv_refresh_config;
      LoadingButton tvRefreshConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a SubScreenView.
      return new ViewSubScreenBinding((SubScreenView) rootView, centerView, rgSubShow, subAd, subAll,
          subOnlyDish, tvRefreshConfig, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that failed. With both sub_ad and
    // tv_title absent, the message names sub_ad because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
