/*
 * Binds dialog_setting, whose RelativeLayout root holds the LinearLayout view_add. bind needs just
 * one lookup, and because the root doubles as rlOut, getRoot and rlOut return the same view.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final LinearLayout viewAdd;

  private DialogSettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlOut,
      @NonNull LinearLayout viewAdd) {
    this.rootView = rootView;
    this.rlOut = rlOut;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The root joins parent through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes rlOut by cast before any ID is set. A root that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout rlOut = (RelativeLayout) rootView;

      id = R.id.view_add;
      LinearLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      return new DialogSettingBinding((RelativeLayout) rootView, rlOut, viewAdd);
    }
    // The only break comes from view_add being missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
