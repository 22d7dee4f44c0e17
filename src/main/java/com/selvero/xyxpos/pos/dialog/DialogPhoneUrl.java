/*
 * Dialog showing a QR code of the configured phone URL. The constructor wires the close icon and
 * renders the code once, so this instance keeps the URL read at construction. Any click on the
 * close icon dismisses it, and touches outside do not.
 */
package com.selvero.xyxpos.pos.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.pos.databinding.DialogPhoneUrlBinding;

public class DialogPhoneUrl extends BaseViewBindingDialog<DialogPhoneUrlBinding> implements View.OnClickListener {

    public DialogPhoneUrl(Context context) {
        super(context);
        getBinding().ivClose.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // The bitmap side is the dp_386 dimension in pixels, truncated to int. The URL comes from
        // ConfigUtil at this moment only.
        Bitmap bitmapQR = LibAppUtils.createQRImage(ConfigUtil.getPhoneUrl(),
                (int) getContext().getResources().getDimension(R.dimen.dp_386), 2);
        getBinding().ivPhoneUrl.setImageBitmap(bitmapQR);
    }

    @Override
    public void onClick(View v) {
        // Only ivClose is given this listener, so every call here means close.
        dismiss();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Returns false so that only the close icon ends the dialog.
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

    @Override
    protected float getWidth() {
        // Width and height both return 0.9.
        return 0.9f;
    }

    @Override
    protected float getHeight() {
        return 0.9f;
    }
}
