/*
 * Binds the language title item: a ConstraintLayout root with two TextViews. inflate forwards the
 * parsed root to bind, which resolves both ids in order and constructs the binding only when both
 * exist.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class ItemLanguageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  private ItemLanguageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the missing view. If both views
    // are absent, only tv_introduce is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after both lookups, so another root type throws
      // ClassCastException here.
      return new ItemLanguageTitleBinding((ConstraintLayout) rootView, tvIntroduce, tvTitle);
    }
    // Turns the id into its package:type/entry resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
