/*
 * Gives typed access to the nine views of the order approval popup: two linear layouts, a
 * BaseRecyclerView, four text views and a plain divider view, all under a RelativeLayout root. The
 * inflate overloads inflate the layout and hand the result to bind. bind resolves each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. If any child is
 * missing, no binding is created and the first missing id is reported in a NullPointerException.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;

public final class OrderApprovePopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llMakeSure;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final BaseRecyclerView rvOrderedGoods;

    @NonNull
    public final TextView tvApprovePopReject;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTableName;

    @NonNull
    public final TextView tvTableOrderedAmount;

    @NonNull
    public final TextView tvTableOrderedCount;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View viewCenterBottom;

    private OrderApprovePopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMakeSure,
            @NonNull LinearLayout llTotal, @NonNull BaseRecyclerView rvOrderedGoods,
            @NonNull TextView tvApprovePopReject, @NonNull TextView tvConfirm, @NonNull TextView tvTableName,
            @NonNull TextView tvTableOrderedAmount, @NonNull TextView tvTableOrderedCount, @NonNull View viewCenterBottom) {
        this.rootView = rootView;
        this.llMakeSure = llMakeSure;
        this.llTotal = llTotal;
        this.rvOrderedGoods = rvOrderedGoods;
        this.tvApprovePopReject = tvApprovePopReject;
        this.tvConfirm = tvConfirm;
        this.tvTableName = tvTableName;
        this.tvTableOrderedAmount = tvTableOrderedAmount;
        this.tvTableOrderedCount = tvTableOrderedCount;
        this.viewCenterBottom = viewCenterBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderApprovePopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // the root gets none until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderApprovePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to the inflater, because that would return the parent
        // instead of the layout root that bind expects. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.order_approve_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderApprovePopBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw. The lookups run top to bottom, so only the first missing view is reported.
        // For example, with both ll_total and tv_confirm absent, the message names ll_total.
        missingId:
        {
            id = R.id.ll_make_sure;
            LinearLayout llMakeSure = ViewBindings.findChildViewById(rootView, id);
            if (llMakeSure == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.rv_ordered_goods;
            // findChildViewById is generic, so the type check happens at this assignment. A view
            // with this id that is not a BaseRecyclerView throws ClassCastException here instead
            // of the missing-view error.
            BaseRecyclerView rvOrderedGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderedGoods == null) {
                break missingId;
            }

            id = R.id.tv_approve_pop_reject;
            TextView tvApprovePopReject = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovePopReject == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_table_name;
            TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
            if (tvTableName == null) {
                break missingId;
            }

            id = R.id.tv_table_ordered_amount;
            TextView tvTableOrderedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTableOrderedAmount == null) {
                break missingId;
            }

            id = R.id.tv_table_ordered_count;
            TextView tvTableOrderedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTableOrderedCount == null) {
                break missingId;
            }

            id = R.id.view_center_bottom;
            View viewCenterBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterBottom == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups pass. A layout whose root
            // has another type fails here with ClassCastException.
            return new OrderApprovePopBinding((RelativeLayout) rootView, llMakeSure, llTotal, rvOrderedGoods,
                    tvApprovePopReject, tvConfirm, tvTableName, tvTableOrderedAmount, tvTableOrderedCount,
                    viewCenterBottom);
        }
        // id holds whichever lookup broke out, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
