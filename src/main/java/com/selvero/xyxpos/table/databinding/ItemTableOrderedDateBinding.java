/*
 * Holds typed references to the views of one ordered-date row whose root is a ConstraintLayout.
 * Both inflate overloads build the row from item_table_ordered_date and hand it to bind, which can
 * also wrap a view inflated elsewhere. bind finds each child by ID and throws if any is absent, so
 * a returned binding has every field set.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class ItemTableOrderedDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApproving;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final View viewTop;

  private ItemTableOrderedDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApproving, @NonNull TextView tvDate, @NonNull TextView tvPayType,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvApproving = tvApproving;
    this.tvDate = tvDate;
    this.tvPayType = tvPayType;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableOrderedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableOrderedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use the parent's layout params;
    // the row is attached on the next line only when asked.
    View root = inflater.inflate(R.layout.item_table_ordered_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableOrderedDateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, so the
    // error names the first missing view; a row lacking tv_date, for example, reports tv_date.
    missingId: {
      id = R.id.tv_approving;
      TextView tvApproving = ViewBindings.findChildViewById(rootView, id);
      if (tvApproving == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTableOrderedDateBinding((ConstraintLayout) rootView, tvApproving, tvDate,
          tvPayType, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
