/*
 * Binds the language list row: a RelativeLayout root, also exposed as itemList, holding a centre
 * view, a selection image and the language name. bind resolves the centre view, the selection
 * image and the text in that order and reuses the root for itemList. It throws a
 * NullPointerException naming the first missing id.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull RelativeLayout itemList, @NonNull ImageView ivSelect, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.itemList = itemList;
    this.ivSelect = ivSelect;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. addView below attaches it, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.center_view;
      // centerView is taken as a plain View, so a widget of any class with that id satisfies the
      // lookup.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // itemList is the root cast to RelativeLayout, not a searched child. It is the same object
      // as getRoot(), and it has no missing-view case.
      RelativeLayout itemList = (RelativeLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemLanguageBinding((RelativeLayout) rootView, centerView, itemList, ivSelect,
          tvLanguage);
    }
    // The break leaves id at the failed lookup, and getResourceName turns it into the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
