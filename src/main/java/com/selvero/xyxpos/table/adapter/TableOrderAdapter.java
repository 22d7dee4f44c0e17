/*
 * Lists the items in the current order, each with prices and a quantity counter. Packages show
 * only their real price, while goods show the base price struck through when discounted and the
 * discounted price beside it. Each row's CountView is given the current quantity and an
 * inventory-based maximum. Its events are forwarded to GoodsSelectCountListener with the row's
 * bean, so the host updates the order list.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class TableOrderAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {
    /**
     * Receives every counter event from every row; it is not null-checked before use.
     */
    private GoodsSelectCountListener goodsSelectCountListener;

    public TableOrderAdapter(List<UploadBean> data, GoodsSelectCountListener listener) {
        super(R.layout.item_goods_order, data);
        this.goodsSelectCountListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UploadBean uploadBean) {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        TextView name = baseViewHolder.getView(R.id.tv_goods_name);
        name.setText(uploadBean.getGoodsName());
        LibAppUtils.reSizeTextView(name, 16, false);
        baseViewHolder.setText(R.id.tv_goods_name, uploadBean.getGoodsName());
        // Packages carry a precomputed real price, so no base price or discount is shown for them.
        if (uploadBean.isPackage()) {
            baseViewHolder.getView(R.id.tv_goods_price).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_goods_real_price, StringUtils.getAmountWithCurrencyUnit(currencyUnit, uploadBean.getRealPrice() / 10000.0, uploadBean.getUnitName()));
        } else {
            baseViewHolder.setText(R.id.tv_goods_price, StringUtils.getAmountWithCurrencyUnit(currencyUnit, uploadBean.getBasePrice() / 10000.0, uploadBean.getUnitName()));
            TextView price = baseViewHolder.getView(R.id.tv_goods_price);
            price.setVisibility(uploadBean.isDiscount()?View.VISIBLE:View.GONE);
            LibAppUtils.setStrikeText(price);
            // With a discount the base price is multiplied by the ratio before scaling; basePrice
            // 100000 with ratio 0.9 shows 9.0.
            String discountPriceStr = StringUtils.getAmountWithCurrencyUnit(currencyUnit, (uploadBean.isDiscount() ? (uploadBean.getBasePrice() * uploadBean.getDiscountRatio()) : uploadBean.getBasePrice()) / 10000.0, uploadBean.getUnitName());
            baseViewHolder.setText(R.id.tv_goods_real_price, discountPriceStr);
        }
        CountView count = baseViewHolder.getView(R.id.cv_goods_count);
        int currentCount = uploadBean.getQuantity();
        // The current and maximum counts are set before initData, so initialisation sees this
        // row's values rather than a recycled row's.
        count.setCurrentCount(currentCount);
        // -1 inventory means unlimited, capped at 999 in the counter
        count.setMaxCount(uploadBean.getInventoryCount() == -1 ? 999 : uploadBean.getInventoryCount());
        count.initData();
        // A new listener is set on each bind so that events refer to the bean now bound, not one
        // from a recycled row.
        count.setCountListener(new CountView.CountListener() {
            @Override
            public void zero(int currentCount) {
                goodsSelectCountListener.deleteGoodsFromList(uploadBean);
            }

            @Override
            public void changeCount(int current) {
                goodsSelectCountListener.changeGoodsCount(uploadBean, current);
            }

            @Override
            public void beyondMax() {
                goodsSelectCountListener.beyondGoodsInventory(uploadBean);
            }
        });
    }

    /**
     * Implemented by the host screen to apply quantity changes, including removal at zero and the
     * over-inventory case, to its order data.
     */
    public interface GoodsSelectCountListener {
        void deleteGoodsFromList(UploadBean bean);

        void changeGoodsCount(UploadBean bean, int current);

        void beyondGoodsInventory(UploadBean bean);
    }
}
