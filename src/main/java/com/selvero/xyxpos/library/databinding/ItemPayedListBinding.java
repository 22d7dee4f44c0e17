/*
 * Binds the paid list row: a ConstraintLayout root with three text views, tvPayedType, tvRevokePay
 * and tvShouldPayExist. inflate builds the tree and hands it to bind. bind resolves the three in
 * that order and throws a NullPointerException naming the first one that is missing.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemPayedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPayedType;

  @NonNull
  public final TextView tvRevokePay;

  @NonNull
  public final TextView tvShouldPayExist;

  private ItemPayedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPayedType, @NonNull TextView tvRevokePay,
      @NonNull TextView tvShouldPayExist) {
    this.rootView = rootView;
    this.tvPayedType = tvPayedType;
    this.tvRevokePay = tvRevokePay;
    this.tvShouldPayExist = tvShouldPayExist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. The addView below does the attaching,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_payed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_payed_type;
      TextView tvPayedType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedType == null) {
        break missingId;
      }

      id = R.id.tv_revoke_pay;
      // Reached only after tv_payed_type was found. If tv_revoke_pay is then missing, id names it
      // and tv_should_pay_exist is never searched.
      TextView tvRevokePay = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokePay == null) {
        break missingId;
      }

      id = R.id.tv_should_pay_exist;
      TextView tvShouldPayExist = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPayExist == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemPayedListBinding((ConstraintLayout) rootView, tvPayedType, tvRevokePay,
          tvShouldPayExist);
    }
    // id holds the lookup that returned null, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
