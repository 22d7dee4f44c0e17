/*
 * Holds typed references to the dialog_split_order layout: a ConstraintLayout root with a
 * RecyclerView, three TextViews and one plain View. The inflate overloads create the tree and pass
 * it to bind. bind resolves each child by id in a fixed order and returns the holder only when all
 * five are present; otherwise it throws with the name of the first missing id.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.table.R;

public final class DialogSplitOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvChildOrderInfo;

    @NonNull
    public final TextView tvSpliteOrderCancel;

    @NonNull
    public final TextView tvSpliteOrderEnsure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so a view of any class carrying the view_center id satisfies the
     * lookup.
     */
    @NonNull
    public final View viewCenter;

    private DialogSplitOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvChildOrderInfo, @NonNull TextView tvSpliteOrderCancel, @NonNull TextView tvSpliteOrderEnsure, @NonNull TextView tvTitle, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.rvChildOrderInfo = rvChildOrderInfo;
        this.tvSpliteOrderCancel = tvSpliteOrderCancel;
        this.tvSpliteOrderEnsure = tvSpliteOrderEnsure;
        this.tvTitle = tvTitle;
        this.viewCenter = viewCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSplitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller receives a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSplitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; actual attachment is left to the
        // branch below.
        View root = inflater.inflate(R.layout.dialog_split_order, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSplitOrderBinding bind(@NonNull View rootView) {
        // Records the id being resolved, so the failure path reports the exact view that was not
        // found.
        int id;
        // Any null result jumps past the return to the throw. Five lookups run in order, and the
        // first absent id wins.
        missingId:
        {
            id = R.id.rv_child_order_info;
            RecyclerView rvChildOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvChildOrderInfo == null) {
                break missingId;
            }

            id = R.id.tv_splite_order_cancel;
            TextView tvSpliteOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpliteOrderCancel == null) {
                break missingId;
            }

            id = R.id.tv_splite_order_ensure;
            TextView tvSpliteOrderEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvSpliteOrderEnsure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_center;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, even
            // though every child was found.
            return new DialogSplitOrderBinding((ConstraintLayout) rootView, rvChildOrderInfo,
                    tvSpliteOrderCancel, tvSpliteOrderEnsure, tvTitle, viewCenter);
        }
        // For example, if rv_child_order_info is absent, the first lookup breaks immediately and
        // the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
