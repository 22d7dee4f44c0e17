/*
 * Binds the item_standard layout, whose root is itself the single TextView exposed as tvStandard.
 * bind performs no child lookups: it checks the root for null and casts it.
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

public final class ItemStandardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStandard;

  private ItemStandardBinding(@NonNull TextView rootView, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, this check is the only guard, and a null root stops here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvStandard and the root are the same object. A root that is not a TextView fails this cast
    // with ClassCastException.
    TextView tvStandard = (TextView) rootView;

    return new ItemStandardBinding((TextView) rootView, tvStandard);
  }
}
