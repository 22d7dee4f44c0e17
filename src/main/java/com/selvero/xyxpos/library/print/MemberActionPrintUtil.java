/*
 * Prints member receipts for a recharge and for a payment. Both build the same head: an optional
 * logo taken from the stored invoice logo setting, the shop name or a default company string, a
 * title, then the member's name, number and mobile. Money values arrive as longs and are divided
 * by 10000 before formatting, and the printed time is the current time. The rows are rendered into
 * one bitmap sized to the paper width and border height, then the paper is cut.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

public class MemberActionPrintUtil {

    /**
     * 充值小票
     */
    public static void printRecharge(PosSalesSlip mSdk, MemberBean memberBean, long amount, long bonus, int boderHeight) throws SmartPosException {

        Activity activity = BaseApplication.baseApplication.getLastActivity();

        List<PrintBitmapBean> messages = new ArrayList<>();
        // The logo row appears only when a stored logo value is non-empty.
        if (!TextUtils.isEmpty(SpUtil.getInstance().getInvoiceLogo())) {
            messages.add(StringBufferToImage.createImageElement(SpUtil.getInstance().getInvoiceLogo()));
        }
        StoreConfigBean config = BaseApplication.baseApplication.getStoreConfigBean();
        // Falls back to the default company string when the store config or its store-and-employee
        // part is null.
        messages.add(StringBufferToImage.createCenterTitleLine(config!=null&&config.getStoreAndEmployeeBean()!=null?config.getStoreAndEmployeeBean().getShopName():activity.getString(R.string.app_print_default_company)));
        messages.add(StringBufferToImage.createCenterContentLine(StringUtils.getString(R.string.recharge_print_member)));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_name, memberBean.getName())));
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_id, memberBean.getUserNo())));
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_phone, memberBean.getMobile())));
        messages.add(StringBufferToImage.createDeliveryLine());
        // Amounts are scaled down by 10000 before formatting, so an amount of 1500000 reaches
        // formatNumber as 150.0.
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_amount, StringUtils.formatNumber(amount / 10000d))));
        // The gift line is left out only when bonus is exactly 0.
        if (bonus != 0) {
            messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_gift, StringUtils.formatNumber((bonus) / 10000d))));
        }
        // The balance printed is whatever memberBean holds; this method does not add amount or
        // bonus to it.
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_balance, StringUtils.formatNumber(memberBean.getBalance() / 10000d))));
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_time, TimeUtils.getNowTimeString())));
        // Two blank rows end the recharge slip before printing; the pay slip below ends without
        // them.
        messages.add(StringBufferToImage.createEmptyLine());
        messages.add(StringBufferToImage.createEmptyLine());
        mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(), boderHeight));
        PrintUtil.getInstance().cutPaper(mSdk, 0);
    }

    /**
     * 支付小票
     */
    public static void printPay(PosSalesSlip mSdk, MemberBean memberBean, long amount, int boderHeight) throws SmartPosException {
        Activity activity =BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> messages = new ArrayList<>();
        if (!TextUtils.isEmpty(SpUtil.getInstance().getInvoiceLogo())) {
            messages.add(StringBufferToImage.createImageElement(SpUtil.getInstance().getInvoiceLogo()));
        }
        StoreConfigBean config = BaseApplication.baseApplication.getStoreConfigBean();
        messages.add(StringBufferToImage.createCenterTitleLine(config!=null&&config.getStoreAndEmployeeBean()!=null?config.getStoreAndEmployeeBean().getShopName():activity.getString(R.string.app_print_default_company)));
        messages.add(StringBufferToImage.createCenterContentLine(StringUtils.getString(R.string.pay_print_member)));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_name, memberBean.getName())));
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_id, memberBean.getUserNo())));
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_phone, memberBean.getMobile())));
        messages.add(StringBufferToImage.createDeliveryLine());
        // Here label and value are joined with " : " in code rather than through a format string,
        // unlike the recharge slip's amount line.
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.app_pay_amount)+" : "+StringUtils.formatNumber(amount / 10000d)));
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_balance, StringUtils.formatNumber(memberBean.getBalance() / 10000d))));
        // The pay time is the current time when the slip is built.
        messages.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.app_pay_time)+" : "+ TimeUtils.getNowTimeString()));
        mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(), boderHeight));
        PrintUtil.getInstance().cutPaper(mSdk, 0);
    }
}
