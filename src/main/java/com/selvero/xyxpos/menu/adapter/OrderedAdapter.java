/*
 * Lists the items of a placed order in a checkout layout, showing the name, an "X"-prefixed
 * quantity and a price, and hides the divider under the last row. Packages and undiscounted goods
 * show a single price. Discounted goods show the discount price with the base price struck through
 * beside it. The layout and most ids come from the library's R class, and the name id comes from
 * the menu module's R class.
 */
package com.selvero.xyxpos.menu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

import java.util.List;

public class OrderedAdapter extends BaseQuickAdapter<OrderedItemBean, BaseViewHolder> {

    public OrderedAdapter(List<OrderedItemBean> data) {
        super(R.layout.item_check_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderedItemBean item) {

        // Looks the item up in the data list so its index can be compared with the last index.
        // With 3 items, the row at index 2 hides its divider.
        int itemPosition = getItemPosition(item);

        //当前是最后一个时，把下划线隐藏掉
        View bottom = helper.getView(R.id.bottom);
        bottom.setVisibility(itemPosition == getData().size() - 1 ? View.GONE : View.VISIBLE);

        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();

        TextView tv_goods_name = helper.getView(com.selvero.xyxpos.menu.R.id.tv_goods_name);
        tv_goods_name.setText(item.getGoodsName());

        LibAppUtils.reSizeTextView(tv_goods_name, 16, false);

        helper.setText(R.id.tv_check_out_count, "X" + item.getQuantity());
        TextView tv_price = helper.getView(R.id.tv_check_out_price);
        if (item.getGoodsType() == HttpMethodParams.Order.Value.GoodsType.PACKAGE) {
            //套餐
            tv_price.setVisibility(View.GONE);
            //套餐没有折扣，只有真实价格
            helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(currencyUnit, item.getDiscountPrice() / 10000.0));
        } else {
            //判断是否打折
            if (item.getDiscountRatio() == 0 || item.getDiscountRatio() == 1) {
                // A ratio of 0 or 1 both count as no discount, so only the base price is shown.
                // For example, a base price of 150000 shows as 15.0.
                tv_price.setVisibility(View.GONE);
                helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(currencyUnit, item.getBasePrice() / 10000.0));
            } else {
                // Any other ratio shows the stored discount price as the real price, and the
                // visible second view shows the base price struck through.
                tv_price.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(currencyUnit, item.getDiscountPrice() / 10000.0));
                tv_price.setText(StringUtils.getAmountWithCurrency(currencyUnit, item.getBasePrice() / 10000.0));
                LibAppUtils.setStrikeText(tv_price);
            }
        }

    }
}
