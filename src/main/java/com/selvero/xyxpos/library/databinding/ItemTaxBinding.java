/*
 * Binds the item_tax layout, a RelativeLayout root with a tax name text and a tax fee text.
 * inflate builds the tree and calls bind, which finds both texts by id and wraps them with the
 * root in a holder whose fields are final.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemTaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTaxFee;

  @NonNull
  public final TextView tvTaxName;

  private ItemTaxBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTaxFee,
      @NonNull TextView tvTaxName) {
    this.rootView = rootView;
    this.tvTaxFee = tvTaxFee;
    this.tvTaxName = tvTaxName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxBinding bind(@NonNull View rootView) {
    int id;
    // tv_tax_fee is checked before tv_tax_name, so with both missing the error names tv_tax_fee.
    missingId: {
      id = R.id.tv_tax_fee;
      TextView tvTaxFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFee == null) {
        break missingId;
      }

      id = R.id.tv_tax_name;
      TextView tvTaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      // Casts the given view, so bind needs the layout's RelativeLayout root, not one of its
      // children.
      return new ItemTaxBinding((RelativeLayout) rootView, tvTaxFee, tvTaxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
