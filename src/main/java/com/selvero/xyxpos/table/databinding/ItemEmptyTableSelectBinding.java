/*
 * Gives typed access to the item_empty_table_select layout, whose RelativeLayout root also serves
 * as llEmptyTableTableInfo. inflate builds the view tree and passes its root to bind. bind looks
 * up the three required children in order and throws, naming the first missing id. Otherwise it
 * returns a binding whose fields are all set.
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

public final class ItemEmptyTableSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPc;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for it, so
   * this field can never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout llEmptyTableTableInfo;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvTableName;

  private ItemEmptyTableSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPc,
      @NonNull RelativeLayout llEmptyTableTableInfo, @NonNull TextView tvPersonCount,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.ivPc = ivPc;
    this.llEmptyTableTableInfo = llEmptyTableTableInfo;
    this.tvPersonCount = tvPersonCount;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyTableSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyTableSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root itself is returned. The parent, if given, only supplies layout
    // params; attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_table_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyTableSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup. If both tv_person_count and tv_table_name are absent,
    // the break fires at tv_person_count and that is the name reported.
    missingId: {
      id = R.id.iv_pc;
      ImageView ivPc = ViewBindings.findChildViewById(rootView, id);
      if (ivPc == null) {
        break missingId;
      }

      // This is not a lookup, so id keeps R.id.iv_pc here. No break can follow before id is
      // reassigned, so the stale value is never reported.
      RelativeLayout llEmptyTableTableInfo = (RelativeLayout) rootView;

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemEmptyTableSelectBinding((RelativeLayout) rootView, ivPc,
          llEmptyTableTableInfo, tvPersonCount, tvTableName);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
