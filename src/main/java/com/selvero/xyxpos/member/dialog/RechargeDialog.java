/*
 * Runs a member top-up screen: the cashier enters an amount, may pick a server-supplied welfare
 * rule that adds a gift, picks a pay type, and submits. Each show resets the amount and starts
 * loading the welfare list and the pay types. Every change to the amount, the welfare or the pay
 * type recomputes shouldPay, giftAmount and totalAmount through calculateAmount, and the submit
 * path reads those fields. Submitting takes one of three routes: an activity top-up behind a
 * manager password, a scan or QR payment finished in PayQRDialog, or any other pay type credited
 * as soon as the order is created. Each successful route adds totalAmount to the member balance,
 * saves it, prints a receipt and notifies the listener.
 */
package com.selvero.xyxpos.member.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.PayTypeAdapter;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.dialog.LoggingDialog;
import com.selvero.xyxpos.library.dialog.ManagerPassWordDialog;
import com.selvero.xyxpos.library.dialog.PayQRDialog;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.view.ViewPay;
import com.selvero.xyxpos.member.adapter.MemberWelfareAdapter;
import com.selvero.xyxpos.member.databinding.DialogRechargeBinding;
import com.selvero.xyxpos.member.http.MemberHttpUtil;
import com.selvero.xyxpos.member.interfaces.OnMemberChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 会员充值
 */
public class RechargeDialog extends BaseViewBindingDialog<DialogRechargeBinding> implements View.OnClickListener {
    private          PayQRDialog                    payQRDialog;//支付二维码dialog
    private          LoggingDialog                  loggingDialog;//转圈等待中的dialog
    /**
     * Must be set through setMemberBean before show, because initData reads its balance straight
     * away.
     */
    private          MemberBean                     memberBean;
    private          long                           totalAmount;//充值总金额，包括赠送的金额
    private          List<String>                   welfareList          = new ArrayList<>();//会员福利
    /**
     * Kept in the same units as the balance, which the screen shows divided by 10000.
     */
    private          long                           shouldPay;//支付金额
    private          long                           giftAmount;//赠送金额
    private          PayTypeAdapter                 payTypeAdapter;
    private          List<PayTypeListBean>          payedListBeans       = new ArrayList<>();//支付方式
    private          PayTypeListBean                selectedPayType;//选择支付方式
    private          MemberWelfareAdapter           memberWelfareAdapter;
    /**
     * Holds either a threshold rule "min_gift" or a bare percentage; an empty string means no
     * welfare is chosen.
     */
    private          String                         selectedWelfare;//选择福利，赠送金额
    private          BaseActivity                   lastActivity;
    /**
     * Receives the updated MemberBean after every successful top-up route.
     */
    private          OnMemberChangeListener         onMemberChangeListener;


    /**
     * Only wires views and listeners here; amounts and lists are loaded each time show runs, not
     * in the constructor.
     */
    public RechargeDialog(Context context, OnMemberChangeListener onMemberChangeListener) {
        super(context);
        this.onMemberChangeListener = onMemberChangeListener;
        initView();
    }

    /**
     * init view
     */
    private void initView() {
        getBinding().tvRecharge.setOnClickListener(this);
        // Pay types are laid out three per row and welfare options two per row.
        getBinding().rvPayType.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        getBinding().rvRechargeWelfareList.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        getBinding().ivRechargeClose.setOnClickListener(this);
    }

    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }

    @Override
    protected float getWidth() {
        // The size comes from the dimension resources of the application's last activity, not from
        // this dialog's context.
        return BaseApplication.baseApplication.getLastActivity().getResources().getDimension(R.dimen.dp_920);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getLastActivity().getResources().getDimension(R.dimen.dp_700);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Taps outside do not close this dialog; the close icon is its explicit way out.
        return false;
    }


    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    public void show() {
        // initData runs after super.show on every show, so each opening starts with an empty
        // amount and with no pay type chosen.
        super.show();
        initData();
        lastActivity = (BaseActivity) BaseApplication.baseApplication.getLastActivity();
    }

    private void initData() {
        getBinding().viewSimpleCount.initCount();
        shouldPay = 0;
        calculateAmount();
        // The balance is stored scaled by 10000; for example, 1250000 is displayed as 125.
        getBinding().tvBalance.setText(StringUtils.getAmountWithCurrency(memberBean.getBalance() / (double) 10000));
        // Each edit of the amount re-derives shouldPay, with empty input meaning 0, and then
        // refreshes the gift and total text.
        getBinding().viewSimpleCount.setOnCountChangeListener(new ViewPay.OnCountChangeListener() {
            @Override
            public void onCountChange(String count) {
                if (android.text.TextUtils.isEmpty(count)) {
                    shouldPay = 0;
                } else {
                    shouldPay = StringUtils.parseDouble(count);
                }
                calculateAmount();
            }
        });
        // Both loads reset their selection; the welfare list arrives later, on the main thread.
        getWelfareList();
        initPayTypeList();
    }


    /**
     * 计算赠送的金额与总金额
     */
    private void calculateAmount() {
        // Starts from no gift, so a cleared welfare or an amount below the threshold shows
        // shouldPay alone as the total.
        giftAmount = 0;
        totalAmount = shouldPay;
        if (!TextUtils.isEmpty(selectedWelfare)) {
            // Threshold form "min_gift": "500000_50000" with shouldPay 600000 gives a gift of
            // 50000 and a total of 650000, while shouldPay 400000 leaves the gift at 0 and the
            // total at 400000. Both parts must parse as whole numbers.
            if (selectedWelfare.contains("_")) {
                String[] arr = selectedWelfare.split("_");
                if (shouldPay >= Long.valueOf(arr[0])) {
                    giftAmount = Long.valueOf(arr[1]);
                    totalAmount = shouldPay + giftAmount;
                }
            } else {
                // Percent form: "12.5" with shouldPay 1000000 gives gift 125000. The percentage
                // keeps its fraction; only a remainder below the money's unit is dropped.
                giftAmount = StringUtils.parseDouble(selectedWelfare, new BigDecimal(shouldPay)) / 100;
                totalAmount = shouldPay + giftAmount;
            }
        }
        // Passes the gift and the total, each divided by 10000, into the member_recharge_result
        // text; in the example above that is 5 and 65.
        String json = StringUtils.getString(com.selvero.xyxpos.member.R.string.member_recharge_result, StringUtils.formatNumber(giftAmount / (double) 10000), StringUtils.formatNumber(totalAmount / (double) 10000));
        getBinding().tvRechargeMoney.setText(json);
    }


    private void getWelfareList() {
        // The result is handled on the main thread because onSuccess updates the adapter and the
        // RecyclerView.
        MemberHttpUtil.getReChargeWelfareList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        // Missing data, a missing "value" key or an empty value all leave the
                        // previous list and selection as they were.
                        if (baseEntity.getData() == null) {
                            return;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(baseEntity.getData());
                        if (!jsonObject.containsKey("value")) {
                            return;
                        }
                        String data = jsonObject.getString("value");
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        welfareList.clear();
                        // The value is a comma-separated list of welfare rules; a value with no
                        // comma is a single rule.
                        if (data.contains(",")) {
                            String[] strings = data.split(",");
                            welfareList.addAll(Arrays.asList(strings));
                        } else {
                            welfareList.add(data);
                        }
                        initWelfareList();
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failure only gets the base observer's handling, and the welfare list
                        // stays unchanged.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    private void initWelfareList() {
        // The adapter was given welfareList itself, which is refilled in place, so later loads
        // only need notifyDataSetChanged.
        if (memberWelfareAdapter == null) {
            memberWelfareAdapter = new MemberWelfareAdapter(welfareList, this);
            getBinding().rvRechargeWelfareList.setAdapter(memberWelfareAdapter);
        } else {
            memberWelfareAdapter.notifyDataSetChanged();
        }
        // A freshly loaded list always starts with nothing chosen, so a rule from an earlier
        // top-up cannot add a gift to the next one.
        selectedWelfare = "";
        memberWelfareAdapter.setSelectedPosition(-1);
    }

    private void initPayTypeList() {
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        payedListBeans.clear();
        payedListBeans.addAll(storeConfigBean.getPayTypeListBeanList());
        // Removes the member-balance deduction type from the choices offered for a top-up.
        payedListBeans.removeIf(bean -> bean.getPayConfType().equals("org_pay_member_balanceDeduction"));
        // Appends the activity type, which the submit path sends through the manager password
        // check instead of a payment.
        payedListBeans.add(new PayTypeListBean("org_pay_member_activity", StringUtils.getString(com.selvero.xyxpos.member.R.string.member_event_gift)));//包含有福利的充值

        if (payTypeAdapter == null) {
            payTypeAdapter = new PayTypeAdapter(payedListBeans, this);
            payTypeAdapter.setEmptyView(com.selvero.xyxpos.library.R.layout.view_data_empty);
            getBinding().rvPayType.setAdapter(payTypeAdapter);
        } else {
            payTypeAdapter.setSelectedPosition(-1);
            payTypeAdapter.notifyDataSetChanged();
        }
        // Each load clears the chosen pay type, so submitting needs a fresh pick.
        selectedPayType = null;
        payTypeAdapter.setSelectedPosition(-1);
    }


    @Override
    public void onClick(View view) {
        // Any click that isFastClick flags is dropped before any branch runs, the recharge submit
        // included.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        // Item views carry their PayTypeListBean or their welfare string as the view tag; both
        // adapters were given this dialog as their click listener.
        if (view.getId() == R.id.ll_pay_type) {//支付方式
            selectedPayType = (PayTypeListBean) view.getTag();
            payTypeAdapter.setSelectedPosition(payedListBeans.indexOf(selectedPayType));

            boolean isActivity = selectedPayType.getPayConfType() == "org_pay_member_activity";
            getBinding().rvRechargeWelfareList.setVisibility(isActivity ? View.GONE : View.VISIBLE);
            // Switching pay type always clears the chosen welfare, and its gift with it.
            selectedWelfare = "";
            if (memberWelfareAdapter != null) {
                memberWelfareAdapter.setSelectedPosition(-1);
            }
            calculateAmount();

        } else if (view.getId() == com.selvero.xyxpos.member.R.id.ll_welfare) {//选择福利，赠送金额
            selectedWelfare = (String) view.getTag();
            // Tapping the welfare that is already highlighted toggles it off; calculateAmount then
            // rewrites the text with no gift.
            int selectedPosition = memberWelfareAdapter.getSelectedPosition();
            int tagPosition = welfareList.indexOf(selectedWelfare);
            if (selectedPosition == tagPosition) {
                memberWelfareAdapter.setSelectedPosition(-1);
                getBinding().tvRechargeMoney.setText("");
                selectedWelfare = "";
            } else {
                memberWelfareAdapter.setSelectedPosition(tagPosition);
                // Reads the amount field again, so the gift is computed against the current entry.
                if (TextUtils.isEmpty(getBinding().viewSimpleCount.getCount())) {
                    shouldPay = 0;
                } else {
                    shouldPay = StringUtils.parseDouble(getBinding().viewSimpleCount.getCount());
                }
            }
            calculateAmount();

        } else if (view.getId() == com.selvero.xyxpos.member.R.id.tv_recharge) {//充值
            // A zero amount or a missing pay type stops the submit with a prompt, and no request
            // is sent.
            if (shouldPay == 0) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.member.R.string.member_input_recharge));
                return;
            }
            if (selectedPayType == null) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.member.R.string.member_empty_pay_type));
                return;
            }

            String payType = selectedPayType.getPayConfType();
            if (TextUtils.equals(payType, "org_pay_gemAggregate_ali") || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")) {
                // Gem aggregate QR payments below BaseConfig.MIN_GEM_QR_PRICE are refused before
                // any request.
                if (shouldPay < BaseConfig.MIN_GEM_QR_PRICE) {
                    Toaster.show(StringUtils.getString(R.string.pay_too_small_gem_price));
                    return;
                }
            }

            //活动赠送充值，需要管理员密码
            if (TextUtils.equals(payType, "org_pay_member_activity")) {
                // Activity top-ups create no payment; the recharge is recorded only after the
                // manager password check passes, using the totalAmount and giftAmount current at
                // that moment.
                PasswordDialogManager.newInstance().showDialog(getContext(), new ManagerPassWordDialog.OnVerifyListener() {
                    @Override
                    public void onVerifySuccess() {
                        // startTime is taken before the loader opens, so the elapsed time covers
                        // the whole request.
                        long startTime = System.currentTimeMillis();
                        showLoggingDialog();
                        MemberHttpUtil.createMemberRecharge(memberBean.getId(),
                                        selectedWelfare,
                                        memberBean.getMobile(),
                                        totalAmount,
                                        giftAmount)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseObserver<String>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                        long endTime = System.currentTimeMillis();
                                        // A reply within 2000 ms hands the elapsed time to
                                        // delayDismiss; slower replies close the loader at once.
                                        if ((endTime - startTime) < 2000) {
                                            dismissLoggingMessage(true, endTime - startTime);
                                        } else {
                                            dismissLoggingMessage(false, 0);
                                        }
                                        Toaster.show(StringUtils.getString(R.string.app_pay_success));
                                        // The gift is credited too, because totalAmount already
                                        // includes it; the receipt gets the paid part, totalAmount
                                        // - giftAmount, and the gift apart. For example, paying
                                        // 600000 with a gift of 50000 adds 650000.
                                        long newBalance = memberBean.getBalance() + totalAmount;
                                        memberBean.setBalance(newBalance);
                                        onMemberChangeListener.onMemberChange(memberBean);
                                        ExtraInfoUtil.getInstance().resetBalance(memberBean.getId(), newBalance);
                                        ExtraInfoDBUtil.resetBalance(memberBean.getId(), newBalance);//更新数据库
                                        PrintManager.getInstance().printMemberRecharge(memberBean, totalAmount - giftAmount, giftAmount);//打印充值小票
                                        // The password dialog stays open through the request and
                                        // is closed only here, on success.
                                        PasswordDialogManager.newInstance().dismissDialog();
                                        dismiss();
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                        super.onFailure(e, isNetWorkError);
                                        // On failure only the loader closes; the password and
                                        // recharge dialogs are left open.
                                        dismissLoggingMessage(false, 0);
                                    }
                                });

                    }

                    @Override
                    public void onVerifyFail() {
                        Toaster.show(StringUtils.getString(R.string.app_password_error_try_again));
                    }

                    @Override
                    public void onVerifyCancel() {
                    }
                }, false, false);


                //其他支付方式
            } else {
                // onLine is sent as 1 for every pay type outside the seven scan and QR types, and
                // as 0 for those seven.
                final boolean onLine;
                final long startTime = System.currentTimeMillis();
                if (!TextUtils.equals(payType, "org_pay_wechat_scan")
                        && !TextUtils.equals(payType, "org_pay_ali_scan")
                        && !TextUtils.equals(payType, "org_pay_gemAggregate")
                        && !TextUtils.equals(payType, "org_pay_gemAggregate_ali")
                        && !TextUtils.equals(payType, "org_pay_gemAggregate_wechat")
                        && !TextUtils.equals(payType, "org_pay_cashlez_qris")
                        && !TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {
                    onLine = true;
                } else {
                    onLine = false;
                }

                // Scan and QR types open the QR dialog at once in preview mode with shouldPay,
                // before any code exists; other types show the loader.
                if (TextUtils.equals(payType, "org_pay_wechat_scan")
                        || TextUtils.equals(payType, "org_pay_ali_scan")
                        || TextUtils.equals(payType, "org_pay_gemAggregate")
                        || TextUtils.equals(payType, "org_pay_gemAggregate_ali")
                        || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")
                        || TextUtils.equals(payType, "org_pay_cashlez_qris")
                        || TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {
                    PayCodeBean payCodeBean = new PayCodeBean();
                    payCodeBean.setPreShow(true);
                    payCodeBean.setTotalAmount(shouldPay);
                    payCodeBean.setPayType(payType);
                    payCodeBean.setPayName(selectedPayType.getPayConfName());
                    showWxQRDialog(payCodeBean);
                } else {
                    showLoggingDialog();
                }


                //充值单创建完成后，扫码类支付才拿到二维码
                CommonHttpUtil.memberRecharge(memberBean.getId(), totalAmount - giftAmount, payType, onLine ? 1 : 0, selectedPayType.getPayConfName(), selectedWelfare, totalAmount, giftAmount)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<PayCodeBean>() {
                            @Override
                            protected void onSuccess(BaseEntity<PayCodeBean> baseEntity) throws Exception {
                                // For scan and QR types the reply carries the real code: the same
                                // QR dialog leaves preview and the code is mirrored on the
                                // secondary screen. Crediting waits for PayQRDialog's paySuccess.
                                if (TextUtils.equals(payType, "org_pay_wechat_scan")
                                        || TextUtils.equals(payType, "org_pay_ali_scan")
                                        || TextUtils.equals(payType, "org_pay_gemAggregate")
                                        || TextUtils.equals(payType, "org_pay_gemAggregate_ali")
                                        || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")
                                        || TextUtils.equals(payType, "org_pay_cashlez_qris")
                                        || TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {
                                    PayCodeBean result = baseEntity.getData();
                                    result.setPreShow(false);
                                    showWxQRDialog(result);
                                    PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_PAY, result));//副屏显示二维码
                                } else {
                                    // Other pay types count as paid once the order is created and
                                    // are credited here, in the same way as the activity route.
                                    long endTime = System.currentTimeMillis();
                                    if ((endTime - startTime) < 2000) {
                                        dismissLoggingMessage(true, endTime - startTime);
                                    } else {
                                        dismissLoggingMessage(false, 0);
                                    }
                                    Toaster.show(StringUtils.getString(R.string.app_pay_success));
                                    long newBalance = memberBean.getBalance() + totalAmount;
                                    memberBean.setBalance(newBalance);
                                    ExtraInfoUtil.getInstance().resetBalance(memberBean.getId(), newBalance);
                                    ExtraInfoDBUtil.resetBalance(memberBean.getId(), newBalance);//更新数据库
                                    PrintManager.getInstance().printMemberRecharge(memberBean, totalAmount - giftAmount, giftAmount);//打印充值小票
                                    onMemberChangeListener.onMemberChange(memberBean);
                                    dismiss();
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                super.onFailure(e, isNetWorkError);
                                // A failed order closes whichever waiting view this route opened,
                                // either the QR preview or the loader.
                                if (payQRDialog != null && payQRDialog.isShowing()) {
                                    payQRDialog.dismiss();
                                }
                                dismissLoggingMessage(false, 0);
                            }
                        });


            }

        } else if (view.getId() == com.selvero.xyxpos.member.R.id.iv_recharge_close) {
            dismiss();
        }
    }


    @Override
    public void dismiss() {
        // Whenever this dialog closes, by any route, the secondary screen is returned to empty.
        super.dismiss();
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
    }


    /**
     * 显示支付二维码
     */
    private void showWxQRDialog(PayCodeBean payCodeBean) {
        // One PayQRDialog is created and then reused; its listener reads the fields at payment
        // time, so it credits the amounts of the current top-up.
        if (payQRDialog == null) {
            payQRDialog = new PayQRDialog(getContext(), new PayQRDialog.OnPayListener() {
                @Override
                public void paySuccess() {
                    Toaster.show(StringUtils.getString(R.string.app_pay_success));
                    // Credits totalAmount, gift included, to the in-memory member, the cache and
                    // the database, prints the recharge receipt as the other paths do, and
                    // notifies the listener.
                    memberBean.setBalance(memberBean.getBalance() + totalAmount);
                    ExtraInfoUtil.getInstance().resetBalance(memberBean.getId(), memberBean.getBalance());
                    ExtraInfoDBUtil.resetBalance(memberBean.getId(), memberBean.getBalance());//更新数据库
                    PrintManager.getInstance().printMemberRecharge(memberBean, totalAmount - giftAmount, giftAmount);//打印充值小票
                    onMemberChangeListener.onMemberChange(memberBean);
                    dismiss();
                }

                @Override
                public void cancelPay() {
                    Toaster.show(StringUtils.getString(R.string.app_cancel_pay_success));
                    // Cancelling clears the secondary screen but keeps the recharge dialog open.
                    PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
                }
            });
        }
        payQRDialog.setQR(payCodeBean, 0L, false, "");
        payQRDialog.show();
    }

    /**
     * 显示提示框
     */
    private void showLoggingDialog() {
        // Reused across recharges; only its text is set again each time.
        if (loggingDialog == null) {
            loggingDialog = new LoggingDialog(getContext());
        }
        loggingDialog.setText(StringUtils.getString(R.string.app_recherging));
        loggingDialog.show();
    }

    /**
     * 延迟消失loggingDialog
     *
     * @param isDelay         是否需要延时
     * @param dismissDuration 延时时间
     */
    private void dismissLoggingMessage(boolean isDelay, long dismissDuration) {
        // Does nothing if the loader was never created or is already hidden, as on the scan and QR
        // route.
        if (loggingDialog != null && loggingDialog.isShowing()) {
            if (isDelay) {
                loggingDialog.delayDismiss(dismissDuration);
            } else {
                loggingDialog.dismiss();
            }
        }
    }


}
