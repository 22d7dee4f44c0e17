package com.selvero.xyxpos.table.bean;

/**
 * An entry of item/payment/list. No caller reads its fields (the request is declared
 * but never made).
 */
public class PaymentListBean {
}
