/*
 * Wraps the inflated dialog_select_birthday layout, a LinearLayout root holding one DateWheelView,
 * so callers reach the wheel through a field instead of a lookup. Both inflate overloads funnel
 * into bind, which finds the child by id and either builds the binding or throws.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.wheelview.DateWheelView;
import com.selvero.xyxpos.member.R;

public final class DialogSelectBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateWheelView dateView;

  private DialogSelectBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelView dateView) {
    this.rootView = rootView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // The attach happens on the next line, so attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBirthdayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date_view;
      DateWheelView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogSelectBirthdayBinding((LinearLayout) rootView, dateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
