/*
 * Hosts SettingFragment and leaves through the back-press path when the title is tapped.
 */
package com.selvero.xyxpos.setting.ui;

import android.os.Bundle;
import android.view.View;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent needs an extras bundle; a missing isFromLogin key reads as false.
        Bundle extras = getIntent().getExtras();
        boolean isFromLogin = extras.getBoolean("isFromLogin");
        // When the activity is recreated the existing fragment is found, so the root fragment is
        // loaded only once.
        SettingFragment fragment = findFragment(SettingFragment.class);
        if (fragment == null) {
            SettingFragment settingFragment = SettingFragment.newInstance(isFromLogin);
            loadRootFragment(R.id.fl_setting, settingFragment);
        }
        getBinding().tvSettingModuleTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_setting_module_title){
            // Tapping the title behaves like the back key.
            onBackPressedSupport();
        }
    }
}
