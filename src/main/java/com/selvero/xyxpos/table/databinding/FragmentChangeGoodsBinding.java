/*
 * Holds typed references to the fragment_change_goods layout: a RelativeLayout root with a
 * CountView, two image views, a nested RelativeLayout, eight TextViews and a plain View. inflate
 * builds the tree, optionally attaches it, and passes it to bind. bind resolves all twelve
 * children by id in a fixed order and returns the holder only when every lookup succeeds. The
 * first null result ends binding with NullPointerException naming that resource. Because the
 * fields are final and set only by the private constructor, a holder never refers to a partly
 * bound layout.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.table.R;

public final class FragmentChangeGoodsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; distinct from rlGoods, which is a RelativeLayout
     * inside it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CountView cvChange;

    @NonNull
    public final ImageView ivChangeGoodsClose;

    /**
     * Declared as QMUIRadiusImageView, so a view with iv_goods must be that class or a subclass,
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final QMUIRadiusImageView ivGoods;

    @NonNull
    public final RelativeLayout rlGoods;

    @NonNull
    public final TextView tvFirstSpecificationContent;

    @NonNull
    public final TextView tvFirstSpecificationTitle;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsVipPrice;

    @NonNull
    public final TextView tvSecondSpecificationContent;

    @NonNull
    public final TextView tvSecondSpecificationTitle;

    /**
     * Typed as plain View, so the lookup accepts any view class with the view_center id.
     */
    @NonNull
    public final View viewCenter;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private FragmentChangeGoodsBinding(@NonNull RelativeLayout rootView, @NonNull CountView cvChange, @NonNull ImageView ivChangeGoodsClose, @NonNull QMUIRadiusImageView ivGoods, @NonNull RelativeLayout rlGoods, @NonNull TextView tvFirstSpecificationContent, @NonNull TextView tvFirstSpecificationTitle, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsVipPrice, @NonNull TextView tvSecondSpecificationContent, @NonNull TextView tvSecondSpecificationTitle, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.cvChange = cvChange;
        this.ivChangeGoodsClose = ivChangeGoodsClose;
        this.ivGoods = ivGoods;
        this.rlGoods = rlGoods;
        this.tvFirstSpecificationContent = tvFirstSpecificationContent;
        this.tvFirstSpecificationTitle = tvFirstSpecificationTitle;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsVipPrice = tvGoodsVipPrice;
        this.tvSecondSpecificationContent = tvSecondSpecificationContent;
        this.tvSecondSpecificationTitle = tvSecondSpecificationTitle;
        this.viewCenter = viewCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the root free for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attachment separate, so bind receives the same root whether or
        // not it is later added to parent.
        View root = inflater.inflate(R.layout.fragment_change_goods, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeGoodsBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id that was not found.
        int id;
        // Every null check breaks to the code after this block. Twelve lookups run in field order,
        // so the reported id is the earliest missing one.
        missingId:
        {
            id = R.id.cv_change;
            // findChildViewById looks only below rootView, so the root's own id is never matched
            // here.
            CountView cvChange = ViewBindings.findChildViewById(rootView, id);
            if (cvChange == null) {
                break missingId;
            }

            id = R.id.iv_change_goods_close;
            ImageView ivChangeGoodsClose = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeGoodsClose == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.rl_goods;
            RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
            if (rlGoods == null) {
                break missingId;
            }

            id = R.id.tv_first_specification_content;
            // The specification views follow the same rule as the rest: each is required, and none
            // is treated as optional.
            TextView tvFirstSpecificationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstSpecificationContent == null) {
                break missingId;
            }

            id = R.id.tv_first_specification_title;
            TextView tvFirstSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstSpecificationTitle == null) {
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

            id = R.id.tv_goods_vip_price;
            TextView tvGoodsVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsVipPrice == null) {
                break missingId;
            }

            id = R.id.tv_second_specification_content;
            TextView tvSecondSpecificationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondSpecificationContent == null) {
                break missingId;
            }

            id = R.id.tv_second_specification_title;
            TextView tvSecondSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondSpecificationTitle == null) {
                break missingId;
            }

            id = R.id.view_center;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root class fails this cast even after
            // all twelve children were found.
            return new FragmentChangeGoodsBinding((RelativeLayout) rootView, cvChange,
                    ivChangeGoodsClose, ivGoods, rlGoods, tvFirstSpecificationContent,
                    tvFirstSpecificationTitle, tvGoodsName, tvGoodsPrice, tvGoodsVipPrice,
                    tvSecondSpecificationContent, tvSecondSpecificationTitle, viewCenter);
        }
        // For example, if only tv_goods_vip_price is absent, eight lookups succeed, the ninth
        // breaks, and the exception message names tv_goods_vip_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
