/*
 * Binds menu grid cells for two kinds of entry. Item type 0 is cast to a goods bean, and any other
 * type is cast to a package bean. Each cell loads its image, and if loading fails it shows the
 * name as text instead. Prices are divided by 10000 and shown with the currency unit. A cell with
 * zero inventory is greyed out and loses its click handler. A cell that can be ordered sends
 * clicks to the listener given at construction, with the bean as the view's tag.
 */
package com.selvero.xyxpos.menu.newAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.menu.R;

import java.util.List;

/**
 * @Description: 菜单信息Adapter
 */
public class MenuInfoAdapter extends BaseQuickAdapter<MultiItemEntity , BaseViewHolder > {

    private View.OnClickListener onClickListener;


    public MenuInfoAdapter(List<MultiItemEntity> data, View.OnClickListener listener) {
        super(R.layout.item_menu_list , data);
        onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_menu);
        TextView tvGoodsNameAuto = helper.getView(R.id.tv_menu);
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        // Visibility is reset on every bind because a recycled cell may still be showing the
        // fallback name text from an earlier failed load.
        imageView.setVisibility(View.VISIBLE);
        tvGoodsNameAuto.setVisibility(View.GONE);
        // Item types other than 0 take the package branch and are cast to MdPackageInfoBean; an
        // item of any other class throws ClassCastException there.
        if (item.getItemType() == 0) {//商品条目
            MdGoodsInfoBean mdGoodsInfoBean = (MdGoodsInfoBean) item;
            GlideImageLoader.loadImage(imageView, mdGoodsInfoBean.getGoodsImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty, new GlideImageLoader.ImageLoadListener() {
                @Override
                public void onSuccess() {
                    tvGoodsNameAuto.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Exception e) {
                    imageView.setVisibility(View.GONE);
                    tvGoodsNameAuto.setVisibility(View.VISIBLE);
                    tvGoodsNameAuto.setText(mdGoodsInfoBean.getGoodsName());
                }
            });
            helper.setText(R.id.tv_menu_name, mdGoodsInfoBean.getGoodsName());
            // Here discountStatus 0 means a discount applies. Only then is the struck-through
            // original price visible next to the discounted one.
            boolean discountFlag = mdGoodsInfoBean.getDiscountStatus() == 0;
            helper.setGone(R.id.tv_menu_price, !discountFlag);

            String unitName = mdGoodsInfoBean.getUnitName();
            double basePrice = mdGoodsInfoBean.getBasePrice();
            // Amounts are stored in 1/10000 currency units, and the discounted value is truncated
            // to a long before scaling. Example: base 99999 at ratio 0.5 gives 49999.5, then
            // 49999, then 4.9999.
            String priceString = StringUtils.getAmountWithCurrencyUnit(currencyUnit, (discountFlag ? (long) (basePrice * mdGoodsInfoBean.getDiscountRatio()) : basePrice) / 10000d, unitName);

            // The original price is filled in and struck through on every bind, even when that
            // view is hidden.
            helper.setText(R.id.tv_menu_price, StringUtils.getAmountWithCurrencyUnit(currencyUnit, mdGoodsInfoBean.getBasePrice() / 10000d, unitName));
            LibAppUtils.setStrikeText(helper.getView(R.id.tv_menu_price));
            // Without a discount, the main price view shows the plain base price, for example a
            // base price of 120000 becomes 12.0.
            helper.setText(R.id.tv_discount_price, !discountFlag ? StringUtils.getAmountWithCurrencyUnit(currencyUnit, mdGoodsInfoBean.getBasePrice() / 10000d, unitName) : priceString);
            // Only an inventory of exactly 0 greys out the cell and clears its click handler; any
            // other count, negative included, leaves it clickable.
            if (mdGoodsInfoBean.getInventoryCount() == 0) {
                helper.getView(R.id.ll_menu_goods).setOnClickListener(null);
                helper.getView(R.id.view_grey).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_grey).setVisibility(View.GONE);
                helper.getView(R.id.ll_menu_goods).setOnClickListener(onClickListener);
                helper.getView(R.id.ll_menu_goods).setTag(mdGoodsInfoBean);
            }
        } else {//套餐条目
            MdPackageInfoBean mdPackageInfoBean = (MdPackageInfoBean) item;
            // Packages load into the same image view as goods and use the same fallback to name
            // text.
            GlideImageLoader.loadImage((ImageView) helper.getView(R.id.iv_menu), mdPackageInfoBean.getPackageImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty, new GlideImageLoader.ImageLoadListener() {
                @Override
                public void onSuccess() {
                    tvGoodsNameAuto.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Exception e) {
                    imageView.setVisibility(View.GONE);
                    tvGoodsNameAuto.setVisibility(View.VISIBLE);
                    tvGoodsNameAuto.setText(mdPackageInfoBean.getPackageName());
                }
            });
            helper.setText(R.id.tv_menu_name, mdPackageInfoBean.getPackageName());
            // Packages never show a struck-through price. Their real amount is the only price,
            // scaled like goods prices, so 125000 is passed on as 12.5.
            helper.setGone(R.id.tv_menu_price, true);
            String packageString = StringUtils.getAmountWithCurrencyUnit(currencyUnit, mdPackageInfoBean.getRealAmount() / 10000d, mdPackageInfoBean.getUnitName());
            helper.setText(R.id.tv_discount_price, packageString);
            // The inventory check works the same way as for goods, with the package bean as the
            // click tag.
            if (mdPackageInfoBean.getInventoryCount() == 0) {
                helper.getView(R.id.ll_menu_goods).setOnClickListener(null);
                helper.getView(R.id.view_grey).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_grey).setVisibility(View.GONE);
                helper.getView(R.id.ll_menu_goods).setOnClickListener(onClickListener);
                helper.getView(R.id.ll_menu_goods).setTag(mdPackageInfoBean);
            }
        }
    }
}
