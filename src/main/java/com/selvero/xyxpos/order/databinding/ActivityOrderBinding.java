/*
 * Binds the activity_order layout to typed fields, so callers reach its search box, three
 * spinners, swipe-refresh list and module title without repeated lookups. Callers either call
 * inflate, which builds the view tree and then delegates to bind, or call bind on a tree that
 * already exists. bind looks up each child by ID in a fixed order and passes the results to the
 * private constructor, so every field refers to a found view once an instance exists. The included
 * title section is wrapped in its own ItemOrderTitleBinding rather than held as a plain view.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.MaterialSpinner;
import com.selvero.xyxpos.library.view.SearchEditText;
import com.selvero.xyxpos.order.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout only after every lookup
   * succeeds, so a missing child is reported before a wrong root type would throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEditText etSearchOrder;

  /**
   * Holds a binding object for the included title layout, not the view itself; its inner views are
   * reached through it.
   */
  @NonNull
  public final ItemOrderTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final BaseRecyclerView rvOrder;

  @NonNull
  public final MaterialSpinner spOrderByType;

  @NonNull
  public final MaterialSpinner spOrderPayType;

  @NonNull
  public final MaterialSpinner spOrderSource;

  @NonNull
  public final SwipeRefreshLayout swipOrder;

  @NonNull
  public final TextView tvOrderModuleTitle;

  private ActivityOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditText etSearchOrder, @NonNull ItemOrderTitleBinding includeTitle,
      @NonNull RelativeLayout llSearch, @NonNull BaseRecyclerView rvOrder,
      @NonNull MaterialSpinner spOrderByType, @NonNull MaterialSpinner spOrderPayType,
      @NonNull MaterialSpinner spOrderSource, @NonNull SwipeRefreshLayout swipOrder,
      @NonNull TextView tvOrderModuleTitle) {
    this.rootView = rootView;
    this.etSearchOrder = etSearchOrder;
    this.includeTitle = includeTitle;
    this.llSearch = llSearch;
    this.rvOrder = rvOrder;
    this.spOrderByType = spOrderByType;
    this.spOrderPayType = spOrderPayType;
    this.spOrderSource = spOrderSource;
    this.swipOrder = swipOrder;
    this.tvOrderModuleTitle = tvOrderModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root rather than
    // the parent, while the parent still supplies layout params; the root is added separately
    // below when requested.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message needs.
    int id;
    // Each lookup breaks out of this block at the first absent view, so only the earliest missing
    // ID in this order is reported; the block itself can only end in return.
    missingId: {
      id = R.id.et_search_order;
      SearchEditText etSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOrder == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is wrapped only after it has been found, so a null is never passed to
      // ItemOrderTitleBinding.bind.
      ItemOrderTitleBinding binding_includeTitle = ItemOrderTitleBinding.bind(includeTitle);

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_order;
      BaseRecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.sp_order_by_type;
      MaterialSpinner spOrderByType = ViewBindings.findChildViewById(rootView, id);
      if (spOrderByType == null) {
        break missingId;
      }

      id = R.id.sp_order_pay_type;
      MaterialSpinner spOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (spOrderPayType == null) {
        break missingId;
      }

      id = R.id.sp_order_source;
      MaterialSpinner spOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (spOrderSource == null) {
        break missingId;
      }

      id = R.id.swip_order;
      SwipeRefreshLayout swipOrder = ViewBindings.findChildViewById(rootView, id);
      if (swipOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_module_title;
      TextView tvOrderModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderModuleTitle == null) {
        break missingId;
      }

      return new ActivityOrderBinding((LinearLayout) rootView, etSearchOrder, binding_includeTitle,
          llSearch, rvOrder, spOrderByType, spOrderPayType, spOrderSource, swipOrder,
          tvOrderModuleTitle);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full resource
    // name, so a missing rv_order gives a message ending in id/rv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
