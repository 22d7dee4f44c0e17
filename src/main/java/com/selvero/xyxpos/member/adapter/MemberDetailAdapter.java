/*
 * Binds MemberBean rows into a member list. Each row gets an avatar badge made from the member's
 * name on a rounded, member-coloured background, plus a status label and colour, the member number
 * and the phone number. Clicks on every row go to one shared listener, which finds the member
 * through the view tag. LoadMoreModule adds paging support from the adapter library.
 */
package com.selvero.xyxpos.member.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.member.R;

import java.util.List;

public class MemberDetailAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> implements LoadMoreModule {

    private View.OnClickListener onClickListener;

    public MemberDetailAdapter(List<MemberBean> data , View.OnClickListener onClickListener) {
        super(R.layout.item_member_detail, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberBean memberBean) {
        //根据背景色创建bg
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getContext().getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_32));
        gradientDrawable.setAlpha(255);
        // An empty backColor falls back to blue; otherwise the string must be one Color.parseColor
        // accepts, such as "#3366FF".
        gradientDrawable.setColor(TextUtils.isEmpty(memberBean.getBackColor()) ? Color.BLUE : Color.parseColor(memberBean.getBackColor()));
        TextView tvMember = holder.getView(R.id.tv_member_header);
        String memberName = memberBean.getName();
        // Names made only of characters in U+4E00–U+9FA5 show their first character ("张三" gives
        // "张"); any other name shows up to two characters ("Tom" gives "To", "A" gives "A", and
        // the mixed "张A" gives "张A").
        if(memberName.matches("[\u4E00-\u9FA5]+")){
            tvMember.setText(memberName.substring(0,1));
        }else{
            tvMember.setText(memberName.substring(0, Math.min(2, memberName.length())));
        }
        tvMember.setBackground(gradientDrawable);
        holder.setText(R.id.tv_member_name , memberName);

        // Any status other than NORMAL, including null, is shown as disabled.
        boolean isEnable = TextUtils.equals(memberBean.getStatus(), HttpMethodParams.Member.Value.Status.NORMAL);
        String memberTypeText = StringUtils.getString(isEnable ? R.string.member_status_noamal : R.string.member_status_disable);
        holder.setText(R.id.tv_member_type, memberTypeText);
        holder.setTextColor(R.id.tv_member_type, getContext().getColor(isEnable ? com.selvero.xyxpos.library.R.color.color_13C91b : com.selvero.xyxpos.library.R.color.comm_price));

        holder.setText(R.id.tv_member_no, memberBean.getUserNo());
        holder.setText(R.id.tv_member_tel, memberBean.getMobile());
        holder.getView(R.id.ll_member_detail).setOnClickListener(onClickListener);
        // The tag carries this row's bean so the shared listener can tell which member was tapped.
        holder.getView(R.id.ll_member_detail).setTag(memberBean);
    }
}
