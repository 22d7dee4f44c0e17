/*
 * Turns each battery broadcast into a BatteryChangeBean holding a percentage, a charging flag and
 * the presence flag, and posts it on the default EventBus.
 */
package com.selvero.xyxpos.library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.selvero.xyxpos.library.bean.BatteryChangeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 电池状态改变广播监听
 */
public class BatteryBroadcast extends BroadcastReceiver {

    private boolean isBatteryCharging = false;
    private int lastLevel = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Only CHARGING gives true; FULL, DISCHARGING, NOT_CHARGING and UNKNOWN all give false.
        isBatteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // The percentage is level over scale, times 100, truncated toward zero. Level 45 of scale
        // 100 gives 45, and level 3 of scale 4 gives 75.
        lastLevel = (int) (((double) level / scale) * 100);
        BatteryChangeBean batteryChangeBean = new BatteryChangeBean(lastLevel, isBatteryCharging, present);
        EventBus.getDefault().post(batteryChangeBean);
    }
}
