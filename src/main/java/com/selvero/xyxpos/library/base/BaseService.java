package com.selvero.xyxpos.library.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.elvishew.xlog.XLog;

/**
 * Base of the app's services. From Android O on, a service started with startForegroundService
 * must call startForeground soon after it starts; this is done here in onCreate, with a
 * notification on a low-importance channel. Services that are only bound return no binder.
 */
public class BaseService extends Service {

    private static final String CHANNEL_ID = "base_service";

    @Override
    public void onCreate() {
        super.onCreate();
        startAsForeground();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startAsForeground() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                NotificationManager.IMPORTANCE_LOW));
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_sync;
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(appName)
                .setContentText(getClass().getSimpleName())
                .build();
        try {
            // One notification id per service class, so services do not replace each other's.
            startForeground((getClass().getName().hashCode() & 0xffff) + 100, notification);
        } catch (RuntimeException e) {
            // Android 12+ refuses a foreground start from the background for a service that was
            // not started with startForegroundService; such a service simply keeps running.
            XLog.w("BaseService " + getClass().getSimpleName() + " startForeground: " + e.getMessage());
        }
    }
}
