/*
 * Binds the dialog_placement layout under a RelativeLayout root. Six children are looked up by id,
 * and view_placement_list_title is wrapped in ItemPlacementTitleBinding. inflate creates the root
 * and hands it to bind. bind checks the ids in order and throws a NullPointerException naming the
 * first missing one; otherwise it builds the binding with every field set.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.menu.R;

public final class DialogPlacementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any view class with id bottom_view fits this field.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final BaseRecyclerView rvPlacement;

  /**
   * Typed as View rather than TextView, so any view class with id tv_placement_center_view fits
   * this field.
   */
  @NonNull
  public final View tvPlacementCenterView;

  @NonNull
  public final TextView tvPlacementClear;

  /**
   * Holds a nested binding for the list title, so callers reach that included layout's views
   * through it.
   */
  @NonNull
  public final ItemPlacementTitleBinding viewPlacementListTitle;

  /**
   * A TextView field: the lookup result is cast on assignment, so a view of another class with id
   * view_placement_title throws ClassCastException.
   */
  @NonNull
  public final TextView viewPlacementTitle;

  private DialogPlacementBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull BaseRecyclerView rvPlacement, @NonNull View tvPlacementCenterView,
      @NonNull TextView tvPlacementClear, @NonNull ItemPlacementTitleBinding viewPlacementListTitle,
      @NonNull TextView viewPlacementTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.rvPlacement = rvPlacement;
    this.tvPlacementCenterView = tvPlacementCenterView;
    this.tvPlacementClear = tvPlacementClear;
    this.viewPlacementListTitle = viewPlacementListTitle;
    this.viewPlacementTitle = viewPlacementTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlacementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each step sets id before it searches, so a break leaves id on the first missing child. For
    // example, a root without rv_placement reports rv_placement even if tv_placement_clear is also
    // missing.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.rv_placement;
      BaseRecyclerView rvPlacement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacement == null) {
        break missingId;
      }

      id = R.id.tv_placement_center_view;
      View tvPlacementCenterView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementCenterView == null) {
        break missingId;
      }

      id = R.id.tv_placement_clear;
      TextView tvPlacementClear = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementClear == null) {
        break missingId;
      }

      id = R.id.view_placement_list_title;
      View viewPlacementListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPlacementListTitle == null) {
        break missingId;
      }
      // The nested binding is built before view_placement_title is checked. If that later lookup
      // fails, this binding is discarded and the error names view_placement_title.
      ItemPlacementTitleBinding binding_viewPlacementListTitle = ItemPlacementTitleBinding.bind(viewPlacementListTitle);

      id = R.id.view_placement_title;
      TextView viewPlacementTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPlacementTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogPlacementBinding((RelativeLayout) rootView, bottomView, rvPlacement,
          tvPlacementCenterView, tvPlacementClear, binding_viewPlacementListTitle,
          viewPlacementTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
