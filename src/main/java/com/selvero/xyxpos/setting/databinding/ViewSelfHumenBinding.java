/*
 * Wraps the view_self_humen layout, whose root is a SelfHumenView, in typed fields for its
 * SwitchButton and title text. The inflate overloads build the layout and pass the root to bind.
 * bind checks sb_set_humen, then tv_title, and throws a NullPointerException naming the first one
 * missing.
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

import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.SelfHumenView;

public final class ViewSelfHumenBinding implements ViewBinding {
  @NonNull
  private final SelfHumenView rootView;

  @NonNull
  public final SwitchButton sbSetHumen;

  @NonNull
  public final TextView tvTitle;

  private ViewSelfHumenBinding(@NonNull SelfHumenView rootView, @NonNull SwitchButton sbSetHumen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sbSetHumen = sbSetHumen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SelfHumenView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfHumenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfHumenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView below attaches, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_self_humen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfHumenBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID just searched for. A layout missing both children therefore
    // reports sb_set_humen, the first one checked.
    missingId: {
      id = R.id.sb_set_humen;
      // The lookup result is assigned straight to SwitchButton, so the view with this ID in the
      // layout must be of that class.
      SwitchButton sbSetHumen = ViewBindings.findChildViewById(rootView, id);
      if (sbSetHumen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting happens only once both children exist. A root that is not a SelfHumenView throws
      // ClassCastException here instead of reaching the error path below.
      return new ViewSelfHumenBinding((SelfHumenView) rootView, sbSetHumen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
