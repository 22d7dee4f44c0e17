/*
 * Lets the user pick one of three secondary-screen display modes with radio buttons and saves the
 * choice as an int preference. On inflation the stored value is mapped to a radio button id. On
 * save, the checked button is mapped back to a SubScreenType and its value is written.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.selvero.xyxpos.library.bean.SubScreenType;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;

public class SubScreenView extends RelativeLayout implements View.OnClickListener {
    private RadioGroup rgSubShow;
    private LoadingButton tvRefreshConfig;


    public SubScreenView(Context context) {
        this(context, null);
    }

    public SubScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
        initData();
    }

    public void init() {
        rgSubShow = findViewById(R.id.rg_sub_show);
        tvRefreshConfig = findViewById(R.id.tv_refresh_config);
        tvRefreshConfig.setOnClickListener(this);
    }

    public void initData() {
        int type = SpUtil.getInstance().getSubScreenConfig();
        // A stored value that matches none of the three types leaves checkId at 0, which is none
        // of the three button ids.
        int checkId = 0;

        if (type == SubScreenType.SUB_ALL.getValue()) {
            checkId = R.id.sub_all;
        } else if (type == SubScreenType.SUB_AD.getValue()) {
            checkId = R.id.sub_ad;
        } else if (type == SubScreenType.SUB_ONLY_DISH.getValue()) {
            checkId = R.id.sub_only_dish;
        }
        rgSubShow.check(checkId);
    }

    private SubScreenType getSubScreenType() {
        SubScreenType subShow;
        int checkedId = rgSubShow.getCheckedRadioButtonId();
        if (checkedId == R.id.sub_all) {
            subShow = SubScreenType.SUB_ALL;
        } else if (checkedId == R.id.sub_ad) {
            subShow = SubScreenType.SUB_AD;
        } else if (checkedId == R.id.sub_only_dish) {
            subShow = SubScreenType.SUB_ONLY_DISH;
        } else {
            subShow = SubScreenType.SUB_ALL;
        }
        return subShow;
    }

    @Override
    public void onClick(View view) {
        if (LibAppUtils.isFastClick())return;
        if (view.getId() == R.id.tv_refresh_config) {
            tvRefreshConfig.start();
            SubScreenType newSubType = getSubScreenType();
            // The preference is written synchronously, so the button completes right after it
            // starts and the success toast is always shown.
            SpUtil.getInstance().setSubScreenConfig(newSubType.getValue());
            tvRefreshConfig.complete(true);
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.set_success));
        }
    }
}
