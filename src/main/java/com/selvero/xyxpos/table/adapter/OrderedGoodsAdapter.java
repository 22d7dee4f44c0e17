/*
 * Shows ordered goods in sections. Headers must be OrderedDataBean and rows OrderedItemBean,
 * because both bind methods cast to those types. A header shows the lot time, a source badge and
 * an approving label. A row shows name, quantity and price, with a struck-through base price when
 * discounted. Unapproved entries are drawn at reduced opacity, and their rows get no click
 * listener.
 */
package com.selvero.xyxpos.table.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.OrderedDataBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class OrderedGoodsAdapter extends BaseSectionQuickAdapter<JSectionEntity, BaseViewHolder> {


    private View.OnClickListener onClickListener;

    public OrderedGoodsAdapter(List<JSectionEntity> data, View.OnClickListener clickListener) {
        super(R.layout.item_table_ordered_date, R.layout.item_table_ordered_goods, data);
        this.onClickListener = clickListener;
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull JSectionEntity item) {
        // The top spacer is hidden only for the header at adapter position 0, so only the later
        // sections get a gap above them.
        int position = getItemPosition(item);
        helper.getView(R.id.view_top).setVisibility(position != 0 ? View.VISIBLE : View.GONE);

        // The cast throws ClassCastException if a header entity is not an OrderedDataBean.
        OrderedDataBean orderedDataBean = (OrderedDataBean) item;
        boolean approved = orderedDataBean.isApproved();

        helper.setText(R.id.tv_date, orderedDataBean.getLotTime());

        // Approved lots use full-strength text and unapproved ones the 30% variant, with the
        // approving label shown instead.
        helper.setTextColor(R.id.tv_date, getContext().getColor(approved ? com.selvero.xyxpos.library.R.color.color_19191c : com.selvero.xyxpos.library.R.color.color_19191c_30));

        TextView tv_pay_type = helper.getView(R.id.tv_pay_type);
        setDataBgBySource(tv_pay_type, orderedDataBean.getSource());

        helper.getView(R.id.tv_approving).setVisibility(approved ? View.GONE : View.VISIBLE);


    }

    // 1: waiter, 2: cashier, 3: scan; anything else is shown as cashier
    private void setDataBgBySource(TextView view, int source) {
        if (source == 1){
            view.setText(getContext().getString(R.string.table_waiter));
            view.setTextColor(getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            view.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_order_waiter));
        } else if (source == 2){
            view.setText(getContext().getString(R.string.table_cashier));
            view.setTextColor(getContext().getColor(com.selvero.xyxpos.library.R.color.color_13c91b));
            view.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_order_cashier));
        } else if (source == 3){
            view.setText(getContext().getString(R.string.table_scan));
            view.setTextColor(getContext().getColor(com.selvero.xyxpos.library.R.color.color_3395f0));
            view.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_order_scan));
        } else {
            view.setText(getContext().getString(R.string.table_cashier));
            view.setTextColor(getContext().getColor(com.selvero.xyxpos.library.R.color.color_13c91b));
            view.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_order_cashier));
        }
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull JSectionEntity item) {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        OrderedItemBean orderedItemBean = (OrderedItemBean) item;
        boolean approved = orderedItemBean.isApproved();
        // The spec is appended in brackets when present: "Rice" with spec "Large" gives
        // "Rice(Large)", and with no spec it stays "Rice".
        String goodsName = TextUtils.isEmpty(orderedItemBean.getSpecificationNames()) ? orderedItemBean.getGoodsName() : (orderedItemBean.getGoodsName() + "(" + orderedItemBean.getSpecificationNames() + ")");
        TextView tvOrderedGoodsName = helper.getView(R.id.tv_order_goods_name);
        tvOrderedGoodsName.setText(goodsName);
        LibAppUtils.reSizeTextView(tvOrderedGoodsName,16,false);
        // Quantity 2 shows as "X2".
        helper.setText(R.id.tv_order_num_copy, "X" + orderedItemBean.getQuantity());
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);

        // Packages show only their discount price, never a struck-through base price, whatever
        // their discount ratio.
        if (orderedItemBean.getGoodsType() == HttpMethodParams.Order.Value.GoodsType.PACKAGE) {
            tv_goods_price.setVisibility(View.GONE);
            helper.setText(R.id.tv_goods_real_price, StringUtils.getAmountWithCurrency(currencyUnit, orderedItemBean.getDiscountPrice() / 10000.0));
        } else {
            // A ratio of exactly 0.0 or 1.0 counts as undiscounted and shows the base price. A
            // ratio like 0.8 shows the discount price with the base price struck through beside
            // it.
            if (orderedItemBean.getDiscountRatio() == 0.0 || orderedItemBean.getDiscountRatio() == 1.0){
                // 此时不是折扣菜
                tv_goods_price.setVisibility(View.GONE);
                // Prices are stored in 1/10000 units, so a base price of 180000 displays as 18.0.
                helper.setText(R.id.tv_goods_real_price, StringUtils.getAmountWithCurrency(currencyUnit, orderedItemBean.getBasePrice() / 10000.0));
            } else {
                tv_goods_price.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_goods_real_price, StringUtils.getAmountWithCurrency(currencyUnit, orderedItemBean.getDiscountPrice() / 10000.0));
                tv_goods_price.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderedItemBean.getBasePrice() / 10000.0));
                LibAppUtils.setStrikeText(tv_goods_price);
            }
        }

        helper.setTextColor(R.id.tv_order_goods_name, getContext().getColor(approved ? com.selvero.xyxpos.library.R.color.color_19191c : com.selvero.xyxpos.library.R.color.color_19191c_30));
        helper.setTextColor(R.id.tv_goods_real_price, getContext().getColor(approved ? com.selvero.xyxpos.library.R.color.color_19191c : com.selvero.xyxpos.library.R.color.color_19191c_30));
        // Passing null for unapproved rows also clears any listener a recycled view kept from an
        // approved row, so only approved items respond to clicks.
        helper.getView(R.id.rl_ordered).setOnClickListener(approved ? onClickListener : null);
        // The bean is tagged so the click listener can read which ordered item was pressed.
        helper.getView(R.id.rl_ordered).setTag(orderedItemBean);

    }
}
