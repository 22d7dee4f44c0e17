/*
 * Binds the item_child_order layout, whose LinearLayout root is also exposed as llChildOrder, plus
 * one required TextView. inflate builds the tree and passes it to bind, which casts the root and
 * looks up the text view. It then builds the object through the private constructor or throws when
 * the text view is absent.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class ItemChildOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llChildOrder;

  @NonNull
  public final TextView tvChildOrderName;

  private ItemChildOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChildOrder, @NonNull TextView tvChildOrderName) {
    this.rootView = rootView;
    this.llChildOrder = llChildOrder;
    this.tvChildOrderName = tvChildOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that root stays the LinearLayout. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_child_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast instead of by lookup, so it can never trigger the missing-view
      // path. A non-LinearLayout root throws ClassCastException here, before any lookup.
      LinearLayout llChildOrder = (LinearLayout) rootView;

      id = R.id.tv_child_order_name;
      TextView tvChildOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildOrderName == null) {
        break missingId;
      }

      // Only tv_child_order_name can break out, so a thrown exception always names that resource.
      return new ItemChildOrderBinding((LinearLayout) rootView, llChildOrder, tvChildOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
