/*
 * Holds typed references to the dialog_table_select layout: a LinearLayout root with an EditText,
 * a BaseRecyclerView and three TextViews. Both inflate overloads lead to bind. bind resolves the
 * five children in order and constructs the holder only when none is missing. Otherwise it throws
 * NullPointerException carrying the first missing resource name. A tree inflated elsewhere can be
 * passed straight to bind if its root is a LinearLayout.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.table.R;

public final class DialogTableSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDetail;

    /**
     * Must be a BaseRecyclerView; a plain RecyclerView with the rv_count id causes
     * ClassCastException during bind.
     */
    @NonNull
    public final BaseRecyclerView rvCount;

    @NonNull
    public final TextView tvTableName;

    @NonNull
    public final TextView tvTableSelectCancel;

    @NonNull
    public final TextView tvTableSelectedEnsure;

    private DialogTableSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etDetail, @NonNull BaseRecyclerView rvCount, @NonNull TextView tvTableName, @NonNull TextView tvTableSelectCancel, @NonNull TextView tvTableSelectedEnsure) {
        this.rootView = rootView;
        this.etDetail = etDetail;
        this.rvCount = rvCount;
        this.tvTableName = tvTableName;
        this.tvTableSelectCancel = tvTableSelectCancel;
        this.tvTableSelectedEnsure = tvTableSelectedEnsure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTableSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTableSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when requested, attachment happens through addView
        // below.
        View root = inflater.inflate(R.layout.dialog_table_select, parent, false);
        // A null parent together with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTableSelectBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id for the error message.
        int id;
        // Breaking out of this block skips the return, so execution reaches the throw only when a
        // lookup returns null.
        missingId:
        {
            id = R.id.et_detail;
            EditText etDetail = ViewBindings.findChildViewById(rootView, id);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.rv_count;
            BaseRecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
            if (rvCount == null) {
                break missingId;
            }

            id = R.id.tv_table_name;
            TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
            if (tvTableName == null) {
                break missingId;
            }

            id = R.id.tv_table_select_cancel;
            TextView tvTableSelectCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvTableSelectCancel == null) {
                break missingId;
            }

            id = R.id.tv_table_selected_ensure;
            TextView tvTableSelectedEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvTableSelectedEnsure == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout fails this cast.
            return new DialogTableSelectBinding((LinearLayout) rootView, etDetail, rvCount,
                    tvTableName, tvTableSelectCancel, tvTableSelectedEnsure);
        }
        // For example, if et_detail is missing, the very first lookup breaks, and the message
        // names et_detail even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
