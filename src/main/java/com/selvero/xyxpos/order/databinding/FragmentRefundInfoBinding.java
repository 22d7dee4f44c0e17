/*
 * Gives typed access to the views of the fragment_refund_info layout, a LinearLayout root holding
 * a BaseRecyclerView and an included refund title layout. The root, whether inflated here or
 * supplied by the caller, goes through bind. bind either returns a binding with every field set or
 * throws a NullPointerException naming the missing view.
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

public final class FragmentRefundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rvPayRefund;

  @NonNull
  public final ViewOrderPayRefundTitleBinding viewPayRefundTitle;

  private FragmentRefundInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView rvPayRefund,
      @NonNull ViewOrderPayRefundTitleBinding viewPayRefundTitle) {
    this.rootView = rootView;
    this.rvPayRefund = rvPayRefund;
    this.viewPayRefundTitle = viewPayRefundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The list is checked before the title, so when both are missing the error names
      // rv_pay_refund.
      id = R.id.rv_pay_refund;
      BaseRecyclerView rvPayRefund = ViewBindings.findChildViewById(rootView, id);
      if (rvPayRefund == null) {
        break missingId;
      }

      id = R.id.view_pay_refund_title;
      View viewPayRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPayRefundTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding, and this step runs only once the title
      // view itself has been found.
      ViewOrderPayRefundTitleBinding binding_viewPayRefundTitle = ViewOrderPayRefundTitleBinding.bind(viewPayRefundTitle);

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentRefundInfoBinding((LinearLayout) rootView, rvPayRefund,
          binding_viewPayRefundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
