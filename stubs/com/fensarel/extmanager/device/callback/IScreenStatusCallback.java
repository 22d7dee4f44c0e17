// Stand-in for the vendor ext service's screen on/off callback interface (the vendor library
// cannot be had). The stand-in service runs in this process (BinderPool) and calls it directly.
package com.fensarel.extmanager.device.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScreenStatusCallback extends IInterface {

    void screenStatusListener(boolean status) throws RemoteException;

    abstract class Stub extends Binder implements IScreenStatusCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.device.callback.IScreenStatusCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
