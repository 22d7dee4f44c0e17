/*
 * Binds the view_count layout to its add image, delete image and count label, so callers can wire
 * them up without searching by ID. Both inflate overloads end in bind, which finds the three
 * children in order and either builds the binding or throws an exception naming the first missing
 * ID.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ViewCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCount;

  private ViewCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountAdd,
      @NonNull ImageView ivDelete, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivCountAdd = ivCountAdd;
    this.ivDelete = ivDelete;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the missing view; for example,
    // if iv__count_add and iv_delete are found but tv_count is not, the exception names tv_count.
    missingId: {
      id = R.id.iv__count_add;
      ImageView ivCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the root to be a
      // LinearLayout.
      return new ViewCountBinding((LinearLayout) rootView, ivCountAdd, ivDelete, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
