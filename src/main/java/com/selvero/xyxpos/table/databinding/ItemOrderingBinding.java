/*
 * Gives typed access to the item_ordering layout: an ImageView and four TextViews under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind resolves the five
 * children in a fixed order and either returns a binding with every field set, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.selvero.xyxpos.table.databinding;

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

import com.selvero.xyxpos.table.R;

public final class ItemOrderingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final TextView tvTableDetail;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTablePerson;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only path to an instance is bind, after all five lookups have succeeded.
   */
  private ItemOrderingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPerson,
      @NonNull TextView tvTableDetail, @NonNull TextView tvTableName, @NonNull TextView tvTablePerson,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPerson = ivPerson;
    this.tvTableDetail = tvTableDetail;
    this.tvTableName = tvTableName;
    this.tvTablePerson = tvTablePerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes of the root are not turned into layout params, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. The parent, when given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_ordering, parent, false);
    // addView is called on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run iv_person, tv_table_detail, tv_table_name, tv_table_person, tv_time. When
    // several are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.iv_person;
      // Yields null when no view beneath rootView has the id. A view of a different class causes a
      // ClassCastException from the implied cast.
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.tv_table_detail;
      TextView tvTableDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDetail == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_table_person;
      TextView tvTablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTablePerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemOrderingBinding((RelativeLayout) rootView, ivPerson, tvTableDetail,
          tvTableName, tvTablePerson, tvTime);
    }
    // Reached only through a break; the message carries the full resource name, for example one
    // ending in id/tv_time when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
