/*
 * A lock screen that keeps the display on while it is in front and closes itself only when the
 * typed PIN equals the gesture password stored in SpUtil. Digit taps reach onClick, which appends
 * the key's label to the PassWordLayout; when the layout reports a finished entry, onFinished
 * compares it with the stored value. The wake lock is created once in onCreate, acquired in
 * onResume and released in onPause and onDestroy, so it is held only while the screen is in the
 * foreground.
 */
package com.selvero.xyxpos.pos.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.view.password.PassWordLayout;
import com.selvero.xyxpos.pos.databinding.DeskLayoutCashierBinding;

public class ScreenServerActivity extends BaseActivity<DeskLayoutCashierBinding> implements View.OnClickListener {
    /**
     * Created in onCreate; onPause and onResume use it without a null check, so they rely on
     * onCreate having run first.
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, ACQUIRE_CAUSES_WAKEUP
        // turns it on at acquire time, and ON_AFTER_RELEASE lets it stay lit a little longer after
        // release.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "com.selvero.xyxpos:wakelock_tag");
        getBinding().password.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String passWord) {

            }

            @Override
            public void onFinished(String passWord) {
                // TextUtils.equals also counts two nulls as equal. A mismatch only shows the
                // error; the typed digits stay until the back or clear key removes them.
                if (TextUtils.equals(passWord, SpUtil.getInstance().getGesturePass())) {
                    // The entry is wiped before finishing, so no digits remain in the layout.
                    getBinding().password.removeAllPwd();
                    finish();
                } else {
                    getBinding().tvPassError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNull() {

            }
        });
        getBinding().tvNum0.setOnClickListener(this);
        getBinding().tvNum1.setOnClickListener(this);
        getBinding().tvNum2.setOnClickListener(this);
        getBinding().tvNum3.setOnClickListener(this);
        getBinding().tvNum4.setOnClickListener(this);
        getBinding().tvNum5.setOnClickListener(this);
        getBinding().tvNum6.setOnClickListener(this);
        getBinding().tvNum7.setOnClickListener(this);
        getBinding().tvNum8.setOnClickListener(this);
        getBinding().tvNum9.setOnClickListener(this);
        getBinding().tvNumBackInput.setOnClickListener(this);
        getBinding().tvPassClear.setOnClickListener(this);
        getBinding().tvVersion.setText(LibAppUtils.getMachineInfo(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has normally released the lock already, so isHeld keeps this from releasing
        // twice.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lock is released on pause and acquired again in onResume. Releasing one that is not
        // held throws, hence the isHeld check.
        if (mWakeLock.isHeld())
            mWakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock is reference-counted by default, so a second acquire would need two releases;
        // the check keeps the count at one.
        if (!mWakeLock.isHeld())
            mWakeLock.acquire();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the ten digit keys go here. The tapped TextView's label is the value added, so each
        // key's text must be exactly its digit.
        if (id == R.id.tv_num_0 || id == R.id.tv_num_1 || id == R.id.tv_num_2 || id == R.id.tv_num_3
                || id == R.id.tv_num_4 || id == R.id.tv_num_5 || id == R.id.tv_num_6 || id == R.id.tv_num_7
                || id == R.id.tv_num_8 || id == R.id.tv_num_9) {
            getBinding().password.addPwd(String.valueOf(((TextView) v).getText()));
        } else if (id == R.id.tv_num_back_input) {
            // Any edit hides the error shown by a failed match.
            getBinding().tvPassError.setVisibility(View.GONE);
            getBinding().password.removePwd();
            // Once the last digit is gone, the layout is reset with the same call the clear key
            // uses.
            if (getBinding().password.getPassString().length() == 0)
                getBinding().password.setNoInput(0, false, "");
        } else if (id == R.id.tv_pass_clear) {
            getBinding().tvPassError.setVisibility(View.GONE);
            getBinding().password.removeAllPwd();
            getBinding().password.setNoInput(0, false, "");
        }
    }
}
