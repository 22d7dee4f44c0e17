/*
 * Binds the view_order_pay_extra_title layout: a RelativeLayout root with a LinearLayout child,
 * ll_top. Each inflate overload passes the new tree to bind. bind checks for the child and is the
 * only caller of the private constructor, so a built instance always has both views.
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
 * 标题栏
 */
public final class ViewOrderPayExtraTitleBinding implements ViewBinding {

    // 根布局
    private final RelativeLayout rootView;
    // 头部标题
    public final LinearLayout llTop;

    private ViewOrderPayExtraTitleBinding(RelativeLayout rootView, LinearLayout llTop) {
        this.rootView = rootView;
        this.llTop = llTop;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewOrderPayExtraTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderPayExtraTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. parent only lends layout params here,
        // and addView attaches the view afterwards, so parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_order_pay_extra_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewOrderPayExtraTitleBinding bind(@NonNull View rootView) {
        // 通过id获取控件
        int id = R.id.ll_top;
        LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // A missing child is reported by its resource name, for example package:id/ll_top.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // If the root is not a RelativeLayout, this cast throws ClassCastException.
        return new ViewOrderPayExtraTitleBinding((RelativeLayout)rootView, llTop);
    }
}
