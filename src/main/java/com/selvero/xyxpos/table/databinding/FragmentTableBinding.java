/*
 * Binds the fragment_table layout, which has a RelativeLayout root and eight required children.
 * These include a search field, a refresh image, a LinearLayout, three list views and a
 * MaterialSpinner. inflate produces the tree and hands it to bind. bind resolves each child by ID
 * in a fixed order and either builds the object through the private constructor or throws, naming
 * the first absent view. After construction the public final fields hold the same view objects for
 * the life of the binding.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.MaterialSpinner;
import com.selvero.xyxpos.library.view.SearchEditText;
import com.selvero.xyxpos.table.R;

public final class FragmentTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchEditText etFindTable;

  @NonNull
  public final ImageView ivRefreshDesk;

  @NonNull
  public final LinearLayout llOrdering;

  /**
   * Declared as the library RecyclerView, while rvTableRegion and rvTableType are
   * BaseRecyclerView. A layout that puts another type under rv_table fails at bind's assignment
   * with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final BaseRecyclerView rvTableRegion;

  @NonNull
  public final BaseRecyclerView rvTableType;

  /**
   * Must be a MaterialSpinner or a subclass for bind's typed lookup to succeed.
   */
  @NonNull
  public final MaterialSpinner spTableType;

  @NonNull
  public final TextView tvTitle;

  private FragmentTableBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText etFindTable, @NonNull ImageView ivRefreshDesk,
      @NonNull LinearLayout llOrdering, @NonNull RecyclerView rvTable,
      @NonNull BaseRecyclerView rvTableRegion, @NonNull BaseRecyclerView rvTableType,
      @NonNull MaterialSpinner spTableType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etFindTable = etFindTable;
    this.ivRefreshDesk = ivRefreshDesk;
    this.llOrdering = llOrdering;
    this.rvTable = rvTable;
    this.rvTableRegion = rvTableRegion;
    this.rvTableType = rvTableType;
    this.spTableType = spTableType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the new root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps root as the inflated RelativeLayout, because
    // inflating with attachment returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The eight lookups stop at the first null. For example, if sp_table_type is missing, id holds
    // R.id.sp_table_type at the break, tv_title is never searched, and the exception names
    // sp_table_type.
    missingId: {
      id = R.id.et_find_table;
      SearchEditText etFindTable = ViewBindings.findChildViewById(rootView, id);
      if (etFindTable == null) {
        break missingId;
      }

      id = R.id.iv_refresh_desk;
      ImageView ivRefreshDesk = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshDesk == null) {
        break missingId;
      }

      id = R.id.ll_ordering;
      LinearLayout llOrdering = ViewBindings.findChildViewById(rootView, id);
      if (llOrdering == null) {
        break missingId;
      }

      id = R.id.rv_table;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.rv_table_region;
      BaseRecyclerView rvTableRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvTableRegion == null) {
        break missingId;
      }

      id = R.id.rv_table_type;
      BaseRecyclerView rvTableType = ViewBindings.findChildViewById(rootView, id);
      if (rvTableType == null) {
        break missingId;
      }

      id = R.id.sp_table_type;
      MaterialSpinner spTableType = ViewBindings.findChildViewById(rootView, id);
      if (spTableType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The RelativeLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentTableBinding((RelativeLayout) rootView, etFindTable, ivRefreshDesk,
          llOrdering, rvTable, rvTableRegion, rvTableType, spTableType, tvTitle);
    }
    // Turns the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
