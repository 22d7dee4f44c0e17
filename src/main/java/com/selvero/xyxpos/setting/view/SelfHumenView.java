/*
 * Human-sensing settings panel whose switch mirrors the flag stored through SpUtil. Toggling it
 * saves the new value, then either initializes or releases the HumanDetector singleton.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.utils.humansensor.HumanDetector;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

/**
 * description ： 人体感应设置界面
 */
public class SelfHumenView extends RelativeLayout {

    private SwitchButton mSwitchButton;

    public SelfHumenView(Context context) {
        super(context);
    }

    public SelfHumenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfHumenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSwitchButton = (SwitchButton) findViewById(R.id.sb_set_humen);
        // 初始化
        mSwitchButton.setOnCheckedChangeListener(null);
        mSwitchButton.setChecked( SpUtil.getInstance().isNeedHumen());
        // 设置监听
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved first; turning it on calls init(1000) and turning it off calls
                // release.
                SpUtil.getInstance().setNeedHumen(isChecked);
                if(isChecked){
                    HumanDetector.getInstance().init(1000);
                }else {
                    HumanDetector.getInstance().release();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }
}
