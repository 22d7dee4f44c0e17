/*
 * Edits the three receipt header texts for the self-service machine: company name, address and tax
 * number. Each show fills the fields from SpUtil. The save button writes all three back and closes
 * the dialog, while a tap on rl_all closes it without saving. Rapid repeat taps are dropped by
 * LibAppUtils.isFastClick.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.databinding.DialogSelfPrintHeaderBinding;

/**
 * 自助机小票标头弹窗
 */
public class DialogSelfPrintHeader extends BaseViewBindingDialog<DialogSelfPrintHeaderBinding> implements View.OnClickListener {
    public DialogSelfPrintHeader(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // rl_all shares this listener and serves as a close-without-saving target.
        getBinding().rlAll.setOnClickListener(this);
        getBinding().lbSaveHeader.setOnClickListener(this);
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
    protected boolean getHideInput() {
        return true;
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
    public void onClick(View v) {
        // Taps inside the fast-click window are ignored, so a double tap on save does not write
        // and toast twice.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if(id == R.id.lb_save_header){
            // Values are saved exactly as typed, including empty strings and surrounding spaces.
            SpUtil.getInstance().setSelfHeaderCompanyName(getBinding().etCompanyName.getText().toString());
            SpUtil.getInstance().setSelfHeaderCompanyAddress(getBinding().etCompanyAddress.getText().toString());
            SpUtil.getInstance().setSelfHeaderCompanyTaxNo(getBinding().etTaxNo.getText().toString());
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.set_success));
            dismiss();
        }else if(id == R.id.rl_all) {
            dismiss();
        }
    }


    @Override
    public void show() {
        super.show();
        // Fields are reloaded on every show, which discards unsaved edits from an earlier opening.
        initData();
    }


    private void initData(){
        getBinding().etCompanyName.setText(SpUtil.getInstance().getSelfHeaderCompanyName());
        getBinding().etCompanyAddress.setText(SpUtil.getInstance().getSelfHeaderCompanyAddress());
        getBinding().etTaxNo.setText(SpUtil.getInstance().getSelfHeaderCompanyTaxNo());
    }
}
