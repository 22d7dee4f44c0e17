/*
 * Shows a wrong-password prompt whose reset and forget actions both go to the one click listener
 * given at construction, so the caller tells them apart by view id.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogWrongPassBinding;

public class WrongPassDialog extends BaseViewBindingDialog<DialogWrongPassBinding> {

    private View.OnClickListener listener;

    public WrongPassDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    private void initView() {
        // The listener is attached only once, in the constructor, so the one passed there is the
        // one both texts use for the dialog's whole life.
        getBinding().txtReset.setOnClickListener(listener);
        getBinding().txtForget.setOnClickListener(listener);
    }

    @Override
    protected float getWidth() {
        return 1f;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0L;
    }
}
