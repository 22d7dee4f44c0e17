/*
 * Shows a QR code payment panel. showQr picks a background colour, a pay type logo and a notice
 * text from the bean's pay type string, then draws the QR bitmap and the amount due. Five pay type
 * strings get a logo and notice; every other type hides both and uses a fallback colour. The
 * WeChat and Alipay logos come from getPayFile, which builds a drawable name from a language
 * prefix and resolves it by reflection on R.drawable. Fields are bound in onViewCreated, which
 * must run before showQr.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;

import java.lang.reflect.Field;

/**
 * 二维码支付页面
 */
public class QRPaySubView extends BaseContentView {
    private ImageView ivQr; //二维码
    private TextView tvPrice; //金额
    private TextView tvNotice; //提示文字
    private LinearLayout llShow; //显示部分的容器

    /**
     * This is the pay type logo, hidden for pay types outside the five recognised strings.
     */
    private ImageView ivPayType;

    private Context mContext;


    public QRPaySubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        this.mContext=context;

    }

    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_qr_pay, parentContainer, false);
    }

    @Override
    public void onViewCreated(View view) {
        llShow=view.findViewById(R.id.ll_show);
        ivPayType=view.findViewById(R.id.iv_pay_type);

        tvNotice=view.findViewById(R.id.tv_notice);
        ivQr=view.findViewById(R.id.iv_qr);
        tvPrice=view.findViewById(R.id.tv_price);


    }

    /**
     * 显示二维码
     */
    public void showQr(PayCodeBean payCodeBean) {
        //如果是微信支付显示微信图片
        String url=payCodeBean.getPayType() ;
        // Despite its name, url holds the pay type string. The outer test and the three inner
        // branches cover the same five values, so exactly one inner branch runs.
        if(   TextUtils.equals(url ,"org_pay_wechat_scan")  // 微信支付
                || TextUtils.equals(url ,"org_pay_ali_scan")    //阿里支付
                || TextUtils.equals(url ,"org_pay_gemAggregate_ali")  //Gem 阿里支付
                || TextUtils.equals(url ,"org_pay_gemAggregate_wechat")  //Gem 微信支付
                || TextUtils.equals(url ,"org_pay_cashlez_qris")   //cashlez qris
        )
        {
            ivPayType.setVisibility(View.VISIBLE);
            tvNotice.setVisibility(View.VISIBLE);
            if(TextUtils.equals(payCodeBean.getPayType(), "org_pay_wechat_scan")
            ||TextUtils.equals(payCodeBean.getPayType(), "org_pay_gemAggregate_wechat"))
            {
                llShow.setBackgroundColor(mContext.getResources().getColor(R.color.color_2ba339));
                // With simplified Chinese selected this resolves zh_wx_pay, otherwise en_wx_pay.
                int imgResId=getPayFile("wx_pay");
                ivPayType.setImageResource(imgResId);
                tvNotice.setText(StringUtils.getString(R.string.app_wx_pay_notice));

            }else if(TextUtils.equals(payCodeBean.getPayType(), "org_pay_ali_scan")
                    ||TextUtils.equals(payCodeBean.getPayType(), "org_pay_gemAggregate_ali")){
                llShow.setBackgroundColor(mContext.getResources().getColor(R.color.color_1677ff));
                int imgResId=getPayFile("ali_pay");
                ivPayType.setImageResource(imgResId);
                tvNotice.setText(StringUtils.getString(R.string.app_ali_pay_notice));
            }else if(TextUtils.equals(url , "org_pay_cashlez_qris")){
                llShow.setBackgroundColor(mContext.getResources().getColor(R.color.color_ff760A));
                 // The QRIS logo is a fixed drawable, not chosen by language.
                 ivPayType.setImageResource(R.drawable.icon_qris);
                tvNotice.setText(StringUtils.getString(R.string.app_notice_open_qris));
            }

        }else{  //其他支付方式
            // INVISIBLE rather than GONE keeps the space of the logo and notice, so the layout
            // keeps the same size for every pay type.
            ivPayType.setVisibility(View.INVISIBLE);
            tvNotice.setVisibility(View.INVISIBLE);
           llShow.setBackgroundColor(mContext.getResources().getColor(R.color.color_ff5c00));

        }

        // The QR edge length is the dp_160 dimension converted to pixels and truncated to int.
        ivQr.setImageBitmap(LibAppUtils.createQRImage(payCodeBean.getQrCode(), (int) mContext.getResources().getDimension(R.dimen.dp_160),0));
        String currencyUnit=BaseApplication.baseApplication.getCurrencyUnit();
        // The amount is divided by 10000 like the other scaled amounts, and the app's current
        // currency unit is passed explicitly.
        tvPrice.setText(StringUtils.getAmountWithCurrency(currencyUnit ,(double)(payCodeBean.getTotalAmount())/10000));
    }


    /**
     * 按当前语言获得对应支付方式的图片资源id，找不到时用 zh_wx_pay
     */
    public int getPayFile( String payName)
    {
        // This is the result of any failed lookup. With simplified Chinese set,
        // getPayFile("ali_pay") looks up zh_ali_pay and returns its id. If no field has that name,
        // getField throws and the catch returns zh_wx_pay, whatever payName was.
        int resId=R.drawable.zh_wx_pay;
        String name= TextUtils.concat(getLanguageLast(),payName).toString();
        try {
            // getField finds the public static int that R.drawable declares for that name, and
            // getInt(null) reads it because the field is static.
            Field field= R.drawable.class.getField(name);
            if(field!=null)
            {
                resId=field.getInt(null);

            }
        }catch (Exception e)
        {
            return resId;
        }

        return resId;
    }


    private String getLanguageLast()
    {
        // Only simplified Chinese yields "zh_"; every other stored language type yields "en_".
        int languageType = SpUtil.getInstance().getLanguageType();
        String lastStr="en_";
        if (languageType == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue()) {
            lastStr="zh_";

        }else{
            lastStr="en_";

        }

        return lastStr;
    }
}
