/*
 * Shows a confirmation message with affirm and cancel views. On affirm it hands the stored object
 * to an RxJava Consumer and then dismisses. Callers set the object and message together through
 * setObject, and may swap the consumer with setAction, relabel the affirm view or hide cancel.
 * Tapping the cancel view or the bg view only dismisses, and the consumer is cleared in onDestroy.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogTipBinding;

import io.reactivex.functions.Consumer;

public class LibTipDialog extends BaseViewBindingDialog<DialogTipBinding> implements View.OnClickListener {

    public static final int DIALOG_CANCLE = -401;

    private TextView tvHintMsg;
    private TextView tvAffirm;
    private TextView tvCancel;
    /**
     * Passed unchanged to the consumer on affirm; it stays null unless setObject has been called.
     */
    private Object object;
    private Consumer<Object> action;

    public LibTipDialog(Context context, Consumer<Object> action) {
        super(context);
        this.action = action;
        initView();
    }

    private void initView() {
        findViewById(R.id.bg).setOnClickListener(this);
        // The content view gets a listener but has no branch in onClick, so taps on it do nothing.
        findViewById(R.id.content).setOnClickListener(this);
        tvHintMsg = findViewById(R.id.tv_hint_message);
        tvAffirm = findViewById(R.id.tv_affirm);
        tvCancel = findViewById(R.id.tv_tip_cancel);
        tvAffirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void setAction(Consumer<Object> action) {
        this.action=action;
    }

    public void setObject(Object object, String tvHintMsg) {
        this.object = object;
        if (this.tvHintMsg != null) this.tvHintMsg.setText(tvHintMsg);
    }

    public void setAffirm(String affirm) {
        tvAffirm.setText(affirm);
    }

    public void goneCancel() {
        // INVISIBLE rather than GONE keeps the cancel view's space, so the affirm view stays where
        // the layout places it.
        tvCancel.setVisibility(View.INVISIBLE);
    }

    @Override
    protected float getWidth() {
        return 1.0f;
    }

    @Override
    protected float getHeight() {
        return 1.0f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_affirm) {
            // Consumer.accept declares a checked exception. It is caught and printed here, so the
            // dialog still dismisses after a failing action.
            try {
                action.accept(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_tip_cancel) {
           //when cancel
            dismiss();
        }else if (v.getId() == R.id.bg) {
            //when cancel
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // Dropping the consumer releases whatever it captured once the dialog is destroyed.
        action = null;
    }
}
