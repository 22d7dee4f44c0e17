/*
 * Binds the activity_setting layout to its LinearLayout root, a FrameLayout and a module title
 * TextView. Both inflate paths go through bind, so a layout that lacks either child fails at
 * creation with a NullPointerException naming the id, rather than later at first use.
 */
package com.selvero.xyxpos.setting.databinding;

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

import com.selvero.xyxpos.setting.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final TextView tvSettingModuleTitle;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSetting,
      @NonNull TextView tvSettingModuleTitle) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.tvSettingModuleTitle = tvSettingModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind always receives this layout's root view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of the labeled block skips the return and falls to the throw, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_module_title;
      TextView tvSettingModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingModuleTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise a
      // ClassCastException is thrown.
      return new ActivitySettingBinding((LinearLayout) rootView, flSetting, tvSettingModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
