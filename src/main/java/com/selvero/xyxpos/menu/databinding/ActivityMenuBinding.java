/*
 * Binds the activity_menu layout, a LinearLayout root holding a FrameLayout and a TextView, and
 * keeps both children in final fields. Callers can inflate the layout, which passes the new root
 * on to bind, or they can pass an existing root straight to bind. In either case both children
 * must be present, or bind throws.
 */
package com.selvero.xyxpos.menu.databinding;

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

import com.selvero.xyxpos.menu.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final TextView tvMenuModuleTitle;

  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMenu,
      @NonNull TextView tvMenuModuleTitle) {
    this.rootView = rootView;
    this.flMenu = flMenu;
    this.tvMenuModuleTitle = tvMenuModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params and the root is not attached to it. Attaching is a
    // separate step below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each step sets id before it searches, so a break leaves id on the first missing view and the
    // views after it go unchecked. If fl_menu is missing, the message ends with its full resource
    // name in package:type/entry form.
    missingId: {
      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_module_title;
      TextView tvMenuModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuModuleTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMenuBinding((LinearLayout) rootView, flMenu, tvMenuModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
