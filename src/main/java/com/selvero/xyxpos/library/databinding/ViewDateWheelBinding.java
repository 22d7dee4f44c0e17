/*
 * Binds the view_date_wheel layout: a container plus three WheelView children, all reachable as
 * fields after one bind. inflate creates the view and hands it to bind, which resolves the four
 * children in order and throws on the first one that is absent.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.wheelview.WheelView;

public final class ViewDateWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llShow;

  /**
   * The binding only holds the WheelView reference and does no configuration of it.
   */
  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMouth;

  @NonNull
  public final WheelView wvYear;

  private ViewDateWheelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llShow,
      @NonNull WheelView wvDay, @NonNull WheelView wvMouth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.llShow = llShow;
    this.wvDay = wvDay;
    this.wvMouth = wvMouth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching goes through addView after inflation, the binding is built on a hierarchy
    // already inside parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_date_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateWheelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_show, wv_day, wv_mouth, wv_year, and id holds the one being searched; so if
    // ll_show and wv_day are present and wv_mouth is missing, the error names wv_mouth even when
    // wv_year is also absent.
    missingId: {
      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_mouth;
      WheelView wvMouth = ViewBindings.findChildViewById(rootView, id);
      if (wvMouth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      return new ViewDateWheelBinding((RelativeLayout) rootView, llShow, wvDay, wvMouth, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
