/*
 * Shows a confirmation prompt that passes true to a caller-supplied Consumer when the user
 * affirms, and closes without calling it when the user cancels. The listeners and the prompt text
 * are set in show(), so they are applied again on every showing.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.setting.databinding.DialogUnbindBinding;

import io.reactivex.functions.Consumer;

public class UnbindDialog extends BaseViewBindingDialog<DialogUnbindBinding> implements View.OnClickListener {
    /**
     * May be null, in which case affirming does nothing.
     */
    private Consumer<Boolean> action;

    public UnbindDialog(Context context, Consumer<Boolean> action) {
        super(context);
        this.action = action;
    }

    private void initData() {
        getBinding().tvAffirmUnbind.setText(StringUtils.getString(R.string.app_ensure_unbind));
    }

    private void initViews() {
        getBinding().tvUnbindCancel.setOnClickListener(this);
        getBinding().tvUnbindAffirm.setOnClickListener(this);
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
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 0.255f;
    }

    @Override
    protected float getHeight() {
        return 0.205f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    public void show() {
        super.show();
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
        // Affirming does not dismiss the dialog here; any exception from the consumer is printed
        // and swallowed, and the dialog stays open.
        if (v.getId() == com.selvero.xyxpos.setting.R.id.tv_unbind_affirm) {
            if (this.action != null) {
                try {
                    this.action.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == com.selvero.xyxpos.setting.R.id.tv_unbind_cancel) {
            this.dismiss();
        }
    }
}
