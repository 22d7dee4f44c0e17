/*
 * Binds the view_sub_empty_only_back layout, whose root is a single ImageView. getRoot and
 * ivAdBack return that same view, since bind finds no children and only casts the root.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class ViewSubEmptyOnlyBackBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAdBack;

  private ViewSubEmptyOnlyBackBinding(@NonNull ImageView rootView, @NonNull ImageView ivAdBack) {
    this.rootView = rootView;
    this.ivAdBack = ivAdBack;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubEmptyOnlyBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubEmptyOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sub_empty_only_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubEmptyOnlyBackBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object serves as root and as ivAdBack; a root of any other type throws
    // ClassCastException.
    ImageView ivAdBack = (ImageView) rootView;

    return new ViewSubEmptyOnlyBackBinding((ImageView) rootView, ivAdBack);
  }
}
