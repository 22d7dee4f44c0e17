/*
 * Gives typed access to the views of the dialog_config layout. inflate builds the view tree and
 * passes it to bind, which finds the spinner, the two text views and the included judge bar by id
 * and wraps them in one holder of final fields. If any child is missing, bind throws, so a
 * returned binding always has every field set.
 */
package com.selvero.xyxpos.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.setup.R;

public final class DialogConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Spinner etAmount;
    @NonNull
    public final TextView tvLastAmount;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final ViewJudgeBinding viewJudge;

    /**
     * Only bind calls this, after all four lookups have succeeded.
     */
    private DialogConfigBinding(@NonNull LinearLayout linearLayout, @NonNull Spinner spinner, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ViewJudgeBinding viewJudgeBinding) {
        this.rootView = linearLayout;
        this.etAmount = spinner;
        this.tvLastAmount = textView;
        this.tvSn = textView2;
        this.viewJudge = viewJudgeBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the inflated root stays detached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so its layout params apply. Attaching is done by hand below,
        // so viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_config, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogConfigBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.et_amount;
        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
        if (spinner != null) {
            missingId = R.id.tv_last_amount;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                missingId = R.id.tv_sn;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (textView2 != null) {
                    missingId = R.id.view_judge;
                    View findChildViewById = ViewBindings.findChildViewById(view, missingId);
                    if (findChildViewById != null) {
                        // The root itself must be a LinearLayout, and the included view_judge
                        // subtree is bound through its own ViewJudgeBinding.
                        return new DialogConfigBinding((LinearLayout) view, spinner, textView, textView2, ViewJudgeBinding.bind(findChildViewById));
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if et_amount and tv_last_amount are
        // found but tv_sn is not, missingId still holds tv_sn, so the message names tv_sn.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
