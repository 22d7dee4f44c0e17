/*
 * Chooses which of the three SubScreenType options the secondary screen uses, through a radio
 * group. Each show checks the button matching the int stored in SpUtil. The save button maps the
 * checked button back to its SubScreenType value, stores it and closes the dialog. A tap on rl_all
 * closes it without saving.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.SubScreenType;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.databinding.DialogSubScreenConfigBinding;

/**
 * 副屏配置
 */
public class DialogSubScreenConfig extends BaseViewBindingDialog<DialogSubScreenConfigBinding> implements View.OnClickListener {
    public DialogSubScreenConfig(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        getBinding().tvRefreshConfig.setOnClickListener(this);
        getBinding().rlAll.setOnClickListener(this);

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
    public void onClick(View v) {
        // Taps inside the fast-click window are ignored.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if(id == R.id.tv_refresh_config){
            getBinding().tvRefreshConfig.start();
            // The stored value is the type's int from getValue, the same form initData reads back.
            SpUtil.getInstance().setSubScreenConfig(getSubScreenType().getValue());
            getBinding().tvRefreshConfig.complete(true);
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.set_success));
            dismiss();
        }else if(id == R.id.rl_all) {
            dismiss();
        }
    }


    @Override
    public void show() {
        super.show();
        // The radio selection is reset from storage on every show, discarding unsaved choices.
        initData();
    }

    private SubScreenType getSubScreenType(){
        // With no button checked, getCheckedRadioButtonId returns -1, which matches none of the
        // ids, so SUB_ALL is saved.
        SubScreenType value = SubScreenType.SUB_ALL;
        int checkId = getBinding().rgSubShow.getCheckedRadioButtonId();
        if(checkId == R.id.sub_all){
            value = SubScreenType.SUB_ALL;
        }else if(checkId == R.id.sub_ad){
            value = SubScreenType.SUB_AD;
        }else if(checkId == R.id.sub_only_dish){
            value = SubScreenType.SUB_ONLY_DISH;
        }
        return value;
    }

    private void initData(){
        int type = SpUtil.getInstance().getSubScreenConfig();
        // A stored value matching none of the three types leaves 0 here, which is none of the
        // button ids. No option then shows as selected, and saving stores SUB_ALL.
        int checkID = 0;
        if(type == SubScreenType.SUB_ALL.getValue()){
            checkID = R.id.sub_all;
        }else if(type == SubScreenType.SUB_AD.getValue()){
            checkID = R.id.sub_ad;
        }else if(type == SubScreenType.SUB_ONLY_DISH.getValue()){
            checkID = R.id.sub_only_dish;
        }
        getBinding().rgSubShow.check(checkID);
    }
}
