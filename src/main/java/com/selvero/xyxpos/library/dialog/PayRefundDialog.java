/*
 * Confirms and carries out the refund of one paid entry of an order. show() fills in the pay name,
 * creation time and amount, and shows a cash notice for the gemAggregate pay types. The confirm
 * button needs a manager password through PasswordDialogManager. After verification, cash-type
 * payments open the cash drawer, a "refunding" LoggingDialog appears, and refundPartOrder is sent.
 * Success and failure are both announced through SpeakManager; only success notifies the
 * OnRefundListener and closes the dialog. setPayedBean must be called before show().
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.SpeechEvent;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.bean.speech.SpeechPayEvent;
import com.selvero.xyxpos.library.bean.speech.SpeechTransType;
import com.selvero.xyxpos.library.databinding.DialogWxRefundBinding;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.tts.SpeakManager;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayRefundDialog extends BaseViewBindingDialog<DialogWxRefundBinding> implements View.OnClickListener {
    /**
     * Null until setPayedBean runs; show() and the confirm path read it without a check.
     */
    private PayedListBean payedListBean;
    private long orderId;
    private String deskName;
    private OnRefundListener onRefundListener;
    /**
     * Created on the first refund and reused afterwards; its text is set again on every show.
     */
    private LoggingDialog loggingDialog;


    public PayRefundDialog(Context context, OnRefundListener onRefundListener) {
        super(context);
        this.onRefundListener = onRefundListener;
        initView();
    }

    private void initView() {
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
    }

    public void setPayedBean(long orderId, PayedListBean payedListBean, String deskName) {
        this.orderId = orderId;
        this.deskName = deskName;
        this.payedListBean = payedListBean;
    }

    @Override
    protected float getWidth() {
        // Unlike PayQRDialog, this dialog has a fixed pixel size read from the dp_500 and dp_240
        // dimension resources.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_500);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_240);
    }

    @Override
    public void show() {
        super.show();
        getBinding().tvPayType.setText(payedListBean.getPayName() + " " + StringUtils.getString(R.string.app_refund));
        getBinding().tvWxCreateTime.setText(payedListBean.getCreateTime());
        // The amount is in ten-thousandths, so 50000 is shown as 5.0 with the currency unit.
        getBinding().tvWxCount.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), payedListBean.getTotalAmount() / 10000.0));
        // The cash notice is shown for the three gemAggregate types only. The drawer check in
        // onClick also includes org_pay_cash.
        if (TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate") || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate_ali")
                || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate_wechat")) {
            getBinding().tvCashShow.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvCashShow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_judge_cancel) {
            dismiss();
        } else if (i == R.id.tv_judge_dialog_ensure) {
            // The refund starts only in onVerifySuccess. A wrong password only shows a toast, and
            // cancelling verification does nothing.
            PasswordDialogManager.newInstance().showDialog(getContext(), new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    // The drawer opens right after verification, before the refund request is
                    // sent.
                    if (TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate") || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate_ali")
                            || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate_wechat")|| TextUtils.equals(payedListBean.getPayType(), "org_pay_cash")) {
                        PrintUtil.getInstance().openCashDrawer();
                    }
                    // The start time is used to measure how long the request takes, which sets how
                    // the loading dialog is closed.
                    long startTime = System.currentTimeMillis();
                    showLoggingDialog();
                    CommonHttpUtil.refundPartOrder(orderId, payedListBean.getPayNo(), -1).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                                @Override
                                protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                    // The password dialog is closed only here, on success; after a
                                    // failure it is left as it is.
                                    PasswordDialogManager.newInstance().dismissDialog();
                                    long endTime = System.currentTimeMillis();
                                    // A reply in under 2000 ms keeps the loading dialog up for as
                                    // long again; for example, 500 ms elapsed gives
                                    // delayDismiss(500). A slower reply closes it at once.
                                    if (endTime - startTime < 2000L) {
                                        dismissLoggingMessage(true, (endTime - startTime));
                                    } else {
                                        dismissLoggingMessage(false, 0);
                                    }
                                    // The spoken amount is cast to long after the division, so
                                    // 125000 becomes 12.5 and is then truncated to 12.
                                    SpeakManager.getInstance().dispatchSpeechEvent(new SpeechEvent(SpeechPayEvent.REFUND_SUCCESS,
                                            payedListBean.getPayName(), orderId,
                                            deskName,
                                            (long) (payedListBean.getTotalAmount() / 10000.0),
                                            SpeechTransType.TYPE_PAY));
                                    onRefundListener.refundSuccess();
                                    dismiss();
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    // Default error handling runs first. Then the loading dialog
                                    // closes and the failure is announced, while this dialog stays
                                    // open.
                                    super.onFailure(e, isNetWorkError);
                                    dismissLoggingMessage(false, 0);
                                    SpeakManager.getInstance().dispatchSpeechEvent(
                                            new SpeechEvent(SpeechPayEvent.REFUND_FAILED, payedListBean.getPayName(), orderId, deskName,
                                                    (long) (payedListBean.getTotalAmount() / 10000.0), SpeechTransType.TYPE_PAY));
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
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void showLoggingDialog() {
        if (null == loggingDialog) {
            loggingDialog = new LoggingDialog(getContext());
        }
        loggingDialog.setText(StringUtils.getString(R.string.app_refunding));
        loggingDialog.show();
    }

    private void dismissLoggingMessage(boolean isDelay, long delayTime) {
        // Does nothing when the loading dialog was never created or is no longer showing.
        if (null != loggingDialog && loggingDialog.isShowing()) {
            if (isDelay) {
                loggingDialog.delayDismiss(delayTime);
            } else {
                loggingDialog.dismiss();
            }
        }

    }


    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }


    @Override
    protected boolean getHideInput() {
        return false;
    }


    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    /**
     * refundSuccess is called only after the server accepts the refund.
     */
    public interface OnRefundListener {
        void refundSuccess();
    }
}
