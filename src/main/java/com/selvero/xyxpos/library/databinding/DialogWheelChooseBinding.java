/*
 * Binds the views of the dialog_wheel_choose layout: a title bar with its title and confirm texts,
 * a center container, and two WheelView children. Both inflate overloads end in bind, which finds
 * each child by resource id in a fixed order. At the first missing child, bind throws a
 * NullPointerException that names it, so a returned instance has every field set.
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
import com.selvero.xyxpos.library.view.wheelview.WheelView;

public final class DialogWheelChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout wheelConts;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  private DialogWheelChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerView, @NonNull TextView confirm, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout wheelConts,
      @NonNull WheelView wheelView1, @NonNull WheelView wheelView2) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.confirm = confirm;
    this.title = title;
    this.titleLayout = titleLayout;
    this.wheelConts = wheelConts;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater never attaches the layout
   * itself, only the explicit addView does.
   */
  @NonNull
  public static DialogWheelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wheel_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelChooseBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup so the error path reports the failing id; e.g. a layout
    // lacking wheelView2 leaves id equal to R.id.wheelView2.
    int id;
    missingId: {
      id = R.id.centerView;
      RelativeLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so id stays at R.id.titleLayout and nothing here
      // can break out; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout wheelConts = (LinearLayout) rootView;

      id = R.id.wheelView1;
      WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheelView2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new DialogWheelChooseBinding((LinearLayout) rootView, centerView, confirm, title,
          titleLayout, wheelConts, wheelView1, wheelView2);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
