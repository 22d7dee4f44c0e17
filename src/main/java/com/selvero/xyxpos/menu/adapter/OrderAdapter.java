/*
 * Renders the goods and packages of the current order, each with its name, its price and a
 * quantity counter. Prices are held as integers scaled by 10000 and are divided by 10000.0 for
 * display. When the counter changes, the item's quantity and amount are updated in place and
 * GoodsSelectCountListener is then told. A value of zero asks the listener to delete the item, and
 * a value over stock asks it to handle the overflow. Neither of these changes the item.
 */
package com.selvero.xyxpos.menu.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.counter.NumberCounterView;
import com.selvero.xyxpos.menu.R;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {

    private GoodsSelectCountListener goodsSelectCountListener;

    public OrderAdapter(List<UploadBean> data, GoodsSelectCountListener goodsSelectCountListener) {
        super(R.layout.item_order, data);
        this.goodsSelectCountListener = goodsSelectCountListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.getGoodsName());

        LibAppUtils.reSizeTextView(tv_goods_name, 16, true);

        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();

        // Packages show only their real price, and the struck-through original price view is
        // hidden.
        if (item.isPackage()) {
            //套餐
            helper.setVisible(R.id.tv_menu_price, false);
            helper.setText(R.id.tv_menu_real_price, StringUtils.getAmountWithCurrencyUnit(currencyUnit,
                    item.getRealPrice() / 10000.0, item.getUnitName()));
        } else {
            //商品
            helper.setText(R.id.tv_menu_price, StringUtils.getAmountWithCurrencyUnit(currencyUnit,
                    item.getBasePrice() / 10000.0, item.getUnitName()));
            // The original price shows, struck through, only for discounted goods. For example, a
            // base price of 250000 with ratio 0.8 shows 25.0 struck through and 200000 / 10000.0 =
            // 20.0 as the real price.
            helper.setVisible(R.id.tv_menu_price, item.isDiscount());
            LibAppUtils.setStrikeText(helper.getView(R.id.tv_menu_price));
            String realPrice = StringUtils.getAmountWithCurrencyUnit(currencyUnit, (item.isDiscount() ? item.getBasePrice() * item.getDiscountRatio() : item.getBasePrice()) / 10000.0,
                    item.getUnitName());
            helper.setText(R.id.tv_menu_real_price, realPrice);
        }


        NumberCounterView cv_menu_count = helper.getView(R.id.cv_menu_count);
        // An inventory of -1 means no stock limit, and the counter is then capped at 999.
        cv_menu_count.setMaxValue(item.getInventoryCount() == -1 ? 999 : item.getInventoryCount());
        cv_menu_count.setMinValue(0);
        cv_menu_count.setStep(1);
        cv_menu_count.setCurrentValue(item.getQuantity());
        // Replaces any listener left on this recycled counter from an earlier item, so changes
        // report against the item bound now.
        cv_menu_count.setOnValueChangedListener(null);
        cv_menu_count.setOnValueChangedListener(new NumberCounterView.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                // At zero the quantity is left unchanged and the listener decides how to remove
                // the item.
                if (value == 0) {
                    goodsSelectCountListener.deleteGoodsFromList(item);
                    return;
                }

                // Stock is checked only when it is not -1. A value above stock is reported and
                // then dropped, so the item keeps its old quantity.
                if (item.getInventoryCount() != -1 && value > item.getInventoryCount()) {
                    goodsSelectCountListener.beyondGoodsInventory(item);
                    return;
                }
                // An unchanged value returns early so the listener is not called for nothing.
                if (item.getQuantity() == value) {
                    return;
                }

                // The amount is the unit price times the new quantity. Packages use the real price
                // and goods use the discount price, so a discount price of 20000 at quantity 3
                // gives 60000.
                item.setQuantity(value);
                //计算总金额
                if (item.isPackage()) {
                    //套餐
                    item.setAmount(item.getRealPrice() * value);
                } else {
                    item.setAmount(item.getDiscountPrice() * value);
                }
                //回调更改商品数量
                goodsSelectCountListener.changeGoodsCount(item, value);
            }
        });
    }


    /**
     * Implemented by the screen that owns the order list. Each callback gets the item itself, so
     * the implementer works on the same object the adapter changed.
     */
    public interface GoodsSelectCountListener {
        /**
         * 删除ItemBean，更新RecyclerView
         */
        void deleteGoodsFromList(UploadBean uploadBean);

        /**
         * 超过库存
         */
        void beyondGoodsInventory(UploadBean uploadBean);

        /**
         * 更改已选择列表中的item数量
         */
        void changeGoodsCount(UploadBean uploadBean, int count);

    }

    /**
     * 比较两个Bean是否相同
     */
    private boolean isSameBean(UploadBean newSelectedBean, UploadBean oldSelectedBean) {
        // Which kind of comparison is used depends only on the new bean. Packages match by package
        // id. Goods need the same goods id and the same specification name, and TextUtils.equals
        // treats two null names as equal.
        if (newSelectedBean.isPackage()) {
            //套餐
            return newSelectedBean.getPackageId() == oldSelectedBean.getPackageId();
        } else {
            //商品
            boolean isGoodsId = newSelectedBean.getGoodsId() == oldSelectedBean.getGoodsId();
            if (isGoodsId) {
                return TextUtils.equals(newSelectedBean.getSpecificationName(), oldSelectedBean.getSpecificationName());
            }
        }
        // Reached only for goods whose ids differ.
        return false;
    }

}
