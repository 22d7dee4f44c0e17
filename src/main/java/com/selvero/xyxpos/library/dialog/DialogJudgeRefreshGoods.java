/*
 * Shows a notice with a single confirm button; pressing it sends true to the listener and closes
 * the dialog.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogJudgeRefreshGoodsBinding;

public class DialogJudgeRefreshGoods extends BaseViewBindingDialog<DialogJudgeRefreshGoodsBinding> implements View.OnClickListener {

    /**
     * Only ever called with true in this dialog.
     */
    public onJudgeListener onJudgeListener;

    public DialogJudgeRefreshGoods(Context context, onJudgeListener onJudgeListener) {
        super(context);
        this.onJudgeListener = onJudgeListener;
        init();
    }


    private void init() {
        getBinding().tvGoodsUpdateEnsure.setOnClickListener(this);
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
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_260);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Touches outside do not close it, so the confirm button is the on-screen way out.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is registered, so this branch handles every click this dialog
        // receives.
        if (v.getId() == R.id.tv_goods_update_ensure) {
            onJudgeListener.ensure(true);
            dismiss();
        }
    }

    @Override
    public void show() {
        // Adds nothing to the base show, since there is no text to refresh on each show.
        super.show();
    }

    public interface onJudgeListener {
        void ensure(boolean ensure);
    }
}
