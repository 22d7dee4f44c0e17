/*
 * Lets the user edit five timeout durations in whole minutes with seek bars and writes them back
 * through TimeOutSettingManager. The constructor sizes the bars and attaches listeners once, while
 * show() reloads the values from the manager on every showing, so edits left unsaved are dropped
 * on reopening. Each user drag updates one minute field, clamped to at least one more than the
 * tier before it, and updateTimeDisplay then pushes all five fields back to the bars and labels.
 * saveSettings converts the fields by multiplying by 60, checks them through the manager and
 * dismisses only on success. The cancel button restores the defaults instead of closing.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeOutSettingManager;
import com.selvero.xyxpos.setting.databinding.DialogTimeOutSettingBinding;

/**
 * 超时设置对话框。
 * 允许用户配置关于页超时及各级超时的时间（分钟）。
 */
public class TimeOutSettingDialog extends BaseViewBindingDialog<DialogTimeOutSettingBinding> implements View.OnClickListener {

    // 关于页超时滑块范围常量
    private static final int MAX_ABOUT_TIME_OUT_TIME = 60;

    /**
     * setMin applies this minimum only on API 26 and above, so the about listener also clamps to
     * it with Math.max to keep the same floor on older devices.
     */
    private static final int MIN_ABOUT_TIME_OUT_TIME = 5;

    // 各级超时滑块最大值常量
    private static final int MAX_TIME_OUT_TIME = 100;

    /**
     * The tier maxima rise from 100 to 120 so each clamp stays inside its bar: about tops out at
     * 60, so the timeout floor is at most 61, mild's at most 101, moderate's at most 111 and
     * serious's at most 116.
     */
    private static final int MAX_MILD_TIME_OUT_TIME = 110;

    private static final int MAX_MODERATE_TIME_OUT_TIME =115;

    private static final int MAX_SERIOUS_TIME_OUT_TIME = 120;

    private TimeOutSettingManager mSettingManager;

    // 当前临时保存的分钟数
    private long mAboutTimeOutTime;
    /**
     * These are whole minutes, not the manager's raw values: initData divides by 60 and
     * saveSettings multiplies by 60. Each listener writes its own field and reads the field of the
     * tier before it.
     */
    private long mTimeOutTime;
    private long mTimeOutMildTime;
    private long mTimeOutModerateTime;
    private long mTimeOutSeriousTime;

    public TimeOutSettingDialog(Context context) {
        super(context);
        // The manager is created before initViews and initListeners run, and the listeners
        // themselves only fire after a showing has loaded data into the fields.
        mSettingManager = new TimeOutSettingManager(getContext());
        initViews();
        initListeners();
    }

    @Override
    public void show() {
        super.show();
        // Data loads after super.show(), so every showing re-reads the stored settings and
        // overwrites any edits left from an earlier showing.
        initData();
    }

    /**
     * 初始化界面基础属性（最大值、按钮文本等）。
     */
    private void initViews() {
        // 设置关于页超时最大值为 60 分钟
        getBinding().seekbarAboutTimeout.setMax(MAX_ABOUT_TIME_OUT_TIME);
        // 设置关于页超时最小值为 5 分钟
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getBinding().seekbarAboutTimeout.setMin(MIN_ABOUT_TIME_OUT_TIME); // 设置最小值为关于页超时配置常量
        }
        // 设置普通超时最大值为 100 分钟
        getBinding().seekbarTimeout.setMax(MAX_TIME_OUT_TIME);
        getBinding().seekbarTimeoutMild.setMax(MAX_MILD_TIME_OUT_TIME);
        getBinding().seekbarTimeoutModerate.setMax(MAX_MODERATE_TIME_OUT_TIME);
        getBinding().seekbarTimeoutSerious.setMax(MAX_SERIOUS_TIME_OUT_TIME);
        // 设置按钮文本
        getBinding().viewJudge.tvJudgeCancel.setText(StringUtils.getString(R.string.app_reset));
        getBinding().viewJudge.tvJudgeDialogEnsure.setText(StringUtils.getString(R.string.save));
    }

    /**
     * 加载初始配置数据。
     */
    private void initData() {
        // 获取当前配置值
        mAboutTimeOutTime = mSettingManager.getTypeAboutTimeOutMax() / 60; // 转换为分钟显示
        // Integer division drops any remainder: a stored 150 shows as 2 and, if saved unchanged,
        // is written back as 120.
        mTimeOutTime = mSettingManager.getTypeTimeOutMax() / 60; // 转换为分钟显示
        mTimeOutMildTime = mSettingManager.getTypeTimeOutMildMax() / 60; // 转换为分钟显示
        mTimeOutModerateTime = mSettingManager.getTypeTimeOutModerateMax() / 60; // 转换为分钟显示
        mTimeOutSeriousTime = mSettingManager.getTypeTimeOutSeriousMax() / 60; // 转换为分钟显示
        // 设置进度
        getBinding().seekbarAboutTimeout.setProgress((int) mAboutTimeOutTime);
        getBinding().seekbarTimeout.setProgress((int) mTimeOutTime);
        getBinding().seekbarTimeoutMild.setProgress((int) mTimeOutMildTime);
        getBinding().seekbarTimeoutModerate.setProgress((int) mTimeOutModerateTime);
        getBinding().seekbarTimeoutSerious.setProgress((int) mTimeOutSeriousTime);
        // 更新显示
        updateTimeDisplay();
    }

    /**
     * 绑定按钮点击及 SeekBar 进度变化监听器。
     */
    private void initListeners() {
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        // 关于页超时时间
        getBinding().seekbarAboutTimeout.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made from updateTimeDisplay arrive with fromUser false and are
                // ignored here, which keeps the listeners from re-entering one another.
                if (fromUser) {
                    // progress 最大 60，最小 5，即 progress 范围为 5-60
                    int aboutTime = progress; // 直接使用，不需要加最小值
                    // Below API 26 the bar can reach 0, so a drag to 3 is stored as 5 and
                    // updateTimeDisplay snaps the thumb back to 5.
                    aboutTime = Math.max(MIN_ABOUT_TIME_OUT_TIME, aboutTime); // 限制在 5-60

                    mAboutTimeOutTime = aboutTime;
                    updateTimeDisplay();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 普通超时时间
        getBinding().seekbarTimeout.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int timeoutTime = progress; // 直接使用，不需要加最小值
                    // Example: with about at 30, dragging this bar to 20 stores 31. Later tiers
                    // are not raised here, so moving an earlier bar up can leave them at or below
                    // it until they are dragged; saveSettings passes all five values to
                    // validateTimeSettings.
                    timeoutTime = Math.max((int) (mAboutTimeOutTime + 1), timeoutTime); // 不小于关于页超时 + 1

                    mTimeOutTime = timeoutTime;
                    updateTimeDisplay();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // 轻度超时时间
        getBinding().seekbarTimeoutMild.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int timeoutTime = progress; // 直接使用，不需要加最小值
                    // The same rule one tier up: the floor is the timeout value at the moment of
                    // the drag, plus 1.
                    timeoutTime = Math.max((int) (mTimeOutTime + 1), timeoutTime); // 不小于普通超时 + 1

                    mTimeOutMildTime = timeoutTime;
                    updateTimeDisplay();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // 中度超时时间
        getBinding().seekbarTimeoutModerate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int timeoutTime = progress; // 直接使用，不需要加最小值
                    timeoutTime = Math.max((int) (mTimeOutMildTime + 1), timeoutTime); // 不小于轻度超时 + 1

                    mTimeOutModerateTime = timeoutTime;
                    updateTimeDisplay();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 严重超时时间
        getBinding().seekbarTimeoutSerious.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int timeoutTime = progress; // 直接使用，不需要加最小值
                    // Serious is the last tier and is floored at moderate plus 1; with moderate at
                    // 115, its lowest value is 116.
                    timeoutTime = Math.max((int) (mTimeOutModerateTime + 1), timeoutTime); // 不小于中度超时 + 1

                    mTimeOutSeriousTime = timeoutTime;
                    updateTimeDisplay();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    /**
     * 更新所有 TextView 显示和滑块位置。
     */
    private void updateTimeDisplay() {
        // Every bar is reset, not only the dragged one, so a clamped thumb jumps to the stored
        // value; these calls report fromUser false, so no listener acts on them.
        getBinding().seekbarAboutTimeout.setProgress((int) mAboutTimeOutTime);
        getBinding().seekbarTimeout.setProgress((int) mTimeOutTime);
        getBinding().seekbarTimeoutMild.setProgress((int) mTimeOutMildTime);
        getBinding().seekbarTimeoutModerate.setProgress((int) mTimeOutModerateTime);
        getBinding().seekbarTimeoutSerious.setProgress((int) mTimeOutSeriousTime);

        // 更新TextView显示
        getBinding().tvAboutTimeoutTime.setText(formatTime(mAboutTimeOutTime));
        getBinding().tvTimeoutTime.setText(formatTime(mTimeOutTime));
        getBinding().tvTimeoutMildTime.setText(formatTime(mTimeOutMildTime));
        getBinding().tvTimeoutModerateTime.setText(formatTime(mTimeOutModerateTime));
        getBinding().tvTimeoutSeriousTime.setText(formatTime(mTimeOutSeriousTime));
    }

    /**
     * 格式化时间显示
     */
    private String formatTime(long minutes) {
        // The minute count is passed to the resource string as its format argument.
        return StringUtils.getString(com.selvero.xyxpos.setting.R.string.setting_time_out_min, minutes);
    }

    /**
     * 保存设置到持久化存储并关闭对话框。
     */
    public void saveSettings() {
        // Multiplying by 60 reverses the division in initData; these products are the values that
        // are validated and stored.
        long aboutTimeSeconds = mAboutTimeOutTime * 60;
        long timeoutSeconds = mTimeOutTime * 60;
        long timeMildSeconds = mTimeOutMildTime * 60;
        long timeModerateSeconds = mTimeOutModerateTime * 60;
        long timeSeriousSeconds = mTimeOutSeriousTime * 60;
        // 验证输入
        if (mSettingManager.validateTimeSettings(aboutTimeSeconds, timeoutSeconds,timeMildSeconds,timeModerateSeconds, timeSeriousSeconds)) {
            mSettingManager.updateAllSettings(aboutTimeSeconds, timeoutSeconds,timeMildSeconds,timeModerateSeconds, timeSeriousSeconds);
            Toast.makeText(getContext(), com.selvero.xyxpos.setting.R.string.settings_saved, Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            Toast.makeText(getContext(), com.selvero.xyxpos.setting.R.string.invalid_time_settings, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 恢复默认设置并更新 UI。
     */
    public void resetToDefaults() {
        mSettingManager.resetToDefaults();
        // initData re-reads from the manager after the reset, so the bars show whatever
        // resetToDefaults stored, and the dialog stays open.
        initData();
        Toast.makeText(getContext(), com.selvero.xyxpos.setting.R.string.settings_reset, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored when LibAppUtils.isFastClick() reports a fast click, which guards save
        // and reset against repeated taps.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        // initViews relabels this cancel button as reset, so it restores the defaults rather than
        // closing the dialog.
        if (id == R.id.tv_judge_cancel) {
            resetToDefaults();
        } else if (id == R.id.tv_judge_dialog_ensure) {
            saveSettings();
        }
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
        // Returns true, unlike UnbindDialog; a later show() reloads from the manager in any case,
        // so edits that were not saved do not carry over.
        return true;
    }

    @Override
    protected float getWidth() {
        return 0.6f;
    }

    @Override
    protected float getHeight() {
        return 0.8f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }
}
