/*
 * Shows an empty handover dialog at a fixed size from library dimension resources. init() and
 * onClick() have empty bodies, so no listener is registered and no click is handled. The dialog
 * closes on a touch outside it.
 */
package com.selvero.xyxpos.handover.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.handover.databinding.DialogHandoverBinding;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;

/**
 * <p>交班dialog</p>
 */
public class DialogHandover extends BaseViewBindingDialog<DialogHandoverBinding>
        implements View.OnClickListener{

    public DialogHandover(Context context) {
        super(context);
        // init() runs after super(context) and currently does nothing.
        init();
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_360);
    }
    /**初始化*/
    private void init() {
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        // Returns false, unlike the two other dialogs here, which return true.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

}
