/*
 * Shows a result panel after an operation completes. onViewCreated binds the views and fills in
 * the shop logo and name from the store config. showResultSuccess then sets a description and a
 * second line chosen by the bean's ResultType. Payment results show the captured amount, while
 * checkout and member results show fixed or formatted text instead. showResultSuccess relies on
 * the fields bound in onViewCreated.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.StringUtils;

/**
 * 结果
 */
public class ResultSubView extends BaseContentView {
    private ImageView ivShopHead;//店标
    private TextView tvShopName;//店名
    private TextView tvSuccessDetail;//交易结果描述
    private TextView tvSuccessNum;//交易完成的数字
    private Context mContext;
    public ResultSubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        mContext=context;
    }

    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_pay_result, parentContainer, false);
    }

    @Override
    public void onViewCreated(View view) {
        tvShopName=view.findViewById(R.id.tv_shop_name);
        tvSuccessDetail=view.findViewById(R.id.tv_success_detail);
        tvSuccessNum=view.findViewById(R.id.tv_success_num);
        ivShopHead=view.findViewById(R.id.iv_shop_head);

        // Without a store config only the default logo is loaded, and the shop name keeps the
        // layout's text.
        StoreConfigBean storeConfigBean= BaseApplication.baseApplication.getStoreConfigBean();
        if(storeConfigBean==null)
        {
            GlideImageLoader.loadResImage(ivShopHead, R.drawable.ic_default_shop_image);
        }else{
            GlideImageLoader.loadImage(ivShopHead,storeConfigBean.getStoreAndEmployeeBean().getLogoImage(),
                    R.drawable.ic_default_shop_image, null);
            tvShopName.setText(storeConfigBean.getStoreAndEmployeeBean().getShopName());
        }

    }

    /**
     * Each recognised result type sets both lines, and a type not listed here, or null, leaves the
     * previous text in place. Amounts are scaled by 10000, so a capital of 880000 is passed on as
     * 88.0 before the currency is added.
     */
    public void showResultSuccess(SubResultBean data){

        ResultType resultType=data.getResultType();
        // Capital is read for every type but used only by the WeChat, Alipay, Cashlez QRIS and
        // member pay branches.
        long price=data.getCapital();
        if(resultType==ResultType.WX_PAY_SUCCESS){
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_wx_pay_successt));
            tvSuccessNum.setText(StringUtils.getAmountWithCurrency((double)(price)/10000));
        }else if(resultType==ResultType.ALI_PAY_SUCCESS){
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_ali_pay_successt));
            tvSuccessNum.setText(StringUtils.getAmountWithCurrency((double)(price)/10000));
        }else if(resultType==ResultType.CASHLEZ_QRIS_SUCCESS){
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_cashlez_pay_successt));
            tvSuccessNum.setText(StringUtils.getAmountWithCurrency((double)(price)/10000));
        }else if(resultType==ResultType.CHECK_OUT_SUCCESS){
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_balance_success));
            // Checkout success shows a fixed welcome line instead of an amount.
            tvSuccessNum.setText(StringUtils.getString(R.string.app_print_welcome));
        }else if(resultType==ResultType.MEMBER_CREATE_SUCCESS){
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_create_member_info_success));
            // The bean's detail string is substituted into the member number format resource.
            tvSuccessNum.setText(StringUtils.getString(R.string.app_show_member_no,data.getDetail()));
        }else if(resultType==ResultType.MEMBER_CHANGE_SUCCESS){
            // Member update has no number to show, so the number line is cleared.
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_update_member_info_success));
            tvSuccessNum.setText("");
        }else if(resultType==ResultType.MEMBER_PAY_SUCCESS){
            tvSuccessDetail.setText(StringUtils.getString(R.string.app_member_pay_successt));
            tvSuccessNum.setText(StringUtils.getAmountWithCurrency((double)(price)/10000));
        }


    }
}
