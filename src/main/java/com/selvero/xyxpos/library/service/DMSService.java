/*
 * Binds, at creation, to a service in another package, located by its action name, and returns a
 * binder through which local clients reach this service object. The connection callbacks do
 * nothing with the remote binder.
 */
package com.selvero.xyxpos.library.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

public class DMSService extends Service {

    /**
     * Created in onCreate, which the system runs before onBind, so clients receive it.
     */
    private DMSBinder mBinder;

    private static final String SERVICE_PACKAGE_NAME = "com.selvero.xyxpos.dsm";
    private static final String SERVICE_NAME = "com.selvero.xyxpos.dsm.service.DMSActionService";

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Hands bound clients a direct reference to this service; this works only for clients in the
     * same process.
     */
    public static class DMSBinder extends Binder {
        public DMSService service;

        public DMSBinder(DMSService service) {
            this.service = service;
        }

        public DMSService getService() {
            return service;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindDMSService();
        mBinder = new DMSBinder(this);
    }

    private void bindDMSService() {
        // The action string is paired with setPackage, which makes the intent explicit; since
        // Android 5.0, bindService rejects implicit intents.
        Intent intent = new Intent(SERVICE_NAME);
        intent.setPackage(SERVICE_PACKAGE_NAME);
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        }, BIND_AUTO_CREATE);
    }

}
