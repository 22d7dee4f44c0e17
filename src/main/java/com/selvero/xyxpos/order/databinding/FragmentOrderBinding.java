/*
 * Gives typed access to the views of the fragment_order layout, whose RelativeLayout root holds a
 * search field, three MaterialSpinner filters, a SwipeRefreshLayout, a BaseRecyclerView and an
 * included title layout. bind looks up the eight children in a fixed order and stops at the first
 * one that is absent, so the constructor is reached only when every field can be filled. The
 * inflate overloads differ only in whether a parent is supplied for layout params and whether the
 * root is then added to it.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.MaterialSpinner;
import com.selvero.xyxpos.library.view.SearchEditText;
import com.selvero.xyxpos.order.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchEditText etSearchOrder;

  /**
   * Binding for the included title layout, built from the view found under include_title.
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

  private FragmentOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText etSearchOrder, @NonNull ItemOrderTitleBinding includeTitle,
      @NonNull RelativeLayout llSearch, @NonNull BaseRecyclerView rvOrder,
      @NonNull MaterialSpinner spOrderByType, @NonNull MaterialSpinner spOrderPayType,
      @NonNull MaterialSpinner spOrderSource, @NonNull SwipeRefreshLayout swipOrder) {
    this.rootView = rootView;
    this.etSearchOrder = etSearchOrder;
    this.includeTitle = includeTitle;
    this.llSearch = llSearch;
    this.rvOrder = rvOrder;
    this.spOrderByType = spOrderByType;
    this.spOrderPayType = spOrderPayType;
    this.spOrderSource = spOrderSource;
    this.swipOrder = swipOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the view is attached once, by the
    // addView call below, and not also by the inflater.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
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
      // The include is bound as soon as it is found, before the later lookups, so a view missing
      // further on discards this nested binding along with everything else.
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

      // This is reached only after all eight lookups succeed, and the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new FragmentOrderBinding((RelativeLayout) rootView, etSearchOrder, binding_includeTitle,
          llSearch, rvOrder, spOrderByType, spOrderPayType, spOrderSource, swipOrder);
    }
    // If, say, sp_order_pay_type is absent, id was last set to that value, so the message names
    // id/sp_order_pay_type even though the earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
