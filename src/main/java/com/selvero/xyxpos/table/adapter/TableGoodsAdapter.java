/*
 * Renders a grid of sellable items, each either a single goods entry or a package, with an image,
 * a name, prices and a sold-out state. convert branches on the item type and casts to the matching
 * bean. It then loads the image and formats prices from stored amounts divided by 10000. It wires
 * the shared click listener only for items with stock left. Tapped items reach the listener
 * through the row's tag, which holds the bound bean.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;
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
import com.selvero.xyxpos.table.R;

import java.util.List;

public class TableGoodsAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private View.OnClickListener onClickListener;

    /**
     * The listener is shared by every row; it receives the tapped row container, whose tag holds
     * the bean bound last to that row.
     */
    public TableGoodsAdapter(List<MultiItemEntity> data, View.OnClickListener listener) {
        super(R.layout.item_table_goods, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        final QMUIRadiusImageView imageView = holder.getView(R.id.iv_goods);
        final TextView tv_auto_name = holder.getView(R.id.tv_goods);
        // Rows are recycled, so the image is made visible and the fallback name hidden before each
        // load; otherwise a row whose earlier image failed would stay showing text.
        imageView.setVisibility(View.VISIBLE);
        tv_auto_name.setVisibility(View.GONE);
        // item type 0 is a single goods item, anything else is a package
        if (multiItemEntity.getItemType() == 0) {
            final MdGoodsInfoBean bean = (MdGoodsInfoBean) multiItemEntity;
            // On load failure the image view is hidden and the name is shown in its place. The
            // load uses ic_default_empty as the default drawable.
            GlideImageLoader.loadImage(imageView, bean.getGoodsImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty,new GlideImageLoader.ImageLoadListener(){
                @Override
                public void onSuccess(){
                    tv_auto_name.setVisibility(View.GONE);
                }
                @Override
                public void onFailure(Exception e){
                    imageView.setVisibility(View.GONE);
                    tv_auto_name.setVisibility(View.VISIBLE);
                    tv_auto_name.setText(bean.getGoodsName());
                }
            });
            holder.setText(R.id.tv_goods_name, bean.getGoodsName());

            // A discountStatus of 0 is what marks the goods as discounted here; any other value
            // shows only the base price.
            boolean isDiscount = (bean.getDiscountStatus() == 0);
            // The base price view is shown only for discounted goods, where it is struck through
            // beside the lower real price.
            holder.setGone(R.id.tv_goods_price, !isDiscount);
            String unit = bean.getUnitName();
            double basePrice = bean.getBasePrice();
            // The ratio multiplies the raw stored price before scaling; with basePrice 250000 and
            // ratio 0.8 this gives 200000, shown as 20.0 after the division below.
            double discountPrice = isDiscount ? (bean.getDiscountRatio() * basePrice) : basePrice;
            String discountPriceStr = StringUtils.getAmountWithCurrencyUnit(currencyUnit, discountPrice / 10000.0, unit);
            holder.setText(R.id.tv_goods_price, StringUtils.getAmountWithCurrencyUnit(currencyUnit, bean.getBasePrice() / 10000.0, unit));
            TextView price = holder.getView(R.id.tv_goods_price);
            LibAppUtils.setStrikeText(price);

            // Without a discount, the real price line shows the base price, so one price is
            // visible and no struck-through price appears.
            holder.setText(R.id.tv_goods_real_price, isDiscount ? discountPriceStr : StringUtils.getAmountWithCurrencyUnit(currencyUnit, bean.getBasePrice() / 10000.0, unit));
            // Zero inventory greys the row with an overlay and removes the click listener, so
            // sold-out goods cannot be tapped.
            if(bean.getInventoryCount() == 0){
                holder.getView(R.id.ll_table_goods).setOnClickListener(null);
                holder.getView(R.id.view_grey).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.view_grey).setVisibility(View.GONE);
                holder.getView(R.id.ll_table_goods).setOnClickListener(onClickListener);
                holder.getView(R.id.ll_table_goods).setTag(bean);
            }
        } else {
            // Any item type other than 0 is cast to a package bean; a goods bean with another type
            // would fail this cast.
            final MdPackageInfoBean bean = (MdPackageInfoBean) multiItemEntity;
            GlideImageLoader.loadImage(imageView, bean.getPackageImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty,new GlideImageLoader.ImageLoadListener(){
                @Override
                public void onSuccess(){
                    tv_auto_name.setVisibility(View.GONE);
                }
                @Override
                public void onFailure(Exception e){
                    imageView.setVisibility(View.GONE);
                    tv_auto_name.setVisibility(View.VISIBLE);
                    tv_auto_name.setText(bean.getPackageName());
                }
            });
            holder.setText(R.id.tv_goods_name, bean.getPackageName());
            // Packages never show a struck-through base price; only their real amount is
            // displayed, scaled by 10000 like goods prices.
            holder.setGone(R.id.tv_goods_price, true);
            String discountPriceStr = StringUtils.getAmountWithCurrencyUnit(currencyUnit, bean.getRealAmount() / 10000.0, bean.getUnitName());
            holder.setText(R.id.tv_goods_real_price, discountPriceStr);
            // Same sold-out handling as for goods: no listener and a visible grey overlay when
            // inventory is 0.
            if(bean.getInventoryCount() == 0){
                holder.getView(R.id.ll_table_goods).setOnClickListener(null);
                holder.getView(R.id.view_grey).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.view_grey).setVisibility(View.GONE);
                holder.getView(R.id.ll_table_goods).setOnClickListener(onClickListener);
                holder.getView(R.id.ll_table_goods).setTag(bean);
            }
        }
    }


}
