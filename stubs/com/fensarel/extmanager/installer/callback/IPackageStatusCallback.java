// Stand-in for the vendor ext service's install result callback interface (the vendor library
// cannot be had). The stand-in service runs in this process (BinderPool), so asInterface hands
// back the local callback; there is no cross-process proxy.
package com.fensarel.extmanager.installer.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPackageStatusCallback extends IInterface {

    void result(boolean success) throws RemoteException;

    abstract class Stub extends Binder implements IPackageStatusCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.installer.callback.IPackageStatusCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPackageStatusCallback asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPackageStatusCallback ? (IPackageStatusCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
