/*
 * Wraps the time wheel layout, whose root is a TimeWheelView, and exposes an inner LinearLayout
 * and the hour and minute WheelViews. Inflating or binding both go through bind, which checks for
 * each required child in turn and throws with the missing id's resource name.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.wheelview.TimeWheelView;
import com.selvero.xyxpos.library.view.wheelview.WheelView;

public final class ViewTimeWheelBinding implements ViewBinding {
  @NonNull
  private final TimeWheelView rootView;

  @NonNull
  public final LinearLayout llShow;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final TimeWheelView llTimeWheel;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  private ViewTimeWheelBinding(@NonNull TimeWheelView rootView, @NonNull LinearLayout llShow,
      @NonNull TimeWheelView llTimeWheel, @NonNull WheelView wvHour, @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.llShow = llShow;
    this.llTimeWheel = llTimeWheel;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public TimeWheelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; attachToParent true adds it afterwards and then
   * needs a non-null parent.
   */
  @NonNull
  public static ViewTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_time_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeWheelBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being looked up, so a break here reports exactly the
    // child that was absent.
    missingId: {
      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      // A root that is not a TimeWheelView fails here with ClassCastException, but only if ll_show
      // was already found.
      TimeWheelView llTimeWheel = (TimeWheelView) rootView;

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      return new ViewTimeWheelBinding((TimeWheelView) rootView, llShow, llTimeWheel, wvHour, wvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
