package com.selvero.xyxpos.library.presentation.bean;

/**
 * 展示  成功  结果页面的东西
 */
public enum ResultType {

    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later one.
     */
    WX_PAY_SUCCESS,//微信支付扫码成功
    ALI_PAY_SUCCESS,//支付宝支付宝扫码成功
    CASHLEZ_QRIS_SUCCESS,//CASHLEZ支付-QRIS支付方式支付成功
    CASHLEZ_EDCP_SUCCESS,//CASHLEZ支付-EDCP支付方式支付成功
    GEM_PAY_SUCCESS,//gembirdpay网银支付
    CHECK_OUT_SUCCESS,//结账成功
    MEMBER_CREATE_SUCCESS,  //会员创建成功
    MEMBER_PAY_SUCCESS,     //会员支付成功
    MEMBER_CHANGE_SUCCESS, //会员更换成功
}
