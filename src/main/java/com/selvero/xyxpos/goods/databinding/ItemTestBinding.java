/*
 * Binds the item_test layout, a ConstraintLayout root with two Buttons, to typed fields. inflate
 * inflates the layout and delegates to bind, which requires both buttons to be present and
 * otherwise throws NullPointerException naming the missing id.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  private ItemTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button leftButton,
      @NonNull Button rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test, parent, false);
    // parent must be non-null here; attaching after inflation keeps root as the inflated layout
    // rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids are tried in the order leftButton then rightButton, with id updated first, so when
      // both are missing the message names leftButton only.
      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
      // both buttons have been found.
      return new ItemTestBinding((ConstraintLayout) rootView, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
