/*
 * Shows the device serial and an install button that opens a confirmation dialog. onCreate also
 * routes straight to the POS main screen through JumpCenter, starting from the application's last
 * activity, and hands the jump result to ValidateJumpResult.
 */
package com.selvero.xyxpos.pos.activity;

import android.os.Bundle;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.pos.R;
import com.selvero.xyxpos.pos.databinding.ActivityInstallBinding;
import com.selvero.xyxpos.pos.dialog.InstallDialog;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

/**
 * 安装激活界面
 * 功能：显示设备SN，提供安装确认入口
 */
public class InstallActivity extends BaseActivity<ActivityInstallBinding> implements View.OnClickListener {

    // 安装确认对话框实例
    private InstallDialog installDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getBinding().tvInstallEnsure.setOnClickListener(this);
        // The serial is passed as the format argument of the app_device_sn string resource.
        getBinding().tvDeviceSn.setText(getString(R.string.app_device_sn, LibAppUtils.getSn()));
        // 跳转主界面
        ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), RouterConfig.getPosMainActivityUri(), null));

    }

    /**
     * 点击事件处理方法
     * 功能：处理点击事件，显示安装确认对话框
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_install_ensure) {
            // The dialog is created on the first click and reused afterwards, so repeated clicks
            // show the same instance.
            if (installDialog == null) {
                // 创建安装确认对话框
                installDialog = new InstallDialog(this);
            }
            // 显示对话框
            installDialog.show();
        }
    }

}
