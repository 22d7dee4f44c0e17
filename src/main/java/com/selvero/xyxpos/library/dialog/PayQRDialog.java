/*
 * Shows one pay code's name and amount, draws its QR code, and waits until the payment is
 * confirmed. Confirmation comes either from a "pay" command pushed through CMDManager or from a
 * status query the cashier starts with the paid button. Either success path notifies the
 * OnPayListener, sends a result to the sub-screen through PresentationManagerSingleton, and closes
 * the dialog. Cancelling a code that is not in preview mode first asks the server for its status.
 * A paid code opens a ClearDialog prompt, and an unpaid one goes straight to refundPart. setQR
 * must be called before show(), because show() and both click paths read payCodeBean without a
 * null check.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.databinding.DialogWxQrBinding;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.throwsables.RequestFaildException;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the QR code and amount for one pay code and waits for the payment result, pushed through
 * CMDManager or checked by hand. The callback is registered on every show() and removed in
 * dismiss(), so a reused dialog receives commands each time it is shown.
 */
public class PayQRDialog extends BaseViewBindingDialog<DialogWxQrBinding> implements View.OnClickListener, CMDManager.CMDCallback {
    /**
     * Set only by setQR and read by show(), the command handler, the click handlers and
     * refundPart; it stays null until setQR runs.
     */
    private PayCodeBean payCodeBean;
    /**
     * Used only by refundPart, as the order the pay number is refunded against.
     */
    private long orderId;
    private String deskName;
    private boolean isDineIn;
    /**
     * Created on the first cancel of a paid code and reused by later cancels; the success command
     * closes it if it is still showing.
     */
    private ClearDialog clearDialog;
    private OnPayListener payListener;

    public PayQRDialog(Context context, OnPayListener payListener) {
        super(context);
        this.payListener = payListener;
        // Listeners are attached once here, so show() can run many times without attaching them
        // again.
        initView();
    }


    private void initView() {
        getBinding().tvCancelPay.setOnClickListener(this);
        getBinding().tvPayedAction.setOnClickListener(this);
    }


    /**
     * Only stores the values; nothing on screen changes until the next show() reads them.
     */
    public void setQR(PayCodeBean payCodeBean, long orderId, boolean isDineIn, String deskName) {
        this.orderId = orderId;
        this.deskName = deskName;
        this.isDineIn = isDineIn;
        this.payCodeBean = payCodeBean;
    }

    @Override
    public void show() {
        super.show();
        CMDManager.getInstance().addCallback(this);
        // In preview mode there is no QR yet: the image shows a rotating loading drawable and the
        // paid button is hidden, so only cancel is available.
        if (payCodeBean.isPreShow()) {
            getBinding().tvPayType.setText(payCodeBean.getPayName());
            getBinding().tvPayedAction.setVisibility(View.GONE);
            getBinding().ivQr.setImageResource(R.drawable.loading);
            AnimationUtil.startRotateAnimation(getBinding().ivQr, -1, null);
            // Amounts are stored in ten-thousandths of the currency unit, so a totalAmount of
            // 125000 is shown as 12.5 with the currency unit.
            getBinding().tvWxCount.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), payCodeBean.getTotalAmount() / 10000.0));
        } else {
            getBinding().tvPayType.setText(payCodeBean.getPayName());
            getBinding().tvPayedAction.setVisibility(View.VISIBLE);
            getBinding().tvWxCount.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), payCodeBean.getTotalAmount() / 10000.0));
            // For org_pay_cashlez_cdcp no QR is drawn; show() returns and leaves the image view as
            // it was, including any rotation started by an earlier preview show.
            if (TextUtils.equals(payCodeBean.getPayType(), "org_pay_cashlez_cdcp")) {
                return;
            } else {
                // Clears any rotation left from a preview show, through both the view's own
                // animation and AnimationUtil, before the QR replaces the loading drawable.
                if (getBinding().ivQr.getAnimation() != null) {
                    getBinding().ivQr.getAnimation().cancel();
                }
                AnimationUtil.stopAnimation(getBinding().ivQr);
                // The QR is rendered at the dp_160 size in pixels; a null bitmap makes the view
                // show the load-failed icon instead.
                Bitmap bitmap = LibAppUtils.createQRImage(payCodeBean.getQrCode(), (int) getContext().getResources().getDimension(R.dimen.dp_160), 0);
                if (bitmap == null) {
                    getBinding().ivQr.setImageResource(R.drawable.icon_qr_load_failed);
                } else {
                    getBinding().ivQr.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onReceiveCMD(CMDBean cmdBean) {
        // Only commands of type "pay" are handled; a "wxPayCreate" command and any unrecognised
        // command name fall through without effect.
        if (TextUtils.equals(cmdBean.getType(), "pay")) {
            String cmd = cmdBean.getCmd();
            if (TextUtils.equals(cmd, "wxPayCreate")) {
                // QR creation needs no handling here
            } else if (TextUtils.equals(cmd, "wxPaySuccess") || TextUtils.equals(cmd, "aliPaySuccess")
                    || TextUtils.equals(cmd, "gemPaySuccess") || TextUtils.equals(cmd, "cashleQRISPaySuccess")
                    || TextUtils.equals(cmd, "cashleCDCPPaySuccess")) {
                CMDManager.getInstance().dispatchCMD(cmdBean);
                payListener.paySuccess();
                // The sub-screen result type follows the command name; for example "gemPaySuccess"
                // becomes GEM_PAY_SUCCESS. The capital is the raw totalAmount, not divided by
                // 10000.
                SubResultBean subResultBean = new SubResultBean();
                if (TextUtils.equals(cmd, "wxPaySuccess")) {
                    subResultBean.setResultType(ResultType.WX_PAY_SUCCESS);
                } else if (TextUtils.equals(cmd, "aliPaySuccess")) {
                    subResultBean.setResultType(ResultType.ALI_PAY_SUCCESS);
                } else if (TextUtils.equals(cmd, "gemPaySuccess")) {
                    subResultBean.setResultType(ResultType.GEM_PAY_SUCCESS);
                } else if (TextUtils.equals(cmd, "cashleQRISPaySuccess")) {
                    subResultBean.setResultType(ResultType.CASHLEZ_QRIS_SUCCESS);
                } else if (TextUtils.equals(cmd, "cashleCDCPPaySuccess")) {
                    subResultBean.setResultType(ResultType.CASHLEZ_EDCP_SUCCESS);
                }
                subResultBean.setDetail(payCodeBean.getPayName());
                subResultBean.setCapital(payCodeBean.getTotalAmount());
                PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, subResultBean));
                // A refund prompt opened by an earlier cancel click is closed as well, because the
                // payment has now succeeded.
                if (clearDialog != null && clearDialog.isShowing()) {
                    clearDialog.dismiss();
                }
                dismiss();
            } else if (TextUtils.equals(cmd, "wxPayError") || TextUtils.equals(cmd, "aliPayError")
                    || TextUtils.equals(cmd, "gemPayError")
                    || TextUtils.equals(cmd, "cashleQRISPayError")
                    || TextUtils.equals(cmd, "cashleCDCPPayError")
            ) {
                // Every error command shows the failure toast and leaves the dialog open, except
                // "cashleCDCPPayError", which also dismisses it.
                Toaster.show(StringUtils.getString(R.string.app_pay_failed));
                if (TextUtils.equals(cmd, "cashleCDCPPayError")) {
                    dismiss();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // The callback is removed before the dialog closes, so no command is handled afterwards;
        // every success, refund and cancel path ends here.
        CMDManager.getInstance().removeCallback(this);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel_pay) {
            // A preview code has nothing to refund, so cancel only closes the dialog, with no
            // server call and no listener call.
            if (payCodeBean.isPreShow()) {
                dismiss();
            } else {
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, because the handlers touch views and dialogs.
                CommonHttpUtil.getPayCodeStatus(payCodeBean.getPayNo()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Boolean>() {
                            @Override
                            protected void onSuccess(BaseEntity<Boolean> baseEntity) throws Exception {
                                // A true status is treated as paid, the same test the paid button
                                // uses for success, so the cashier is asked before a refund is
                                // made.
                                if (baseEntity.getData()) {
                                    if (clearDialog == null) {
                                        clearDialog = new ClearDialog(getContext(), new ClearDialog.ClearDialogListener() {
                                            @Override
                                            public void clear(AccessPoint accessPoint) {
                                                // In the prompt, "clear" still refunds the code and
                                                // "cancel" keeps the payment and reports it as a
                                                // success; the AccessPoint argument is not used.
                                                refundPart();
                                            }

                                            @Override
                                            public void cancel() {
                                                payListener.paySuccess();
                                                dismiss();
                                            }
                                        });
                                    }
                                    // The type is set again on every show because the same
                                    // ClearDialog instance is reused.
                                    clearDialog.setType(ClearDialog.TYPE_REFUND_PART_ORDER);
                                    clearDialog.show();
                                } else {
                                    // An unpaid code is refunded at once, without a prompt.
                                    refundPart();
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                // Failures are left to BaseObserver's default handling and the
                                // dialog stays open.
                                super.onFailure(e, isNetWorkError);
                            }
                        });
            }
        } else if (i == R.id.tv_payed_action) {
            CommonHttpUtil.getPayCodeStatus(payCodeBean.getPayNo()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void onSuccess(BaseEntity<Boolean> baseEntity) throws Exception {
                            // The manual check reports success the same way as a command. Here the
                            // result type is chosen from the pay type: the gemAggregate _ali and
                            // _wechat variants map to the Ali and WeChat results, and an unlisted
                            // pay type leaves the type unset.
                            if (baseEntity.getData()) {
                                payListener.paySuccess();
                                SubResultBean subResultBean = new SubResultBean();
                                String payType = payCodeBean.getPayType();
                                if (TextUtils.equals(payType, "org_pay_wechat_scan")) {
                                    subResultBean.setResultType(ResultType.WX_PAY_SUCCESS);
                                } else if (TextUtils.equals(payType, "org_pay_ali_scan")) {
                                    subResultBean.setResultType(ResultType.ALI_PAY_SUCCESS);
                                } else if (TextUtils.equals(payType, "org_pay_gemAggregate")) {
                                    subResultBean.setResultType(ResultType.GEM_PAY_SUCCESS);
                                } else if (TextUtils.equals(payType, "org_pay_gemAggregate_ali")) {
                                    subResultBean.setResultType(ResultType.ALI_PAY_SUCCESS);
                                } else if (TextUtils.equals(payType, "org_pay_gemAggregate_wechat")) {
                                    subResultBean.setResultType(ResultType.WX_PAY_SUCCESS);
                                } else if (TextUtils.equals(payType, "org_pay_cashlez_qris")) {
                                    subResultBean.setResultType(ResultType.CASHLEZ_QRIS_SUCCESS);
                                } else if (TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {
                                    subResultBean.setResultType(ResultType.CASHLEZ_EDCP_SUCCESS);
                                }
                                subResultBean.setDetail(payCodeBean.getPayName());
                                subResultBean.setCapital(payCodeBean.getTotalAmount());
                                PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, subResultBean));
                                dismiss();
                            } else {
                                // The code is not paid yet, so a toast is shown and the dialog
                                // stays open for another check.
                                Toaster.show(StringUtils.getString(R.string.app_pay_judge_no_success));
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            super.onFailure(e, isNetWorkError);
                        }
                    });
        }
    }

    private void refundPart() {
        // Refunds this pay number against orderId. The third argument is passed as 3, where
        // PayRefundDialog passes -1. On success the listener hears cancelPay and the dialog
        // closes.
        CommonHttpUtil.refundPartOrder(orderId, payCodeBean.getPayNo(), 3).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        payListener.cancelPay();
                        dismiss();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (e instanceof RequestFaildException) {
                            // Error code 556 shows the cannot-refund toast and reports paySuccess,
                            // but it does not dismiss the dialog. Every other failure goes to the
                            // default handling.
                            if (((RequestFaildException) e).errorCode == 556) {
                                Toaster.show(StringUtils.getString(R.string.app_pay_judge_canot_refund));
                                payListener.paySuccess();
                            } else {
                                super.onFailure(e, isNetWorkError);
                            }
                        } else {
                            super.onFailure(e, isNetWorkError);
                        }
                    }
                });
    }

    @Override
    protected float getWidth() {
        return 1;
    }


    @Override
    protected float getHeight() {
        return 1;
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
     * paySuccess is called after a confirmed payment, after the refund prompt is cancelled, and
     * after a 556 refund refusal; cancelPay is called only after a successful refund.
     */
    public interface OnPayListener {
        void paySuccess();

        void cancelPay();
    }
}
