/*
 * Lists payments already made, each with its name and its total divided by 10000 and shown in the
 * app currency. With no click listener the revoke button is hidden. Otherwise only payments whose
 * status is 1 get the listener and carry their PayedListBean in the tag.
 */
package com.selvero.xyxpos.library.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.List;

public class PayedListAdapter extends BaseQuickAdapter<PayedListBean, BaseViewHolder> {
    private View.OnClickListener onClickListener;
    public PayedListAdapter(List<PayedListBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_payed_list, data);
        this.onClickListener = onClickListener;


    }

    @Override
    protected void convert(BaseViewHolder helper, PayedListBean item) {
        helper.setText(R.id.tv_payed_type, item.getPayName());
        helper.setText(R.id.tv_should_pay_exist, StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), item.getTotalAmount()/10000D));
        View revokeView = helper.getView(R.id.tv_revoke_pay);
        // Returning here skips the status check, so a null listener hides the button on every row.
        if (onClickListener == null) {
            revokeView.setVisibility(View.GONE);
            return;
        }
        if (item.getPayStatus() == 1) {
            revokeView.setOnClickListener(onClickListener);
            revokeView.setTag(item);

        } else {
            // Clearing both the listener and the tag stops a recycled view from revoking the
            // previous row's payment.
            revokeView.setOnClickListener(null);
            revokeView.setTag(null);
        }
    }
}
