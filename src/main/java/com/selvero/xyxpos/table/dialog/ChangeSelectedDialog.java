/*
 * Shows one ordered dish with its unit price and a quantity stepper, lets the user pick a new,
 * smaller count, and reports that count through OnDishRemove. The caller passes the callback to
 * the constructor and must call setOrderedItemBean before show. Each show rebuilds every label
 * from that item. Prices are stored as whole numbers and divided by 10000.0 for display, and the
 * running total follows the stepper through its CountListener.
 */
package com.selvero.xyxpos.table.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.KDSInfoBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.table.databinding.DialogSelectedItemBinding;

public class ChangeSelectedDialog extends BaseViewBindingDialog<DialogSelectedItemBinding> implements View.OnClickListener {
    private OnDishRemove onDishRemove;
    /**
     * The item and kitchen-display info are set by setOrderedItemBean. initData reads both without
     * null checks, so they must be set before show.
     */
    private OrderedItemBean orderedItemBean;
    private KDSInfoBean kdsInfoBean;

    public ChangeSelectedDialog(Context context,  OnDishRemove onDishRemove) {
        super(context);
        this.onDishRemove = onDishRemove;
        initView();
    }

    private void initView() {
        getBinding().tvSelectTableEnsure.setOnClickListener(this);
    }

    public void setOrderedItemBean(OrderedItemBean orderedItemBean, KDSInfoBean kdsInfoBean) {
        this.orderedItemBean = orderedItemBean;
        this.kdsInfoBean = kdsInfoBean;
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_472);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_310);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the bound views exist. Because it runs on every show, reopening
        // the dialog with a new item refreshes all fields and replaces the count listener.
        initData();
    }

    private void initData() {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        // This is the per-unit amount in stored units, which the total lines multiply by the
        // count. For example, a base price of 125000 shows as 12.5, and three units total 375000 /
        // 10000.0 = 37.5.
        long realAmount;
        // Packages show only their discount price, with no struck-through base price.
        if (orderedItemBean.getGoodsType() == HttpMethodParams.Order.Value.GoodsType.PACKAGE) {
            getBinding().tvDiscountPrice.setVisibility(View.GONE);
            getBinding().tvGoodsPrice.setText(StringUtils
                .getAmountWithCurrency(currencyUnit, orderedItemBean.getDiscountPrice() / 10000.0));
            realAmount = orderedItemBean.getDiscountPrice();
        } else {
            // A ratio of 0 or 1 is treated as no discount: only the base price is shown, and it
            // becomes the unit amount. Any other ratio shows the discount price and strikes the
            // base price through.
            if (orderedItemBean.getDiscountRatio() == 0.0 || orderedItemBean.getDiscountRatio() == 1.0) {
                getBinding().tvDiscountPrice.setVisibility(View.GONE);
                getBinding().tvGoodsPrice.setText(StringUtils
                    .getAmountWithCurrency(currencyUnit, orderedItemBean.getBasePrice() / 10000.0));
                realAmount = orderedItemBean.getBasePrice();
            } else {
                getBinding().tvDiscountPrice.setVisibility(View.VISIBLE);
                getBinding().tvDiscountPrice.setText(StringUtils
                    .getAmountWithCurrency(currencyUnit, orderedItemBean.getDiscountPrice() / 10000.0));
                getBinding().tvGoodsPrice.setText(StringUtils
                    .getAmountWithCurrency(currencyUnit, orderedItemBean.getBasePrice() / 10000.0));
                LibAppUtils.setStrikeText(getBinding().tvGoodsPrice);
                realAmount = orderedItemBean.getDiscountPrice();
            }
        }
        String name;
        if (TextUtils.isEmpty(orderedItemBean.getSpecificationNames())) {
            name = orderedItemBean.getGoodsName();
        } else {
            // Specification names are appended in parentheses after the goods name.
            name = orderedItemBean.getGoodsName() + "("
                           + orderedItemBean.getSpecificationNames()
                           + ")";
        }

        getBinding().tvGoodsName.setText(name);
        LibAppUtils.reSizeTextView(getBinding().tvGoodsName, 16, true);
        // The stepper ranges from 1 to the ordered quantity and starts at the full quantity, so
        // the user can only lower the count.
        getBinding().cvGoods.setMaxCount(orderedItemBean.getQuantity());
        getBinding().cvGoods.setMinCount(1);
        getBinding().cvGoods.setCurrentCount(orderedItemBean.getQuantity());
        // The note shows when the count exceeds the kitchen display's to-meal count. changeCount
        // re-evaluates it as the count moves.
        getBinding().tvBeyondMealed.setVisibility(orderedItemBean.getQuantity() > kdsInfoBean.getToMealCount() ? View.VISIBLE : View.GONE);
        getBinding().cvGoods.initData();
        getBinding().tvTotal.setText(StringUtils
            .getAmountWithCurrency(currencyUnit, orderedItemBean.getQuantity() * realAmount / 10000.0));
        getBinding().cvGoods.setCountListener(new CountView.CountListener() {

            @Override
            public void zero(int count) {
                getBinding().tvTotal.setText(StringUtils
                    .getAmountWithCurrency(currencyUnit, realAmount * count / 10000.0));

            }

            @Override
            public void beyondMax() {
            }

            @Override
            public void changeCount(int count) {
                getBinding().tvBeyondMealed.setVisibility(count > kdsInfoBean.getToMealCount() ? View.VISIBLE : View.GONE);
                getBinding().tvTotal.setText(StringUtils
                    .getAmountWithCurrency(currencyUnit, realAmount * count / 10000.0));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that LibAppUtils.isFastClick reports as too quick are dropped.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == com.selvero.xyxpos.table.R.id.tv_select_table_ensure) {
            // A count of zero is rejected with a toast. Otherwise the item, its lot number, its
            // lot time and the chosen count go to the callback, and the dialog closes.
            if (getBinding().cvGoods.getCurrentCount() == 0) {
                Toaster.show(StringUtils.getString(R.string.app_selkect_last_one));
                return;
            }
            onDishRemove.confirm(orderedItemBean, orderedItemBean.getLotNum(), orderedItemBean.getLotTime(), getBinding().cvGoods.getCurrentCount());
            dismiss();
        }
    }

    public interface OnDishRemove {
        void confirm(OrderedItemBean orderedItemBean, int lotNum, String lotTime,int newCount);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }
}
