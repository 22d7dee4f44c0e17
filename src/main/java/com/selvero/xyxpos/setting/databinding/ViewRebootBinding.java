/*
 * Wraps the view_reboot layout, whose root is a RebootView, in typed fields for its title and
 * reboot text views. The inflate overloads build the layout and pass the root to bind. bind finds
 * title, then tv_reboot, and throws a NullPointerException naming the first one missing.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.RebootView;

public final class ViewRebootBinding implements ViewBinding {
  @NonNull
  private final RebootView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvReboot;

  private ViewRebootBinding(@NonNull RebootView rootView, @NonNull TextView title,
      @NonNull TextView tvReboot) {
    this.rootView = rootView;
    this.title = title;
    this.tvReboot = tvReboot;
  }

  @Override
  @NonNull
  public RebootView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRebootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only attach step. attachToParent set to true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.view_reboot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRebootBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the missing view's ID. If both views are absent, title is reported
    // because it is checked first.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reboot;
      TextView tvReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvReboot == null) {
        break missingId;
      }

      // The root is cast to RebootView only after both children are found. Any other root class
      // throws ClassCastException here.
      return new ViewRebootBinding((RebootView) rootView, title, tvReboot);
    }
    // This is reached only through a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
