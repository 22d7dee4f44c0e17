/*
 * Hosts the menu screen. On creation it puts the root MenuFragment into the menu container and
 * makes the module title act as a back button. On each resume it hides the secondary-screen
 * presentation when the stored sub-screen setting is SUB_ALL.
 */
package com.selvero.xyxpos.menu.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.bean.SubScreenType;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.menu.R;
import com.selvero.xyxpos.menu.databinding.ActivityMenuBinding;

/**
 * @ClassName MenuActivity
 * @Description 菜品管理
 */
public class MenuActivity extends BaseActivity<ActivityMenuBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new MenuFragment is loaded only when none is found, so a fragment restored after
        // recreation is not added twice.
        MenuFragment fragment = findFragment(MenuFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_menu, MenuFragment.newInstance());
        }

        getBinding().tvMenuModuleTitle.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the title view is registered with this listener, yet the id check keeps other views
        // from triggering back navigation.
        if (v.getId() == R.id.tv_menu_module_title) {
            onBackPressedSupport();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any sub-screen setting other than SUB_ALL leaves the presentation showing on resume.
        if (SpUtil.getInstance().getSubScreenConfig() == SubScreenType.SUB_ALL.getValue()) {
            // 延迟200毫秒后关闭副屏
            new Handler(Looper.getMainLooper()).postDelayed(() -> PresentationManagerSingleton.getInstance().hide(), 200);
        }
    }
}
