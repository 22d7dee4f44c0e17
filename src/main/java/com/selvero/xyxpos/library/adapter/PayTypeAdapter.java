/*
 * Lists payment methods as tiles. The member gift type and the two aggregate wallet types get
 * bundled icons, and every other type loads its remote logo, with a default image as fallback. A
 * single selected index, starting at -1 so no tile is highlighted, decides which tile gets the
 * selected background. setSelectedPosition changes that index and redraws every row. Taps go to
 * the shared listener with the PayTypeListBean in the tile's tag.
 */
package com.selvero.xyxpos.library.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeListBean, BaseViewHolder> {
    private int selectedPosition = -1;
    private View.OnClickListener onClickListener;
    public PayTypeAdapter(List<PayTypeListBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_pay_type, data);

        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeListBean item) {
        helper.setText(R.id.tv_pay_txt, item.getPayConfName());
        // 会员积分赠送
        if (TextUtils.equals(item.getPayConfType(),"org_pay_member_activity")) {
            helper.setImageResource(R.id.iv_pay_img, R.drawable.icon_gift);
        } else {
            // 微信支付逻辑处理
            if (TextUtils.equals(item.getPayConfType(),"org_pay_gemAggregate_wechat")) {
                helper.setImageResource(R.id.iv_pay_img, R.drawable.ic_pay_wxpay);
            } else if (TextUtils.equals(item.getPayConfType(),"org_pay_gemAggregate_ali")) { // 支付宝支付
                helper.setImageResource(R.id.iv_pay_img, R.drawable.ic_pay_alipay);
            } else { // 网络返回的图片
                ImageView ivPayImg = helper.getView(R.id.iv_pay_img);
                GlideImageLoader.loadImage(ivPayImg, item.getLogo(), R.drawable.ic_default_pay, null);
            }

        }
        // The index is compared with the layout position, so the highlight follows the index
        // passed to setSelectedPosition rather than a particular item.
        int layoutPosition = helper.getLayoutPosition();
        if (selectedPosition == layoutPosition) {
            helper.getView(R.id.ll_pay_type).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_pay_type_select));
        } else {
            helper.getView(R.id.ll_pay_type).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_pay_type_unselect));
        }
        helper.getView(R.id.ll_pay_type).setOnClickListener(onClickListener);
        helper.getView(R.id.ll_pay_type).setTag(item);

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();

    }

    public PayTypeListBean getSelectedPayType () {
        // Reads the item at the stored index, so call it only after setSelectedPosition has set a
        // valid index; at -1 the list lookup throws.
        return getData().get(selectedPosition);
    }




}
