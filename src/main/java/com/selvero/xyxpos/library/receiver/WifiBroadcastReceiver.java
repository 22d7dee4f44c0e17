package com.selvero.xyxpos.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.NetWorkRefreshBean;
import com.selvero.xyxpos.library.websocket.socket.Networks;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the connectivity and ethernet broadcasts BaseApplication registers it for. It keeps
 * BaseApplication.isNetEnabled up to date and, whenever it changes, posts a NetWorkRefreshBean and
 * shows or hides the no-network notice.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseApplication app = BaseApplication.baseApplication;
        if (app == null) {
            return;
        }
        boolean connected = Networks.isNetworkConnected(context);
        if (connected == app.isNetEnabled) {
            return;
        }
        app.isNetEnabled = connected;
        XLog.i("WifiBroadcastReceiver network " + (connected ? "up" : "down"));
        try {
            if (connected) {
                app.cancelNoNET();
            } else {
                app.showNoNet();
            }
        } catch (RuntimeException e) {
            // The notice is a floating window, which the system may refuse.
            XLog.w("WifiBroadcastReceiver no-network notice: " + e.getMessage());
        }
        EventBus.getDefault().post(new NetWorkRefreshBean(connected));
    }
}
