/*
 * Binds the table order presentation layout: three image views, three linear layouts, eleven text
 * views, and the RelativeLayout root, which is also exposed as rlRootLayout. The inflate overloads
 * inflate the layout without attaching, optionally add it to a parent, and pass it to bind. bind
 * looks up each child by id in declaration order, leaving the labeled block at the first failure.
 * The constructor runs only when every view was found, so all public fields of a returned binding
 * are non-null.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class PresentationTableOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPaySuccess;

    @NonNull
    public final ImageView ivPayType;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final LinearLayout llMemberDetail;

    @NonNull
    public final LinearLayout llShow;

    @NonNull
    public final LinearLayout llSuccess;

    /**
     * Holds the same object as rootView, not a separate child view.
     */
    @NonNull
    public final RelativeLayout rlRootLayout;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvMemberBirthday;

    @NonNull
    public final TextView tvMemberDetailName;

    @NonNull
    public final TextView tvMemberHeader;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMemberNo;

    @NonNull
    public final TextView tvMemberSex;

    @NonNull
    public final TextView tvMemberTel;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvShouldPay;

    private PresentationTableOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPaySuccess,
            @NonNull ImageView ivPayType, @NonNull ImageView ivQr, @NonNull LinearLayout llMemberDetail,
            @NonNull LinearLayout llShow, @NonNull LinearLayout llSuccess, @NonNull RelativeLayout rlRootLayout,
            @NonNull TextView tvBalance, @NonNull TextView tvMemberBirthday, @NonNull TextView tvMemberDetailName,
            @NonNull TextView tvMemberHeader, @NonNull TextView tvMemberName, @NonNull TextView tvMemberNo,
            @NonNull TextView tvMemberSex, @NonNull TextView tvMemberTel, @NonNull TextView tvNotice,
            @NonNull TextView tvPrice, @NonNull TextView tvShouldPay) {
        this.rootView = rootView;
        this.ivPaySuccess = ivPaySuccess;
        this.ivPayType = ivPayType;
        this.ivQr = ivQr;
        this.llMemberDetail = llMemberDetail;
        this.llShow = llShow;
        this.llSuccess = llSuccess;
        this.rlRootLayout = rlRootLayout;
        this.tvBalance = tvBalance;
        this.tvMemberBirthday = tvMemberBirthday;
        this.tvMemberDetailName = tvMemberDetailName;
        this.tvMemberHeader = tvMemberHeader;
        this.tvMemberName = tvMemberName;
        this.tvMemberNo = tvMemberNo;
        this.tvMemberSex = tvMemberSex;
        this.tvMemberTel = tvMemberTel;
        this.tvNotice = tvNotice;
        this.tvPrice = tvPrice;
        this.tvShouldPay = tvShouldPay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresentationTableOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a container here, because no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresentationTableOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach, since it would then return the parent instead of
        // this layout's root. attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.presentation_table_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresentationTableOrderBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing.
        int id;
        // Before each lookup, id is set to the id being searched for, so a break leaves it naming
        // exactly the view that was not found. If both iv_qr and tv_price are missing, iv_qr is
        // reported because it is searched first.
        missingId:
        {
            id = R.id.iv_pay_success;
            ImageView ivPaySuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivPaySuccess == null) {
                break missingId;
            }

            id = R.id.iv_pay_type;
            ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
            if (ivPayType == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.ll_member_detail;
            LinearLayout llMemberDetail = ViewBindings.findChildViewById(rootView, id);
            if (llMemberDetail == null) {
                break missingId;
            }

            id = R.id.ll_show;
            LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
            if (llShow == null) {
                break missingId;
            }

            id = R.id.ll_success;
            LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess == null) {
                break missingId;
            }

            // No lookup or id assignment is needed, because this field is the root itself. The
            // only failure here is a ClassCastException when the root is not a RelativeLayout.
            RelativeLayout rlRootLayout = (RelativeLayout) rootView;

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_member_birthday;
            TextView tvMemberBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberBirthday == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_name;
            TextView tvMemberDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailName == null) {
                break missingId;
            }

            id = R.id.tv_member_header;
            TextView tvMemberHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberHeader == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_member_no;
            TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberNo == null) {
                break missingId;
            }

            id = R.id.tv_member_sex;
            TextView tvMemberSex = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberSex == null) {
                break missingId;
            }

            id = R.id.tv_member_tel;
            TextView tvMemberTel = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTel == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_should_pay;
            TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
            if (tvShouldPay == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. rlRootLayout and the first argument
            // are the same view.
            return new PresentationTableOrderBinding((RelativeLayout) rootView, ivPaySuccess, ivPayType, ivQr,
                    llMemberDetail, llShow, llSuccess, rlRootLayout, tvBalance, tvMemberBirthday, tvMemberDetailName,
                    tvMemberHeader, tvMemberName, tvMemberNo, tvMemberSex, tvMemberTel, tvNotice, tvPrice,
                    tvShouldPay);
        }
        // id still holds the failed lookup, and its resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
