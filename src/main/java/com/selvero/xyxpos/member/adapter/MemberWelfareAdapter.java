/*
 * Lists recharge welfare options as strings and highlights one selected row. An item with an
 * underscore is a threshold-and-gift pair, and one without is a bonus percentage. Row clicks go to
 * a shared listener that reads the item string from the view tag, and setSelectedPosition moves
 * the highlight.
 */
package com.selvero.xyxpos.member.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.member.R;

import java.util.List;

public class MemberWelfareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    /**
     * A value of -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public MemberWelfareAdapter(List<String> data , View.OnClickListener onClickListener) {
        super(R.layout.item_welfare, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // For "1000000_50000", both parts are divided by 10000.00, giving 100.0 and 5.0 for the
        // two format strings; non-numeric parts make Long.valueOf throw.
        if(s.contains("_")){
            String[] split = s.split("_");
            holder.setText(R.id.tv_welfare_detail , StringUtils.getString(R.string.member_full_condition,Long.valueOf(split[0])/10000.00));
            holder.setText(R.id.tv_welfare_type , StringUtils.getString(R.string.member_gift_condition,Long.valueOf(split[1])/10000.00));
        }else{
            holder.setText(R.id.tv_welfare_detail,s + "%");
            holder.setText(R.id.tv_welfare_type , StringUtils.getString(R.string.member_send_proportiona));
        }
        holder.getView(R.id.ll_welfare).setOnClickListener(onClickListener);
        holder.getView(R.id.ll_welfare).setTag(s);
        int pos = holder.getLayoutPosition();
        if (selectedPosition == pos) {
            holder.getView(R.id.ll_welfare).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_pay_type_select));
        } else {
            holder.getView(R.id.ll_welfare).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_pay_type_unselect));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the previous highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
