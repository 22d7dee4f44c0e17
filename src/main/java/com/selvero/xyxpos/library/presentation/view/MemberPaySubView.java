/*
 * Shows a member's details and the amount due at payment. When context is set, showMember writes
 * straight to the widgets. When context is null, it stores the member and amount, and
 * onViewCreated replays them once the widgets have been looked up.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

public class MemberPaySubView extends BaseContentView {

    private TextView tvMemberName;
    private TextView tvMemberDetailName;
    private TextView tvMemberNo;
    private TextView tvMemberTel;
    private TextView tvBalance;
    private TextView tvMemberBirthday;
    private TextView tvMemberSex;
    private TextView tvShouldPay;
    private Context context;
    /**
     * Member held from a deferred showMember call; it is cleared after the replay so it is shown
     * only once.
     */
    private MemberBean tempMemberBean;
    /**
     * Amount due paired with tempMemberBean; it is never cleared, but it is read only while
     * tempMemberBean is non-null.
     */
    private long tempShouldPay;

    public MemberPaySubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        this.context = context;
    }

    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_member_pay, parentContainer, false);
    }

    @Override
    public void onViewCreated(View contentView) {
        initView(contentView);
        // The widgets are looked up first because showMember writes to them directly.
        if (tempMemberBean != null) {
            showMember(tempMemberBean, tempShouldPay);
            tempMemberBean = null;
        }
    }

    private void initView(View contentView) {
        tvMemberName = contentView.findViewById(R.id.tv_member_name);
        tvMemberDetailName = contentView.findViewById(R.id.tv_member_detail_name);
        tvMemberNo = contentView.findViewById(R.id.tv_member_no);
        tvMemberTel = contentView.findViewById(R.id.tv_member_tel);
        tvBalance = contentView.findViewById(R.id.tv_balance);
        tvMemberBirthday = contentView.findViewById(R.id.tv_member_birthday);
        tvMemberSex = contentView.findViewById(R.id.tv_member_sex);
        tvShouldPay = contentView.findViewById(R.id.tv_should_pay);
    }

    public void showMember(MemberBean memberBean, long shouldPayAmount) {
        // Deferral depends on context alone, and a later deferred call overwrites any pending
        // pair.
        if (context == null) {
            tempMemberBean = memberBean;
            tempShouldPay = shouldPayAmount;
            return;
        }
        String name = memberBean.getName();
        tvMemberName.setText(name);
        tvMemberDetailName.setText(name);
        tvMemberNo.setText(memberBean.getUserNo());
        tvMemberTel.setText(LibAppUtils.maskPhoneNumber(memberBean.getMobile()));
        // Money values are divided by 10000, so a balance of 256000 is shown as 25.6 with
        // currency.
        tvBalance.setText(StringUtils.getAmountWithCurrency(memberBean.getBalance() / 10000d));
        tvMemberBirthday.setText(memberBean.getBirthday());
        // Any sex value other than MAN shows the female label.
        tvMemberSex.setText(StringUtils.getString(memberBean.getSex() == HttpMethodParams.Member.Value.Sex.MAN ? R.string.app_member_male : R.string.app_member_female));
        tvShouldPay.setText(StringUtils.getAmountWithCurrency(shouldPayAmount / 10000d));
    }
}
