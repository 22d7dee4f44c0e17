/*
 * Binds the additional-fee row: an editable fee field and two text views for the fee and the name,
 * held in a RelativeLayout root. Either inflate overload builds the tree and calls bind. bind
 * looks up the three children in declaration order and either returns a binding holding all of
 * them or throws, naming the first one it could not find.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemAdditionalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAdditionalFee;

  @NonNull
  public final TextView tvAdditionalFee;

  @NonNull
  public final TextView tvAdditionalName;

  private ItemAdditionalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAdditionalFee, @NonNull TextView tvAdditionalFee,
      @NonNull TextView tvAdditionalName) {
    this.rootView = rootView;
    this.etAdditionalFee = etAdditionalFee;
    this.tvAdditionalFee = tvAdditionalFee;
    this.tvAdditionalName = tvAdditionalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false but a non-null parent, the root still gets layout params from that
    // parent; adding it is left to the check that follows.
    View root = inflater.inflate(R.layout.item_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a null result, which breaks out, leaves the failed id
      // for the message. For example, if only tv_additional_name is absent, the first two lookups
      // succeed and tv_additional_name is reported.
      id = R.id.et_additional_fee;
      EditText etAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalFee == null) {
        break missingId;
      }

      id = R.id.tv_additional_fee;
      TextView tvAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFee == null) {
        break missingId;
      }

      id = R.id.tv_additional_name;
      TextView tvAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemAdditionalBinding((RelativeLayout) rootView, etAdditionalFee, tvAdditionalFee,
          tvAdditionalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
