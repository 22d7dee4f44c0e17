/*
 * View binding for a layout whose root is itself a TextView, so getRoot and tvStandard return the
 * same view. The inflate methods never let the inflater attach the view; the parent adds it
 * afterwards only when asked. bind turns a root view into this binding.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.menu.R;

public final class ItemStandardTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStandard;

  private ItemStandardTitleBinding(@NonNull TextView rootView, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_standard_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views, so the root is cast directly; a root that is not a TextView
    // throws ClassCastException.
    TextView tvStandard = (TextView) rootView;

    return new ItemStandardTitleBinding((TextView) rootView, tvStandard);
  }
}
