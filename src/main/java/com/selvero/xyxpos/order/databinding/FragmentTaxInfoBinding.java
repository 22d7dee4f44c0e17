/*
 * Gives typed access to the views of the fragment_tax_info layout, a LinearLayout root with a
 * BaseRecyclerView and an included tax title layout. bind resolves the list, then the title, and
 * builds the binding only when both are present. Otherwise it throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.order.R;

public final class FragmentTaxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rvPayTax;

  /**
   * Although it is named viewPayInfoSaleTitle, this field holds a ViewOrderPayInfoTaxTitleBinding,
   * found under the id view_pay_info_sale_title.
   */
  @NonNull
  public final ViewOrderPayInfoTaxTitleBinding viewPayInfoSaleTitle;

  private FragmentTaxInfoBinding(@NonNull LinearLayout rootView, @NonNull BaseRecyclerView rvPayTax,
      @NonNull ViewOrderPayInfoTaxTitleBinding viewPayInfoSaleTitle) {
    this.rootView = rootView;
    this.rvPayTax = rvPayTax;
    this.viewPayInfoSaleTitle = viewPayInfoSaleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_pay_tax;
      BaseRecyclerView rvPayTax = ViewBindings.findChildViewById(rootView, id);
      if (rvPayTax == null) {
        break missingId;
      }

      // The layout must give the included tax title this id, view_pay_info_sale_title, for the
      // lookup to succeed.
      id = R.id.view_pay_info_sale_title;
      View viewPayInfoSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPayInfoSaleTitle == null) {
        break missingId;
      }
      ViewOrderPayInfoTaxTitleBinding binding_viewPayInfoSaleTitle = ViewOrderPayInfoTaxTitleBinding.bind(viewPayInfoSaleTitle);

      return new FragmentTaxInfoBinding((LinearLayout) rootView, rvPayTax,
          binding_viewPayInfoSaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
