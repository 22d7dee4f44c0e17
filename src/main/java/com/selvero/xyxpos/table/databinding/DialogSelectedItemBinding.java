/*
 * Holds typed references to the views of the dialog_selected_item layout: a LinearLayout root, one
 * CountView and seven TextViews. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id and creates the holder only when every one is
 * found. A missing child stops binding with an exception that names its resource. Callers may also
 * call bind on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.table.R;

/**
 * Instances exist only after a successful bind, so every public field refers to a view that was
 * present in the tree at bind time.
 */
public final class DialogSelectedItemBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountView cvGoods;

    @NonNull
    public final TextView tvBeyondMealed;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvSelectTableEnsure;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalTitle;

    /**
     * Private, so construction goes only through bind, which has already checked every argument
     * for null.
     */
    private DialogSelectedItemBinding(@NonNull LinearLayout rootView, @NonNull CountView cvGoods, @NonNull TextView tvBeyondMealed, @NonNull TextView tvDiscountPrice, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvSelectTableEnsure, @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle) {
        this.rootView = rootView;
        this.cvGoods = cvGoods;
        this.tvBeyondMealed = tvBeyondMealed;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvSelectTableEnsure = tvSelectTableEnsure;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent for layout params without
        // attaching; attaching happens below, so bind sees the same tree either way.
        View root = inflater.inflate(R.layout.dialog_selected_item, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectedItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the missing view.
        int id;
        // A null lookup breaks out of this labeled block, skips the return and reaches the throw.
        // Lookups run in field order, so only the first missing id is reported even when several
        // are absent.
        missingId:
        {
            id = R.id.cv_goods;
            // findChildViewById searches the views below rootView, not rootView itself.
            CountView cvGoods = ViewBindings.findChildViewById(rootView, id);
            if (cvGoods == null) {
                break missingId;
            }

            id = R.id.tv_beyond_mealed;
            TextView tvBeyondMealed = ViewBindings.findChildViewById(rootView, id);
            if (tvBeyondMealed == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_select_table_ensure;
            TextView tvSelectTableEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTableEnsure == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
            return new DialogSelectedItemBinding((LinearLayout) rootView, cvGoods, tvBeyondMealed,
                    tvDiscountPrice, tvGoodsName, tvGoodsPrice, tvSelectTableEnsure, tvTotal,
                    tvTotalTitle);
        }
        // Converts the numeric id into its resource name for the message. For example, if only
        // tv_total is absent, the six earlier lookups succeed, id holds R.id.tv_total, and the
        // message ends with that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
