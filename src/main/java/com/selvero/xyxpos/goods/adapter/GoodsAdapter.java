/*
 * Binds rows of the item_goods layout for a mixed list of single goods (item type 0) and packages,
 * filling image, name, price and status for each. Prices are stored scaled by 10000 and divided
 * before formatting with the application's currency unit. The tv_on_list and tv_on_inventory
 * buttons of every row share the listener given to the constructor, and each carries the bound
 * entity as its tag. The status badge is chosen in a fixed order: an item that is not on sale
 * (status other than 0) is handled first and returns early, and only then is sold out told apart
 * from on sale.
 */
package com.selvero.xyxpos.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 商品列表适配
 */
public class GoodsAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * One listener serves both buttons of every row; the tag on each button holds the bound item
     * so the listener can tell rows apart.
     */
    private View.OnClickListener onClickListener;

    public GoodsAdapter(List<MultiItemEntity> data, View.OnClickListener onClickListener) {
        super(R.layout.item_goods, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Fetched once per bind and passed to each price formatter below.
        String unitIcon = BaseApplication.baseApplication.getCurrencyUnit();
        QMUIRadiusImageView imageView = holder.getView(R.id.iv_goods);
        TextView tvGoodsNameAuto = holder.getView(R.id.tv_goods_show_name);
        // Rows are recycled, so the image and fallback name are reset on every bind; otherwise a
        // failed load for an earlier item would leave the image hidden.
        imageView.setVisibility(View.VISIBLE);
        tvGoodsNameAuto.setVisibility(View.GONE);
        // Type 0 rows are cast to MdGoodsInfoBean and every other type to MdPackageInfoBean; an
        // entity whose type does not match its class throws ClassCastException.
        if (item.getItemType() == 0) {
            MdGoodsInfoBean mdGoodsInfoBean = (MdGoodsInfoBean) item;
            GlideImageLoader.loadImage(imageView, mdGoodsInfoBean.getGoodsImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty, new GlideImageLoader.ImageLoadListener() {
                // On success only the fallback name is hidden, since the image was already made
                // visible before the load.
                @Override
                public void onSuccess() {
                    tvGoodsNameAuto.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Exception e) {
                    // On failure the image is replaced by the goods name shown as text.
                    imageView.setVisibility(View.GONE);
                    tvGoodsNameAuto.setVisibility(View.VISIBLE);
                    tvGoodsNameAuto.setText(mdGoodsInfoBean.getGoodsName());
                }
            });
            holder.setText(R.id.tv_goods_name, mdGoodsInfoBean.getGoodsName());
            // discountStatus 0 means a discount applies; any other value means none, and then the
            // struck-through original price is hidden.
            boolean noDiscount = !(mdGoodsInfoBean.getDiscountStatus() == 0);
            holder.setGone(R.id.tv_goods_price, noDiscount);
            String unitName = mdGoodsInfoBean.getUnitName();
            double unitPrice = mdGoodsInfoBean.getBasePrice();
            // Prices are stored scaled by 10000. For example, base 150000 with ratio 0.8 gives
            // (long)120000, which displays as 12.00 with the unit name. The long cast drops any
            // fraction of the scaled value before the division.
            String discountedPrice = StringUtils.getAmountWithCurrencyUnit(unitIcon, (!noDiscount ? (long) (unitPrice * mdGoodsInfoBean.getDiscountRatio()) : unitPrice) / 10000.00, unitName);
            // The original-price view always gets the undiscounted base price with a
            // strike-through, and is visible only when a discount applies.
            holder.setText(R.id.tv_goods_price, StringUtils.getAmountWithCurrencyUnit(unitIcon, mdGoodsInfoBean.getBasePrice() / 10000.00, unitName));
            LibAppUtils.setStrikeText(holder.getView(R.id.tv_goods_price));
            // Without a discount the main price falls back to the base price, so base 150000 gives
            // the amount 15.0.
            holder.setText(R.id.tv_discount_price, !noDiscount ? discountedPrice : StringUtils.getAmountWithCurrencyUnit(unitIcon, mdGoodsInfoBean.getBasePrice() / 10000.00, unitName));
            // Only an inventory count of exactly 0 counts as sold out.
            boolean soldOut = mdGoodsInfoBean.getInventoryCount() == 0;
            boolean onSale = mdGoodsInfoBean.getStatus() == 0;
            // The button offers the opposite action: the remove-shelves label while the item is on
            // sale (status 0) and the listing label otherwise, drawn black on white or white on
            // orange.
            holder.setText(R.id.tv_on_list, onSale ? getContext().getString(R.string.goods_remove_shelves) : getContext().getString(R.string.goods_listing));
            holder.setTextColor(R.id.tv_on_list, onSale ? getContext().getColor(R.color.black) : getContext().getColor(R.color.white));
            holder.getView(R.id.tv_on_list).setBackground(onSale ? AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_white) : AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_orange));
            holder.getView(R.id.tv_on_list).setOnClickListener(onClickListener);
            // The tag is set on every bind because a recycled view may still carry an earlier
            // item.
            holder.getView(R.id.tv_on_list).setTag(item);
            // Items not on sale show the remove-shelves status in grey and a bg_unable inventory
            // button that still calls the listener; returning here skips the sold-out and on-sale
            // badges below.
            if (!onSale) {
                holder.setText(R.id.tv_status, getContext().getString(R.string.goods_remove_shelves));
                holder.getView(R.id.tv_status).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_goods_status_grey));
                holder.setTextColor(R.id.tv_on_inventory, getContext().getColor(R.color.white));
                holder.getView(R.id.tv_on_inventory).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_unable));
                holder.getView(R.id.tv_on_inventory).setOnClickListener(onClickListener);
                holder.getView(R.id.tv_on_inventory).setTag(item);
                return;
            }
            // From here the item is on sale, so the inventory button is drawn in its active
            // colours.
            holder.setTextColor(R.id.tv_on_inventory, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            holder.getView(R.id.tv_on_inventory).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_white));
            holder.getView(R.id.tv_on_inventory).setOnClickListener(onSale ? onClickListener : null);
            holder.getView(R.id.tv_on_inventory).setTag(item);
            // Sold out takes the green badge; otherwise the on-sale label gets the orange badge.
            if (soldOut) {
                holder.setText(R.id.tv_status, getContext().getString(R.string.goods_sell_out));
                holder.getView(R.id.tv_status).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_goods_status_green));
            } else {
                holder.setText(R.id.tv_status, getContext().getString(R.string.goods_on_sale));
                holder.getView(R.id.tv_status).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_goods_status_orange));
            }
        } else {
            // Packages reuse the same layout with the package image, name and amount.
            MdPackageInfoBean mdPackageInfoBean = (MdPackageInfoBean) item;
            GlideImageLoader.loadImage(imageView, mdPackageInfoBean.getPackageImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty, new GlideImageLoader.ImageLoadListener() {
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
            holder.setText(R.id.tv_goods_name, mdPackageInfoBean.getPackageName());
            // Packages never show a struck original price; the strike-through is still applied to
            // the hidden view.
            holder.setGone(R.id.tv_goods_price, true);
            LibAppUtils.setStrikeText(holder.getView(R.id.tv_goods_price));
            // realAmount is scaled by 10000 like goods prices, so 98000 gives 9.8, shown with the
            // package's own unit name.
            holder.setText(R.id.tv_discount_price, StringUtils.getAmountWithCurrencyUnit(unitIcon, mdPackageInfoBean.getRealAmount() / 10000.00, mdPackageInfoBean.getUnitName()));
            boolean soldOut = mdPackageInfoBean.getInventoryCount() == 0;
            boolean onSale = mdPackageInfoBean.getStatus() == 0;
            holder.setText(R.id.tv_on_list, onSale ? getContext().getString(R.string.goods_remove_shelves) : getContext().getString(R.string.goods_listing));
            holder.setTextColor(R.id.tv_on_list, onSale ? getContext().getColor(R.color.black) : getContext().getColor(R.color.white));
            holder.getView(R.id.tv_on_list).setBackground(onSale ? AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_white) : AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_orange));
            holder.getView(R.id.tv_on_list).setOnClickListener(onClickListener);
            holder.getView(R.id.tv_on_list).setTag(item);
            // Same handling as for goods that are not on sale: grey status, a bg_unable inventory
            // button still wired to the listener, then an early return.
            if (!onSale) {
                holder.setText(R.id.tv_status, getContext().getString(R.string.goods_remove_shelves));
                holder.getView(R.id.tv_status).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_goods_status_grey));
                holder.setTextColor(R.id.tv_on_inventory, getContext().getColor(R.color.white));
                holder.getView(R.id.tv_on_inventory).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_unable));
                holder.getView(R.id.tv_on_inventory).setOnClickListener(onClickListener);
                holder.getView(R.id.tv_on_inventory).setTag(item);
                return;
            }
            holder.setTextColor(R.id.tv_on_inventory, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            holder.getView(R.id.tv_on_inventory).setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_white));
            holder.getView(R.id.tv_on_inventory).setOnClickListener(onClickListener);
            holder.getView(R.id.tv_on_inventory).setTag(item);
            if (soldOut) {
                holder.setText(R.id.tv_status, getContext().getString(R.string.goods_sell_out));
                holder.getView(R.id.tv_status).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_goods_status_green));
            } else {
                holder.setText(R.id.tv_status, getContext().getString(R.string.goods_on_sale));
                // 上架
                holder.getView(R.id.tv_status).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_goods_status_orange));
            }
        }
    }

}
