/*
 * Lets the user pick one SKU of a multi-spec goods item and a quantity, then hands the choice to a
 * listener supplied by the caller. The caller passes the goods through setGoodsInfoBean before
 * show. show casts that entry to MdGoodsInfoBean, preselects the first SKU and renders its prices,
 * and later SKU picks in the scroll list re-run the same price and availability logic. Shared
 * state (selected SKU, its specification, discount flag, unit and discounted price) is written by
 * initData and the SKU listener and read by the count listener and the confirm click. When a spec
 * is off shelf, sold out or only partly chosen, the quantity control is hidden and confirm is
 * disabled.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.goods.GoodsSpecificationBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.Sku;
import com.selvero.xyxpos.library.bean.goods.SkuAttribute;
import com.selvero.xyxpos.library.databinding.DialogStandardBinding;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.sku.OnSkuListener;

import java.util.List;

public class StandardDialog extends BaseViewBindingDialog<DialogStandardBinding> implements View.OnClickListener {
    /**
     * Reason codes passed to unableEnsure, which maps them to prompt text through getUnableReason.
     */
    private static final int TYPE_UNABLE_OFF_SHELF = 0;
    private static final int TYPE_UNABLE_SEAL_OUT = 1;
    private static final int TYPE_UNABLE_NO_ATTR = 2;
    private static final int TYPE_UNABLE_NO_SKU = 3;
    private MdGoodsInfoBean mdGoodsInfoBean;
    private MultiItemEntity goodsInfoBean;
    private OnUploadMultiGoodsSelectedListener onUploadMultiGoodsSelectedListener;
    private Sku selectedSku;
    private GoodsSpecificationBean selectedGoodsSpecification;
    /**
     * Unit price after any discount, in the same scaled units as the SKU base price; set by
     * showPriceDetail and multiplied by the count in the count listener.
     */
    private double discountPrice;
    /**
     * True when the goods' discount status is 0; it controls both the discounted price and whether
     * the struck-through original price is shown.
     */
    private boolean isDiscount;
    private String realUnit;

    public StandardDialog(Context context, OnUploadMultiGoodsSelectedListener listener) {
        super(context);
        this.onUploadMultiGoodsSelectedListener = listener;
        initView();
    }

    private void initView() {
        // Every count change recomputes the total as unit price times count, scaled down by 10000;
        // for example, discountPrice 100000 and count 3 give an amount of 30.0 in the current
        // currency.
        getBinding().cvGoods.setCountListener(new CountView.CountListener() {
            @Override
            public void zero(int count) {
                getBinding().tvTotal.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), discountPrice * count / 10000.0));
            }

            @Override
            public void changeCount(int count) {
                getBinding().tvTotal.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), discountPrice * count / 10000.0));
            }

            @Override
            public void beyondMax() {
                Toaster.show(StringUtils.getString(R.string.app_reason_beyond_inventory));
            }
        });
        // Both selecting and deselecting a single attribute lock confirm with the
        // pick-the-last-one reason, which stays until a complete SKU is matched.
        getBinding().scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute sku) {
                unableEnsure(TYPE_UNABLE_NO_ATTR);
            }

            @Override
            public void onSelect(SkuAttribute sku) {
                unableEnsure(TYPE_UNABLE_NO_ATTR);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // A null SKU means the chosen attributes match no SKU, so confirm is locked with
                // the no-SKU reason instead.
                if (sku == null) {
                    unableEnsure(TYPE_UNABLE_NO_SKU);
                    return;
                }
                Log.i("mSku", "onSkuSelected: " + getBinding().scrollSkuList.getSelectedSku());
                selectedSku = sku;
                selectedGoodsSpecification = mdGoodsInfoBean.getGoodsSpecificationById(sku.getGsId());
                // An inventory of -1 is treated as unlimited and capped at 999 in the counter.
                getBinding().cvGoods.setMaxCount(selectedGoodsSpecification.getGsInventoryCount() == -1 ? 999 : selectedGoodsSpecification.getGsInventoryCount());
                getBinding().cvGoods.setCurrentCount(1);
                getBinding().cvGoods.setMinCount(1);
                // showPriceDetail re-checks shelf status and stock, so it can re-enable confirm
                // after an earlier lock or disable it again for this spec.
                showPriceDetail();


            }
        });

        getBinding().tvStandardEnsure.setOnClickListener(this);
        getBinding().tvStandardCancel.setOnClickListener(this);
        getBinding().rlOuter.setOnClickListener(this);
    }

    /**
     * Hides the counter, shows the reason text, and greys out and disables confirm;
     * showPriceDetail's available branch is the only place that reverses this.
     */
    private void unableEnsure(int type) {
        getBinding().cvGoods.setVisibility(View.GONE);
        getBinding().tvUnableStatus.setVisibility(View.VISIBLE);
        getBinding().tvStandardEnsure.setEnabled(false);
        getBinding().tvStandardEnsure.setBackground(getContext().getResources().getDrawable(R.drawable.bg_unsure_white));
        getBinding().tvStandardEnsure.setTextColor(getContext().getResources().getColor(R.color.text_gary));
        getBinding().tvUnableStatus.setText(getUnableReason(type));
    }

    private String getUnableReason(int type) {
        if (type == TYPE_UNABLE_OFF_SHELF) {
            return StringUtils.getString(R.string.app_goods_gs_off_shelve);
        } else if (type == TYPE_UNABLE_SEAL_OUT) {
            return StringUtils.getString(R.string.app_sell_out);
        } else if (type == TYPE_UNABLE_NO_ATTR) {
            return StringUtils.getString(R.string.app_selkect_last_one);
        } else if (type == TYPE_UNABLE_NO_SKU) {
            return StringUtils.getString(R.string.app_no_sku);
        }
        return "";
    }

    @Override
    protected float getWidth() {
        return 1f;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0L;
    }

    public void setGoodsInfoBean(MultiItemEntity goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;

    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    private void initData() {
        // Needs setGoodsInfoBean to have been given an MdGoodsInfoBean with a non-empty SKU list,
        // otherwise the cast or get(0) fails.
        mdGoodsInfoBean = (MdGoodsInfoBean) goodsInfoBean;
        getBinding().tvGoodsName.setText(mdGoodsInfoBean.getGoodsName());
        LibAppUtils.reSizeTextView(getBinding().tvGoodsName, 16, true);
        isDiscount = mdGoodsInfoBean.getDiscountStatus() == 0;
        realUnit = mdGoodsInfoBean.getUnitName();
        List<Sku> skuList = mdGoodsInfoBean.getSkuList();
        getBinding().scrollSkuList.setSkuList(skuList);
        // The first SKU is preselected both here and in the scroll list, so prices and
        // availability can show before the user picks anything.
        selectedSku = skuList.get(0);
        selectedGoodsSpecification = mdGoodsInfoBean.getGoodsSpecificationById(selectedSku.getGsId());
        getBinding().scrollSkuList.setSelectedSku(selectedSku);
        getBinding().cvGoods.setMaxCount(selectedGoodsSpecification.getGsInventoryCount() == -1 ? 999 : selectedGoodsSpecification.getGsInventoryCount());
        getBinding().cvGoods.setCurrentCount(1);
        // The minimum of 0 remains only if the spec turns out unavailable; otherwise
        // showPriceDetail raises it to 1.
        getBinding().cvGoods.setMinCount(0);
        getBinding().cvGoods.initData();
        showPriceDetail();
    }

    private void showPriceDetail() {
        //判断商品是否上架
        if (selectedGoodsSpecification.isOnShelf() && selectedGoodsSpecification.getGsInventoryCount() != 0) {
            getBinding().cvGoods.setVisibility(View.VISIBLE);
            getBinding().tvUnableStatus.setVisibility(View.GONE);
            getBinding().tvStandardEnsure.setEnabled(true);
            getBinding().tvStandardEnsure.setBackground(getContext().getResources().getDrawable(R.drawable.bg_ensure_orange));
            getBinding().tvStandardEnsure.setTextColor(getContext().getResources().getColor(R.color.white));
            getBinding().cvGoods.setMaxCount(selectedGoodsSpecification.getGsInventoryCount() == -1 ? 999 : selectedGoodsSpecification.getGsInventoryCount());
            getBinding().cvGoods.setCurrentCount(1);
            getBinding().cvGoods.setMinCount(1);
            getBinding().cvGoods.initData();
        } else {
            unableEnsure(selectedGoodsSpecification.isOnShelf() ? TYPE_UNABLE_SEAL_OUT : TYPE_UNABLE_OFF_SHELF);
        }
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        getBinding().tvGoodsPrice.setVisibility(isDiscount ? View.VISIBLE : View.GONE);//显示折扣的这个线

        // Base prices are scaled by 10000 and multiplied by the discount ratio when discounted;
        // for example, base 125000 with ratio 0.8 gives 100000, shown as 10.0 per unit next to a
        // struck-through 12.5.
        discountPrice = isDiscount ? selectedSku.getGsBasePrice() * mdGoodsInfoBean.getDiscountRatio() : selectedSku.getGsBasePrice();
        String discountPriceStr = StringUtils.getAmountWithCurrencyUnit(currencyUnit, discountPrice / 10000.0, realUnit);
        //显示原价
        getBinding().tvGoodsPrice.setText(StringUtils.getAmountWithCurrencyUnit(currencyUnit, selectedSku.getGsBasePrice() / 10000.0, realUnit));
        LibAppUtils.setStrikeText(getBinding().tvGoodsPrice);
        //显示折后价
        getBinding().tvDiscountPrice.setText(isDiscount ? discountPriceStr : StringUtils.getAmountWithCurrencyUnit(currencyUnit, selectedSku.getGsBasePrice() / 10000.0, realUnit));
        //显示总价
        getBinding().tvTotal.setText(StringUtils.getAmountWithCurrency(currencyUnit, discountPrice / 10000.0));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_standard_ensure) {
            // A zero quantity is refused with the same prompt used for incomplete attribute
            // choices, and the dialog stays open.
            if (getBinding().cvGoods.getCurrentCount() == 0) {
                Toaster.show(StringUtils.getString(R.string.app_selkect_last_one));
                return;
            }
            // Hands back the original entity rather than the cast bean, together with the chosen
            // SKU and quantity, then closes the dialog.
            onUploadMultiGoodsSelectedListener.selected(goodsInfoBean, selectedSku, getBinding().cvGoods.getCurrentCount());
            dismiss();
        } else if (i == R.id.tv_standard_cancel) {
            dismiss();
        } else if (i == R.id.rl_outer) {
            dismiss();
        }
    }

    /**
     * Receives the confirmed goods entry, SKU and quantity; it is called only from the confirm
     * button.
     */
    public interface OnUploadMultiGoodsSelectedListener {
        void selected(MultiItemEntity entity, Sku sku, int count);
    }
}
