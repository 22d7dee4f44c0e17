/*
 * Shows one member's details and offers three actions, each through a child dialog that is created
 * on first use and then reused: edit info, toggle status and recharge. show() draws the cached
 * bean at once, then refetches the member by id and redraws when the data arrives. Every child
 * callback updates currentMemberBean and calls initData, so the view always reflects the latest
 * bean. On every dismiss, the index and bean given to setCurrentMemberBean, possibly updated
 * meanwhile, are handed back through OnMemberIndexChange. setCurrentMemberBean must be called
 * before show(), since show() dereferences the bean immediately.
 */
package com.selvero.xyxpos.member.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.member.databinding.DialogMemberDetailBinding;
import com.selvero.xyxpos.member.http.MemberHttpUtil;
import com.selvero.xyxpos.member.interfaces.OnMemberChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberDetailDialog extends BaseViewBindingDialog<DialogMemberDetailBinding> implements View.OnClickListener {
    private OnMemberIndexChange onMemberIndexChange;
    private MemberInfoDialog memberInfoDialog;
    private ChangeMemberStatusDialog changeMemberStatusDialog;
    /**
     * Replaced by the server fetch, the info edit and the recharge callbacks, but changed in place
     * by the status callback.
     */
    private MemberBean currentMemberBean;
    /**
     * Opaque to this class; it is only echoed back on dismiss.
     */
    private int memberIndex;
    private RechargeDialog rechargeDialog;

    public MemberDetailDialog(Context context, OnMemberIndexChange onMemberIndexChange) {
        super(context);
        this.onMemberIndexChange = onMemberIndexChange;
        initView();
    }

    private void initView() {
        getBinding().tvChangeInfo.setOnClickListener(this);
        getBinding().tvChangeStatus.setOnClickListener(this);
        getBinding().tvRecharge.setOnClickListener(this);
        getBinding().rlOuter.setOnClickListener(this);
    }

    /**
     * Must precede show(); the index is not checked or used here apart from being returned on
     * dismiss.
     */
    public void setCurrentMemberBean(int memberIndex, MemberBean currentMemberBean) {
        this.memberIndex = memberIndex;
        this.currentMemberBean = currentMemberBean;
    }

    @Override
    public void dismiss() {
        // The callback runs after the window is closed and on every dismissal path, including the
        // rlOuter tap and Dialog.cancel(), which ends in dismiss().
        super.dismiss();
        onMemberIndexChange.onMemberIndexChange(memberIndex, currentMemberBean);
    }

    @Override
    public void show() {
        super.show();
        // Draws the cached bean first so the dialog is not empty while the request runs; if the
        // request fails, that cached view stays.
        initData();
        MemberHttpUtil.getMemberById(currentMemberBean.getId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<MemberBean>() {
            @Override
            protected void onSuccess(BaseEntity<MemberBean> result) throws Exception {
                currentMemberBean = result.getData();
                initData();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                super.onFailure(e, isNetWorkError);
            }
        });
    }

    private void initData() {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor accepts forms such as "#RRGGBB", so backColor must be empty or in a
        // form it can parse; an empty value falls back to Color.BLUE.
        drawable.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_32));
        drawable.setColor(TextUtils.isEmpty(currentMemberBean.getBackColor()) ? Color.BLUE :
                Color.parseColor(currentMemberBean.getBackColor()));
        TextView ivHeadImage = getBinding().tvMemberHeader;
        String name = currentMemberBean.getName();
        // Names made only of characters in the range u4e00–u9fa5 show their first character; other
        // names show their first two, for example "Alice" becomes "Al" and "J" stays "J". An empty
        // name fails the regex, because "+" needs at least one character, and shows "".
        if (name.matches("[\u4e00-\u9fa5]+")) {//中文显示单字
            ivHeadImage.setText(name.substring(0, 1));
        } else {
            ivHeadImage.setText(name.length() < 2 ? name : name.substring(0, 2));
        }
        ivHeadImage.setBackground(drawable);
        getBinding().tvMemberName.setText(name);
        // Only an exact match with the NORMAL constant counts as active; every other status is
        // drawn as disabled.
        boolean isActive = TextUtils.equals(currentMemberBean.getStatus(), HttpMethodParams.Member.Value.Status.NORMAL);
        // Any sex value other than MAN gets the female icon.
        getBinding().ivGender.setImageResource(currentMemberBean.getSex() == HttpMethodParams.Member.Value.Sex.MAN ? R.drawable.icon_male : R.drawable.icon_female);
        getBinding().tvMemberType.setText(StringUtils.getString(isActive ? com.selvero.xyxpos.member.R.string.member_status_noamal : com.selvero.xyxpos.member.R.string.member_status_disable));
        getBinding().tvMemberType.setTextColor(getContext().getColor(isActive ? R.color.color_13C91b : R.color.comm_price));
        // The button shows the action to take, not the current state: active members get the
        // disable label.
        getBinding().tvChangeStatus.setText(StringUtils.getString(isActive ? com.selvero.xyxpos.member.R.string.member_status_disable :
                com.selvero.xyxpos.member.R.string.member_status_enable));
        getBinding().tvRecharge.setBackground(getContext().getResources().getDrawable(isActive ? R.drawable.bg_ensure_orange :
                R.drawable.bg_unable));
        getBinding().tvRecharge.setTextColor(getContext().getResources().getColor(isActive ? com.selvero.xyxpos.member.R.color.white : R.color.color_c2c2c2));
        // Recharge has a click listener only while the member is active; the next initData for an
        // active member attaches it again.
        getBinding().tvRecharge.setOnClickListener(isActive ? this : null);
        getBinding().tvMemberNo.setText(currentMemberBean.getUserNo());
        getBinding().tvMemberTel.setText(currentMemberBean.getMobile());
        // Balance is held as an integer scaled by 10000, for example 1234500 is shown as the
        // amount 123.45.
        getBinding().tvBalance.setText(StringUtils.getAmountWithCurrency(currentMemberBean.getBalance() / 10000.0));
        getBinding().tvMemberBirthday.setText(currentMemberBean.getBirthday());
        getBinding().tvMemberRemark.setText(currentMemberBean.getRemark());

        // Hides the whole location row when the address is null or empty, rather than leaving a
        // blank label.
        if (!TextUtils.isEmpty(currentMemberBean.getAddress())) {
            getBinding().llLocation.setVisibility(View.VISIBLE);
            getBinding().tvLocation.setText(currentMemberBean.getAddress());
        } else {
            getBinding().llLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == com.selvero.xyxpos.member.R.id.tv_change_info) {//修改会员信息
            // Each child dialog is built once; its callback writes to this dialog's fields, so
            // results apply to whichever member is shown at the time.
            if (memberInfoDialog == null) {
                memberInfoDialog = new MemberInfoDialog(getContext(), new OnMemberChangeListener() {
                    @Override
                    public void onMemberChange(MemberBean memberBean) {
                        currentMemberBean = memberBean;
                        initData();
                    }

                    @Override
                    public void onMemberStatusChange(long id, String status) {

                    }
                });
            }
            memberInfoDialog.setType(1, currentMemberBean);
            memberInfoDialog.show();
        } else if (id == com.selvero.xyxpos.member.R.id.tv_change_status) {//启用/禁用会员
            if (changeMemberStatusDialog == null) {
                changeMemberStatusDialog = new ChangeMemberStatusDialog(getContext(), new OnMemberChangeListener() {
                    @Override
                    public void onMemberChange(MemberBean memberBean) {

                    }

                    @Override
                    public void onMemberStatusChange(long id, String status) {
                        // The status is set on the existing bean instead of refetching, so the
                        // bean passed back on dismiss also carries it.
                        currentMemberBean.setStatus(status);
                        initData();
                    }
                });
            }
            // ChangeMemberStatusDialog uses this status to choose its title and to send the
            // opposite value.
            changeMemberStatusDialog.setStatus(currentMemberBean.getStatus(), currentMemberBean.getId());
            changeMemberStatusDialog.show();
        } else if (id == com.selvero.xyxpos.member.R.id.tv_recharge) {
            if (rechargeDialog == null) {
                rechargeDialog = new RechargeDialog(getContext(), new OnMemberChangeListener() {
                    @Override
                    public void onMemberChange(MemberBean memberBean) {
                        currentMemberBean = memberBean;
                        initData();
                    }

                    @Override
                    public void onMemberStatusChange(long id, String status) {
                    }
                });
            }
            // Set before every show so the reused dialog recharges the member currently displayed.
            rechargeDialog.setMemberBean(currentMemberBean);
            rechargeDialog.show();
        } else if (id == com.selvero.xyxpos.member.R.id.rl_outer) {
            // Goes through the overridden dismiss(), so the index callback fires here as well.
            dismiss();
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float getHeight() {
        return 1;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 1;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    /**
     * Receives the index given to setCurrentMemberBean and the latest bean, once for every
     * dismissal.
     */
    public interface OnMemberIndexChange {
        void onMemberIndexChange(int index, MemberBean memberBean);
    }
}
