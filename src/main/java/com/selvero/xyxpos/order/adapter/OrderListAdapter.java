/*
 * Binds each order summary to a row of the order list: the table or take-number label, total and
 * paid amounts, status text, creation time, a shortened goods summary and the payment method. Row
 * styling is picked from the order status in three groups: awaiting payment, cancelled or
 * refunded, and everything else. The action button's label switches between paying and viewing
 * details. The reprint and action buttons share one click listener supplied by the caller, and
 * each carries the bound order as its view tag. Implementing LoadMoreModule lets the list library
 * attach its load-more support, so further pages can be appended to the same list.
 */
package com.selvero.xyxpos.order.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.order.R;
import com.selvero.xyxpos.order.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule {
    private static final int SOURCE_WAITER = 1;
    private static final int SOURCE_CASHIER = 2;
    private static final int SOURCE_SCAN = 3;
    /**
     * Shared by every row's reprint and action buttons; the handler tells them apart by view id
     * and reads the order from the clicked view's tag.
     */
    private View.OnClickListener listener;

    public OrderListAdapter(List<OrderListBean> mOrderList, View.OnClickListener listener) {
        super(R.layout.item_order_list, mOrderList);
        this.listener = listener;
    }

    /**
     * Runs for every row as it is bound or rebound, so a recycled view arrives with the text,
     * colors and backgrounds the previous order left on it; anything set here must be set again on
     * every bind.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean data) {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        // An order with an empty desk name is labelled by its take-number description instead, so
        // a row without a desk still shows an identifier.
        if(TextUtils.isEmpty(data.getDeskName())){
            baseViewHolder.setText(R.id.tv_order_table,data.getTakeNoDes());
        }else{
            baseViewHolder.setText(R.id.tv_order_table,data.getDeskName());
        }
        // Amounts are integers scaled by 10000, so a total of 125000 is divided to 12.5 before
        // being formatted with the currency unit. The cast to double comes first so the fractional
        // part survives the division.
        baseViewHolder.setText(R.id.tv_order_amount, StringUtils.getAmountWithCurrency(currencyUnit, (double) data.getTotalAmount()/10000));
        baseViewHolder.setText(R.id.tv_pay_amount, StringUtils.getAmountWithCurrency(currencyUnit, (double) data.getPayAmount()/10000));
        baseViewHolder.setText(R.id.tv_order_status_desc, getOrderStatusName(data.getOrderStatus()));
        baseViewHolder.setText(R.id.tv_order_time, data.getCreateTime());
        baseViewHolder.setText(R.id.tv_order_goods, getSimpleGoodsName(data.getGoodsNames()));
        // A missing payment name is replaced by a fixed placeholder string so the cell is never
        // blank.
        baseViewHolder.setText(R.id.tv_pay_method, TextUtils.isEmpty(data.getPayName())?"一一":data.getPayName());
        // Setting the tags on every bind keeps them pointing at the current order after the row is
        // recycled, so a handler calling getTag() gets this row's OrderListBean.
        baseViewHolder.getView(R.id.tv_order_reprint).setOnClickListener(listener);
        baseViewHolder.getView(R.id.tv_order_list_operation).setOnClickListener(listener);
        baseViewHolder.getView(R.id.tv_order_list_operation).setTag(data);
        baseViewHolder.getView(R.id.tv_order_reprint).setTag(data);
        // Paying and submitted orders still need payment. Cancelled and refunded orders are greyed
        // out. Any other status falls through to the default style.
        boolean willPay = data.getOrderStatus() == HttpMethodParams.Order.Value.Status.PAYING|| data.getOrderStatus() == HttpMethodParams.Order.Value.Status.SUBMITTED;
        boolean canceled = data.getOrderStatus() == HttpMethodParams.Order.Value.Status.CANCEL || data.getOrderStatus() == HttpMethodParams.Order.Value.Status.REFUND;
        // The action button reads as a pay action only while payment is pending; otherwise it
        // offers the detail view.
        String operationTips = getContext().getString(willPay ? R.string.order_pay : R.string.order_detail_btn);
        baseViewHolder.setText(R.id.tv_order_list_operation, operationTips);
        // Each branch sets the same three backgrounds and five text colors. A new branch must do
        // the same, or it inherits the look of whichever order last used the view.
        if (willPay) {
            baseViewHolder.getView(R.id.tv_pay_method).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_pay_order_status));
            baseViewHolder.getView(R.id.tv_order_reprint).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_green_conner));
            baseViewHolder.getView(R.id.tv_order_list_operation).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_pay));
            baseViewHolder.setTextColor(R.id.tv_order_table, getContext().getColor(com.selvero.xyxpos.library.R.color.color_13c91b));
            baseViewHolder.setTextColor(R.id.tv_pay_method, getContext().getColor(com.selvero.xyxpos.library.R.color.color_13c91b));
            baseViewHolder.setTextColor(R.id.tv_order_reprint, getContext().getColor(com.selvero.xyxpos.library.R.color.color_13c91b));
            baseViewHolder.setTextColor(R.id.tv_order_list_operation, getContext().getColor(com.selvero.xyxpos.library.R.color.white));
            baseViewHolder.setTextColor(R.id.tv_order_status_desc, getContext().getColor(com.selvero.xyxpos.library.R.color.color_13c91b));
        } else if (canceled) {
            // Cancelled or refunded rows turn every highlighted text grey, including the action
            // button's text, which stays white in the other two styles.
            baseViewHolder.getView(R.id.tv_pay_method).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_pay_cancel_status));
            baseViewHolder.getView(R.id.tv_order_reprint).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_cancel_conner));
            baseViewHolder.getView(R.id.tv_order_list_operation).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_cancel_conner));
            baseViewHolder.setTextColor(R.id.tv_order_table, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
            baseViewHolder.setTextColor(R.id.tv_pay_method, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
            baseViewHolder.setTextColor(R.id.tv_order_reprint, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
            baseViewHolder.setTextColor(R.id.tv_order_list_operation, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
            baseViewHolder.setTextColor(R.id.tv_order_status_desc, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
        } else {
            // Default style for every status not matched above.
            baseViewHolder.getView(R.id.tv_pay_method).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_order_status));
            baseViewHolder.getView(R.id.tv_order_reprint).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_orange_conner));
            baseViewHolder.getView(R.id.tv_order_list_operation).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_detail));
            baseViewHolder.setTextColor(R.id.tv_order_table, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            baseViewHolder.setTextColor(R.id.tv_pay_method, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            baseViewHolder.setTextColor(R.id.tv_order_reprint, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            baseViewHolder.setTextColor(R.id.tv_order_status_desc, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            baseViewHolder.setTextColor(R.id.tv_order_list_operation, getContext().getColor(com.selvero.xyxpos.library.R.color.white));
        }

    }

    /**
     * Maps the order source code to its channel label. Any code other than 2 or 3, including
     * unknown values, resolves to the waiter label, because that label is also the initial value.
     */
    private String getChannelName(int source) {
        String name = getContext().getResources().getString(R.string.order_channel_waiter);  //1：服务员 2：收银端 3：扫码点餐
        if (source == SOURCE_WAITER) {
            name = getContext().getResources().getString(R.string.order_channel_waiter);
        } else if (source == SOURCE_CASHIER) {
            name = getContext().getResources().getString(R.string.order_channel_cashier);
        } else if (source == SOURCE_SCAN) {
            name = getContext().getResources().getString(R.string.order_channel_scan);
        }
        return name;
    }

    /**
     * Status names are chosen from raw codes rather than the HttpMethodParams constants used for
     * styling. Any code outside the five handled, for example 4 or 5, shows "--".
     */
    private String getOrderStatusName(int status) {
        String statusName = "--";
        //1----未开始 2----待付款 3----已完成 6----整单取消 7----退菜取消
        if (status == 2) {
            statusName = getContext().getResources().getString(com.selvero.xyxpos.library.R.string.app_mamber_will_pay);
        } else if (status == 3) {
            statusName = getContext().getResources().getString(R.string.order_status_complete);
        } else if (status == 6) {
            statusName = getContext().getResources().getString(com.selvero.xyxpos.library.R.string.app_cancel_order);
        } else if (status == 7) {
            statusName = getContext().getResources().getString(com.selvero.xyxpos.library.R.string.app_cancel_whole);
        } else if(status == 1){
            statusName = getContext().getResources().getString(R.string.order_status_send);
        }
        return statusName;
    }

    /**
     * Builds a one-line preview from the items in list order, appending name, "X", quantity and a
     * separator for each item. A null or empty list gives an empty string.
     */
    private String getSimpleGoodsName(List<OrderListBean.GoodsNamesDTO> goodsNamesDTOS) {
        StringBuilder goodsName = new StringBuilder();
        if (null != goodsNamesDTOS && !goodsNamesDTOS.isEmpty()) {
            for (OrderListBean.GoodsNamesDTO goodsNamesDTO : goodsNamesDTOS) {
                goodsName.append(goodsNamesDTO.getGoodsName()).append("X" + goodsNamesDTO.getQuantity()).append("、");
                // The length check runs after appending, so the preview can pass 18 characters and
                // always ends with a separator. For example, Coffee x2 and Tea x1 give
                // "CoffeeX2、TeaX1、" (15 chars). Adding Bread x3 brings it to 23, so the loop
                // returns there and any later items are dropped.
                if (goodsName.toString().length() >= 18) {
                    return goodsName.toString();
                }
            }
            return goodsName.toString();
        } else {
            return "";
        }
    }
}
