/*
 * Binds coupon entries to list rows and marks one selectable row as chosen. Expired coupons are
 * shown with a top overlay view and take no clicks. Each other row gets the shared click listener
 * and carries its layout position as the view tag, so the listener can tell which row was tapped.
 * setSelectedPosition only records the chosen row, and rows show the change when they are bound
 * again.
 */
package com.selvero.xyxpos.menu.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.menu.R;
import com.selvero.xyxpos.menu.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is shown as selected unless that coupon is expired.
     */
    private int selectedPosition = 0;//默认选中的位置
    private View.OnClickListener onClickListener;

    public CouponAdapter(int layoutResId, @Nullable List<CouponBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        helper.setText(R.id.tv_coupon_time, item.getCouponTime());
        helper.setText(R.id.tv_coupon_discount, item.getCouponDiscount());
        //判断是否过期
        boolean overdue = item.isOverdue();
        if (overdue) {
            // The listener is cleared because a recycled row may still hold one from an earlier
            // bind of a coupon that was not expired.
            helper.getView(R.id.ll_coupon).setOnClickListener(null);
            helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_top).setVisibility(View.GONE);
            helper.getView(R.id.ll_coupon).setOnClickListener(onClickListener);
            // The tag holds the row's layout position, which the click listener reads to learn
            // which coupon was tapped.
            helper.getView(R.id.ll_coupon).setTag(helper.getLayoutPosition());
            //初始化默认选中
            boolean isSelect = selectedPosition == helper.getLayoutPosition();

            helper.getView(R.id.rl_coupon_left).setBackground(isSelect ? AppCompatResources.getDrawable(getContext(), R.drawable.bg_coupon_select) : AppCompatResources.getDrawable(getContext(), R.drawable.bg_coupon_unselect));
            ((CheckBox) helper.getView(R.id.cb_coupon)).setChecked(isSelect);
        }
    }

    /**
     * Only stores the index and does not refresh any row, so the caller must rebind the rows (for
     * example with notifyDataSetChanged) for the new selection to show.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
