/*
 * Binds the view_order_pay_info_goods_title layout, whose RelativeLayout root holds a
 * LinearLayout, ll_top. Both inflate overloads hand the tree to bind, and only bind reaches the
 * private constructor, so every instance holds a llTop that was found.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.order.R;

public final class ViewOrderPayInfoGoodsTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The ll_top child. It is never null after construction, because bind throws instead of
     * building an instance.
     */
    @NonNull
    public final LinearLayout llTop;

    private ViewOrderPayInfoGoodsTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop) {
        this.rootView = rootView;
        this.llTop = llTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderPayInfoGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderPayInfoGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; parent only provides the root's layout params.
        // addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_order_pay_info_goods_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderPayInfoGoodsTitleBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, a successful lookup returns from inside the block. break skips
        // that return and falls through to the throw, with id still holding the id that was not
        // found.
        missingId: {
            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new ViewOrderPayInfoGoodsTitleBinding((RelativeLayout) rootView, llTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
