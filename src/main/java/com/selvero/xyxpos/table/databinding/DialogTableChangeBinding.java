/*
 * Holds typed references to the dialog_table_change layout: a ConstraintLayout root with a
 * RelativeLayout, two recycler views and three TextViews. inflate builds the tree, optionally adds
 * it to a parent, and delegates to bind. bind checks each child id in order, builds the holder
 * only if all six resolve, and otherwise throws NullPointerException naming the first absent
 * resource. The two recycler fields differ in declared type: one requires BaseRecyclerView, the
 * other accepts any RecyclerView.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.table.R;

public final class DialogTableChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * The lookup result is assigned to BaseRecyclerView, so a plain RecyclerView with this id
     * fails with ClassCastException.
     */
    @NonNull
    public final BaseRecyclerView rvEmptyTable;

    /**
     * Typed as RecyclerView, so any RecyclerView subclass with this id is accepted.
     */
    @NonNull
    public final RecyclerView rvTableRegion;

    @NonNull
    public final TextView tvSelectTableName;

    @NonNull
    public final TextView tvSelectTitle;

    @NonNull
    public final TextView tvTableChangeEnsure;

    private DialogTableChangeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlBottom, @NonNull BaseRecyclerView rvEmptyTable, @NonNull RecyclerView rvTableRegion, @NonNull TextView tvSelectTableName, @NonNull TextView tvSelectTitle, @NonNull TextView tvTableChangeEnsure) {
        this.rootView = rootView;
        this.rlBottom = rlBottom;
        this.rvEmptyTable = rvEmptyTable;
        this.rvTableRegion = rvTableRegion;
        this.tvSelectTableName = tvSelectTableName;
        this.tvSelectTitle = tvSelectTitle;
        this.tvTableChangeEnsure = tvTableChangeEnsure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTableChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a standalone root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTableChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; the parent, if any, only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.dialog_table_change, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTableChangeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed.
        int id;
        // Each failed lookup breaks out of this block. The order below decides which id is
        // reported when more than one is missing.
        missingId:
        {
            id = R.id.rl_bottom;
            // findChildViewById infers its return type from the variable. A view that has the id
            // but a different class causes ClassCastException here rather than the missing-view
            // error.
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rv_empty_table;
            BaseRecyclerView rvEmptyTable = ViewBindings.findChildViewById(rootView, id);
            if (rvEmptyTable == null) {
                break missingId;
            }

            id = R.id.rv_table_region;
            RecyclerView rvTableRegion = ViewBindings.findChildViewById(rootView, id);
            if (rvTableRegion == null) {
                break missingId;
            }

            id = R.id.tv_select_table_name;
            TextView tvSelectTableName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTableName == null) {
                break missingId;
            }

            id = R.id.tv_select_title;
            TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            id = R.id.tv_table_change_ensure;
            TextView tvTableChangeEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvTableChangeEnsure == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout; any other root type fails this
            // cast.
            return new DialogTableChangeBinding((ConstraintLayout) rootView, rlBottom, rvEmptyTable,
                    rvTableRegion, tvSelectTableName, tvSelectTitle, tvTableChangeEnsure);
        }
        // For example, if tv_select_title alone is missing, four lookups pass, id holds
        // R.id.tv_select_title, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
