/*
 * Shows a confirm/cancel prompt whose message is picked by a type code, for forgetting a Wi-Fi
 * network, removing a printer or refunding part of an order. Callers set the type with setType,
 * and optionally an access point with setNet, before calling show, because show reads the type to
 * fill in the text. Either button reports to the listener and then closes the dialog.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogClearBinding;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;

/**
 * 通用选择框
 */
public class ClearDialog extends BaseViewBindingDialog<DialogClearBinding> implements View.OnClickListener {
    private final ClearDialogListener clearDialogListener;


    public static final int TYPE_FORGET_WIFI = 1;
    public static final int TYPE_DELETE_PRINTER = 2;
    public static final int TYPE_REFUND_PART_ORDER = 3;
    private int clearType;
    /**
     * Passed back unchanged to clear(). It stays null unless setNet was called, and it keeps its
     * value across later shows of the same instance.
     */
    private AccessPoint accessPoint;

    public ClearDialog(Context context, ClearDialogListener clearDialogListener) {
        super(context);
        this.clearDialogListener = clearDialogListener;
        initView();
    }

    public void initView() {
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
    }

    public void setType(int clearType) {
        this.clearType = clearType;
    }

    public void setNet(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_judge_cancel) {
            clearDialogListener.cancel();
        } else if (v.getId() == R.id.tv_judge_dialog_ensure) {
            clearDialogListener.clear(accessPoint);
        }
        // Runs after either branch, so both buttons close the dialog once the listener returns.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // An unrecognised type, including the default 0, leaves the message and description views
        // as the layout defines them.
        if (clearType == TYPE_FORGET_WIFI) {
            getBinding().tvDescribe.setVisibility(View.GONE);
            getBinding().tvDefaultMode.setText(StringUtils.getString(R.string.setting_ensure_forget_wifi));
        } else if (clearType == TYPE_DELETE_PRINTER) {
            getBinding().tvDescribe.setVisibility(View.GONE);
            getBinding().tvDefaultMode.setText(StringUtils.getString(R.string.app_remove_printer));
        } else if (clearType == TYPE_REFUND_PART_ORDER) {
            getBinding().tvDescribe.setVisibility(View.GONE);
            getBinding().tvDefaultMode.setText(StringUtils.getString(R.string.app_refund_part_order));
        }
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
    protected float getHeight() {
        return 1.0f;
    }

    @Override
    protected float getWidth() {
        return 1.0f;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    public interface ClearDialogListener {

        void cancel();

        /**
         * Receives the access point from setNet, or null when none was set.
         */
        void clear(AccessPoint accessPoint);

    }

}
