/*
 * Wraps the item_person_count layout, whose root is itself the only view, so the binding exposes
 * one TextView both as the root and as tvCount.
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

public final class ItemPersonCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCount;

  private ItemPersonCountBinding(@NonNull TextView rootView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root fitting layout params; attaching is done by hand
    // below, so bind gets the inflated root.
    View root = inflater.inflate(R.layout.item_person_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCountBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a named exception
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCount = (TextView) rootView;

    return new ItemPersonCountBinding((TextView) rootView, tvCount);
  }
}
