/*
 * Binds the item_order_title layout, whose root is a RelativeLayout holding a LinearLayout with id
 * ll_top. Both inflate overloads build the view tree and pass it to bind. bind is the only caller
 * of the private constructor, so every instance has a llTop that was found and a RelativeLayout
 * root.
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

/**
 * 订单类型头部
 */
public final class ItemOrderTitleBinding implements ViewBinding {

    // 根布局
    private final RelativeLayout rootView;
    // 头部标题
    public final LinearLayout llTop;

    private ItemOrderTitleBinding(RelativeLayout rootView, LinearLayout llTop) {
        this.rootView = rootView;
        this.llTop = llTop;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and parent only supplies the root's layout
        // params. Attaching happens through addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemOrderTitleBinding bind(@NonNull View rootView) {
        // 通过id获取控件
        int id = R.id.ll_top;
        LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The message carries the full resource name, in the form package:id/ll_top.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // If the root is any other type of view, this cast throws ClassCastException.
            return new ItemOrderTitleBinding((RelativeLayout)rootView, llTop);
        }
    }
}
