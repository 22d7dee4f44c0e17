/*
 * Holds one process-wide binding to AliMqttPushService, with every field static. bind starts the
 * service and then binds to it with auto-create. The shared ServiceConnection fills the service
 * reference once the binder arrives and clears it on disconnect. isConnected first records whether
 * bindService accepted the request and is then updated by the callbacks, so isServiceConnected
 * also requires a non-null service. unBind releases the binding and asks any held service to drop
 * its MQTT connection.
 */
package com.selvero.xyxpos.library.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;

public class PushServiceBinder {

    public static AliMqttPushService service;
    private static boolean isConnected = false;

    /** 服务连接 */
    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            XLog.i("PushServiceBinder服务连接成功");
            // The cast requires the service's onBind to return a PushBinder; any other binder type
            // throws ClassCastException here.
            AliMqttPushService.PushBinder binder = (AliMqttPushService.PushBinder) iBinder;
            service = binder.getService();
            isConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLog.i("PushServiceBinder服务连接断开");
            service = null;
            isConnected = false;
        }
    };

    /** 绑定服务 */
    public static void bind() {
        Intent intent = AliMqttPushService.createIntent(BaseApplication.baseApplication);
        // The service is started as well as bound, so unbinding alone does not stop it.
        BaseApplication.baseApplication.startService(intent);
        // A true result only means the bind was requested; service stays null until
        // onServiceConnected runs.
        isConnected = BaseApplication.baseApplication.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        XLog.i("PushServiceBinder开始绑定服务: " + isConnected);
    }

    /** 解绑服务 */
    public static void unBind() {
        // Guards against calling unbindService on a connection that was never bound.
        if (isConnected) {
            BaseApplication.baseApplication.unbindService(connection);
            isConnected = false;
            if (service != null) {
                service.disconnectMqtt(); // 服务解绑后需断开 MQTT 连接
                service = null;
                XLog.i("PushServiceBinder服务已解绑并断开连接");
            }
        }
    }

    /** 检查服务是否已连接 */
    public static boolean isServiceConnected() {
        return isConnected && service != null;
    }

    /** 获取服务实例 */
    public static AliMqttPushService getService() {
        return service;
    }

    /** 配置是否自动重连 */
    public static void setAutoReconnect(boolean autoReconnect) {
        // Before the binder has arrived this does nothing, so the setting is not remembered for
        // later.
        if (isServiceConnected()) service.setAutoReconnect(autoReconnect);
    }

}
