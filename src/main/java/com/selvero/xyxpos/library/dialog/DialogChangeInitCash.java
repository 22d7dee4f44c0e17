/*
 * Lets staff enter a new opening cash amount and send it to the server, with a separate button
 * that opens the cash drawer. Each text change is converted into a scaled long held in
 * changedAmount. The confirm button first demands non-empty text, then a manager password, and
 * only after verification sends the update request. When the server accepts it, the amount is also
 * saved locally, the listener is told and the dialog closes.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogChangeCashBinding;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DialogChangeInitCash extends BaseViewBindingDialog<DialogChangeCashBinding> implements View.OnClickListener {
    private OnCashChanged onCashChanged;
    /**
     * Entered amount scaled by 10000, e.g. "12.5" → 125000. Rounded to the nearest unit after
     * scaling.
     */
    private long changedAmount;

    public DialogChangeInitCash(Context context, OnCashChanged onCashChanged) {
        super(context);
        this.onCashChanged = onCashChanged;
        init();
    }

    private void init() {
        getBinding().tvChangeCashEnsure.setOnClickListener(this);
        getBinding().tvOpenDrawer.setOnClickListener(this);
        getBinding().etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves changedAmount unchanged. onClick refuses to confirm while the
                // field is empty, so no value is sent in that state.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // Example: "12.34567" gives 123456.7, which rounds to 123457. Text that is
                        // not a number, such as a lone ".", throws and sets the amount to 0.
                        changedAmount = Math.round(Double.parseDouble(s.toString()) * 10000.0);
                    } catch (NumberFormatException e) {
                        changedAmount = 0;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_240);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_500);
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_cash_ensure) {
            // Checks the raw text rather than changedAmount, since changedAmount can be 0 either
            // from "0" or from unparsable text.
            if (getBinding().etAmount.getText().toString().isEmpty()) {
                Toaster.show(StringUtils.getString(R.string.app_input_change_amount));
                return;
            }

            // The update is only sent from onVerifySuccess, so a failed or cancelled password
            // entry leaves the amount unsent and this dialog open.
            PasswordDialogManager.newInstance().showDialog(getContext(), new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    changeCash();
                    // Closes the password dialog right after starting the request. The request
                    // runs asynchronously and closes this dialog itself on success.
                    PasswordDialogManager.newInstance().dismissDialog();
                }

                @Override
                public void onVerifyFail() {
                    Toaster.show(StringUtils.getString(R.string.app_password_error_try_again));
                }

                @Override
                public void onVerifyCancel() {

                }
            }, false, false);
        } else if (v.getId() == R.id.tv_open_drawer) {
            // Opens the drawer directly, without the password step used for changing the amount.
            PrintUtil.getInstance().openCashDrawer();
        }
    }

    private void changeCash() {
        // Without a store configuration nothing is sent and the user gets no message.
        if (BaseApplication.baseApplication.getStoreConfigBean() == null) return;

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast, listener call and dismiss below run on the UI thread.
        CommonHttpUtil.updateInitAmount(LibAppUtils.getSn(), changedAmount)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> bean) throws Exception {
                        Toaster.show(StringUtils.getString(R.string.set_success));
                        // Saves the same scaled value locally only after the server has accepted
                        // it.
                        SpUtil.getInstance().setInitCash(changedAmount);
                        onCashChanged.successChange();
                        dismiss();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failure handling is left entirely to BaseObserver. The dialog stays open
                        // with the entered text.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        getBinding().viewTitle.tvDialogTitle.setText(getContext().getString(R.string.app_change_init_money));
        // Clearing the field on every show means a reopened dialog starts blank, though
        // changedAmount keeps the last parsed value until new text is typed.
        getBinding().etAmount.setText("");
        String unit = StringUtils.getString(R.string.app_unit_show, BaseApplication.baseApplication.getCurrencyUnit());
        getBinding().foreCurrency.setText(unit);
    }

    private void getCurrentInitAmount() {
        CommonHttpUtil.getInitAmount(LibAppUtils.getSn())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<Long> bean) throws Exception {

                    }
                });
    }

    public interface OnCashChanged {
        void successChange();
    }
}
