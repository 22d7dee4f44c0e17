// Stand-in for the vendor ext-service client's binder pool (the vendor system service cannot be
// had): instead of binding to the service it hands out the in-process stand-ins, code 0 the
// installer (InstallerService), code 1 the device manager (DevicesService).
package com.fensarel.extmanager;

import android.os.IBinder;

public final class BinderPool {
    private static final BinderPool INSTANCE = new BinderPool();

    private IBinder installer;
    private IBinder devices;

    private BinderPool() {
    }

    public static BinderPool getInstance() {
        return INSTANCE;
    }

    public synchronized IBinder queryBinder(int code) {
        switch (code) {
            case 0:
                if (installer == null) {
                    installer = new InstallerService();
                }
                return installer;
            case 1:
                if (devices == null) {
                    devices = new DevicesService();
                }
                return devices;
            default:
                return null;
        }
    }
}
