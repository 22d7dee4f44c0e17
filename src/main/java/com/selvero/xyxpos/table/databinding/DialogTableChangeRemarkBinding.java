/*
 * Holds references to the dialog_table_change_remark layout: a LinearLayout root with an EditText
 * and an included view_judge section. bind finds both children and then builds a nested binding
 * from the included view, so its own views are reached through viewJudge. Any missing id ends with
 * NullPointerException naming it.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.table.R;

public final class DialogTableChangeRemarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRemark;

    /**
     * Holds the nested binding for the included section, not the View itself.
     */
    @NonNull
    public final ViewJudgeBinding viewJudge;

    private DialogTableChangeRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark, @NonNull ViewJudgeBinding viewJudge) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.viewJudge = viewJudge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTableChangeRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTableChangeRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_table_change_remark, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTableChangeRemarkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.view_judge;
            // The included section is first found as a plain View, because only its existence is
            // checked here.
            View viewJudge = ViewBindings.findChildViewById(rootView, id);
            if (viewJudge == null) {
                break missingId;
            }
            // The nested binding's own lookups run inside ViewJudgeBinding.bind, after the outer
            // lookups have succeeded.
            ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new DialogTableChangeRemarkBinding((LinearLayout) rootView, etRemark,
                    binding_viewJudge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
