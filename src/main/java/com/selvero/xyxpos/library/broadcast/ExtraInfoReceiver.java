/*
 * On each time tick at minute 0 of hour 0, 6, 12 or 18, calls
 * ExtraInfoDBUtil.deleteBeyondTimeInfos.
 */
package com.selvero.xyxpos.library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;

import java.util.Calendar;

/**
 * 扩展信息定时删除广播
 */
public class ExtraInfoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            if (hour == 12 || hour == 0 || hour == 6 || hour == 18) {
                // A tick at 18:00 runs the delete and one at 18:01 returns here. Ticks in any
                // other hour skip without checking the minute.
                if (minute != 0) {
                    return;
                }
                ExtraInfoDBUtil.deleteBeyondTimeInfos();
            }
        }
    }
}
