/*
 * Binds the item_order_type layout, whose LinearLayout root holds two TextViews: tv_type_count and
 * tv_type_name. Both inflate overloads end in bind, which looks up each child and is the only way
 * to build an instance. As a result, both TextViews are always present, and llOrderType and
 * getRoot return the same view.
 */
package com.selvero.xyxpos.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.order.R;

/**
 * 订单类型展示
 */
public final class ItemOrderTypeBinding implements ViewBinding {

    // 根布局
    private final LinearLayout rootView;
    // 展示布局，即根布局本身
    public final LinearLayout llOrderType;
    // 订单笔数
    public final TextView tvTypeCount;
    // 订单类型名称
    public final TextView tvTypeName;

    private ItemOrderTypeBinding(LinearLayout rootView, LinearLayout llOrderType,
                                 TextView tvTypeCount, TextView tvTypeName) {
        this.rootView = rootView;
        this.llOrderType = llOrderType;
        this.tvTypeCount = tvTypeCount;
        this.tvTypeName = tvTypeName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, with parent used only for layout params. addView does
        // the attaching, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemOrderTypeBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
        // before any child lookup.
        LinearLayout viewRoot = (LinearLayout) rootView;
        // 通过id获取控件
        int id = R.id.tv_type_count;
        TextView tvTypeCount = ViewBindings.findChildViewById(rootView, id);
        if (tvTypeCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // id is reused so that the exception below names whichever lookup failed. If both views
        // are missing, only tv_type_count is reported, because it is checked first.
        id = R.id.tv_type_name;
        TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
        if (tvTypeName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // findChildViewById never matches the root itself, so the root is not looked up by id; the
        // cast view fills both root slots.
        return new ItemOrderTypeBinding(viewRoot, viewRoot, tvTypeCount, tvTypeName);
    }
}
