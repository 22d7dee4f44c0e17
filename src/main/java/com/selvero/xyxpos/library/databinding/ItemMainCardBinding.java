/*
 * Binds the main card layout: a LinearLayout root holding a card icon and a card name. inflate
 * produces the tree and hands it to bind, which finds both children and returns the binding. If
 * one is absent, bind throws a NullPointerException naming the first child it failed to find.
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

public final class ItemMainCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardName;

  private ItemMainCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardIcon,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater layout params only; attaching happens by hand below, so true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_card_icon;
      // The icon is looked up first, so when both children are absent only iv_card_icon appears in
      // the error.
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ItemMainCardBinding((LinearLayout) rootView, ivCardIcon, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
