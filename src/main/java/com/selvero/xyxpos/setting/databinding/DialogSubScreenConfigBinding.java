/*
 * Wraps the inflated sub-screen config dialog layout and exposes its radio group, three radio
 * buttons, LoadingButton, title and center view as typed final fields. Both inflate overloads
 * parse the layout and hand the root to bind, which is the one place the fields are resolved. bind
 * can also be called directly on a root that was inflated elsewhere. Instances come only from
 * bind, so once construction succeeds every field holds a view, and a missing id ends in an
 * exception rather than a null field.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;

public final class DialogSubScreenConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RadioGroup rgSubShow;

  @NonNull
  public final RelativeLayout rlAll;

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

  private DialogSubScreenConfigBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull RadioGroup rgSubShow, @NonNull RelativeLayout rlAll, @NonNull RadioButton subAd,
      @NonNull RadioButton subAll, @NonNull RadioButton subOnlyDish,
      @NonNull LoadingButton tvRefreshConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.rgSubShow = rgSubShow;
    this.rlAll = rlAll;
    this.subAd = subAd;
    this.subAll = subAll;
    this.subOnlyDish = subOnlyDish;
    this.tvRefreshConfig = tvRefreshConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubScreenConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubScreenConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards by addView. Passing the parent
    // still lets the inflater build LayoutParams for it. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_sub_screen_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubScreenConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found. For example, a layout lacking tv_title passes the
    // six lookups before it and exits with id = R.id.tv_title.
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

      RelativeLayout rlAll = (RelativeLayout) rootView;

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

      return new DialogSubScreenConfigBinding((RelativeLayout) rootView, centerView, rgSubShow,
          rlAll, subAd, subAll, subOnlyDish, tvRefreshConfig, tvTitle);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
