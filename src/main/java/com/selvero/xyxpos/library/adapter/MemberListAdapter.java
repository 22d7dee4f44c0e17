/*
 * Lists members with name, phone and card number, plus a status line. A row can be tapped only
 * when the member's status equals the NORMAL value and the balance is nonzero. Disabled members
 * show the disabled message first, even when they have a balance, and enabled members with a zero
 * balance show the zero-balance message. The click listener gets the MemberBean from the row's
 * tag. LoadMoreModule lets the list page in more members.
 */
package com.selvero.xyxpos.library.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> implements LoadMoreModule {

    private View.OnClickListener onClickListener;

    public MemberListAdapter(List<MemberBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_member_list, data);

        this.onClickListener = onClickListener;

    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        // A 有效
        boolean isEnabled = TextUtils.equals(item.getStatus(), HttpMethodParams.Member.Value.Status.NORMAL);
        // 判断余额是否为0
        boolean isZeroBalance = item.getBalance() == 0;
        String msg;
        if (!isEnabled) {
            msg = StringUtils.getString(R.string.app_member_disable);
        } else {
             msg = isZeroBalance ? StringUtils.getString(R.string.app_member_balance_zero) : StringUtils.getString(R.string.app_member_pay);
        }
        //可点击条件  设置状态为激活并且余额不为零
        boolean isClickable = isEnabled && !isZeroBalance;
        // Passing null clears any listener left from a recycled row, so tapping a disabled or
        // zero-balance member does nothing. The status colour and arrow below follow the same
        // condition.
        holder.getView(R.id.rl_member_detail).setOnClickListener(isClickable ? onClickListener : null);
        holder.setTextColor(R.id.tv_status,  getContext().getColor(isClickable ? R.color.color_13C91b : R.color.comm_price));
        holder.setText(R.id.tv_status, msg);
        holder.getView(R.id.iv_next).setVisibility(isClickable ? View.VISIBLE : View.GONE);
        holder.getView(R.id.rl_member_detail).setTag(item);

        holder.setText(R.id.tv_member_name, item.getName());
        holder.setText(R.id.tv_member_phone, item.getMobile());
        holder.setText(R.id.tv_member_card_number, item.getUserNo());
    }
}
