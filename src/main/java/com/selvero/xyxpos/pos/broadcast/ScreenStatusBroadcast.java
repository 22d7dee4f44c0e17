package com.selvero.xyxpos.pos.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.pos.activity.ScreenServerActivity;

/**
 * When the screen goes off and the screen lock is switched on in the settings, opens the lock
 * screen (ScreenServerActivity), which asks for the password when the screen comes back.
 */
public class ScreenStatusBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        if (!SpUtil.getInstance().isNeedScreenServer()) {
            return;
        }
        Activity last = BaseApplication.baseApplication.getLastActivity();
        if (last instanceof ScreenServerActivity) {
            return;
        }
        Intent lock = new Intent(context, ScreenServerActivity.class);
        lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lock);
    }
}
