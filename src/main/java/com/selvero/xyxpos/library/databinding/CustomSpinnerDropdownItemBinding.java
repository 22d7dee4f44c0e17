/*
 * Binds custom_spinner_dropdown_item, a layout whose root is a single TextView with no child views
 * to look up. inflate builds it and passes it straight to bind, which checks for null and casts.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class CustomSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomSpinnerDropdownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and a true attachToParent with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.custom_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new CustomSpinnerDropdownItemBinding((TextView) rootView);
  }
}
