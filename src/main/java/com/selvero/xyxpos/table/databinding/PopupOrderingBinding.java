/*
 * Binds the ordering popup layout, whose root is a LinearLayout holding a single list, rvOrdering.
 * Either inflate method passes the tree to bind, which looks up the list and fails with a
 * NullPointerException naming the id if it is absent.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.table.R;

public final class PopupOrderingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rvOrdering;

  private PopupOrderingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView rvOrdering) {
    this.rootView = rootView;
    this.rvOrdering = rvOrdering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the attachment, if requested, is done after
    // inflation.
    View root = inflater.inflate(R.layout.popup_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.rv_ordering;
      BaseRecyclerView rvOrdering = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdering == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new PopupOrderingBinding((LinearLayout) rootView, rvOrdering);
    }
    // Reached only after the break, with id still holding rv_ordering, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
