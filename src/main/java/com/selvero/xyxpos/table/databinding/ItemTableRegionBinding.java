/*
 * Wraps a row whose whole item_table_region layout is a single TextView. bind does no child
 * lookups: it checks the view for null and casts it, so the root and tvTableRegion are one object.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.table.R;

public final class ItemTableRegionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; both names give access to the one TextView.
   */
  @NonNull
  public final TextView tvTableRegion;

  private ItemTableRegionBinding(@NonNull TextView rootView, @NonNull TextView tvTableRegion) {
    this.rootView = rootView;
    this.tvTableRegion = tvTableRegion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableRegionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this null check and the casts below
    // are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTableRegion = (TextView) rootView;

    return new ItemTableRegionBinding((TextView) rootView, tvTableRegion);
  }
}
