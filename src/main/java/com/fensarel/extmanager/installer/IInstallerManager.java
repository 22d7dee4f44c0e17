/*
 * Declares a Binder IPC contract for a remote installer service: install and uninstall by path
 * with an asynchronous status callback, and opening a writable file descriptor at an offset and
 * size. Callers get an IInstallerManager from Stub.asInterface, which returns the local object in
 * the same process or wraps a remote binder in Proxy. Proxy packs each call into a Parcel under a
 * transaction code, and the service's Stub.onTransact unpacks it and calls its own implementation.
 * Both sides must write and read arguments in the same order. Default is a no-op implementation
 * that can be registered as a fallback for codes the remote side does not handle.
 */
package com.fensarel.extmanager.installer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.fensarel.extmanager.installer.callback.IPackageStatusCallback;

/**
 * 安装器管理
 */
public interface IInstallerManager extends IInterface {

    /**
     * The path string and the callback's binder, or null when no callback is given, are sent as
     * transaction 1; the result arrives later through the callback, not as a return value.
     */
    void installSilentApp(String str, IPackageStatusCallback iPackageStatusCallback) throws RemoteException;

    /**
     * Same wire format as installSilentApp, sent as transaction 2.
     */
    void unInstallSilentApp(String str, IPackageStatusCallback iPackageStatusCallback) throws RemoteException;
    /**
     * 打开一个可写文件描述符。
     *
     * @param offset 偏移
     * @param size   大小
     * @return 可写文件描述符
     * @throws RemoteException 内部异常
     */
    ParcelFileDescriptor openWrite(long offset, long size) throws RemoteException;
    /**
     * Service implementations extend Stub and implement the three methods; the constants below
     * must match the literal codes used in Proxy and onTransact.
     */
    public static abstract class Stub extends Binder implements IInstallerManager {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.installer.IInstallerManager";
        static final int TRANSACTION_installSilentApp = 1;
        static final int TRANSACTION_openWrite = 3;
        static final int TRANSACTION_unInstallSilentApp = 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself, so same-process callers skip parceling.
            attachInterface(this, "com.fensarel.extmanager.installer.IInstallerManager");
        }


        private static class Proxy implements IInstallerManager {
            /**
             * Shared by every Proxy instance; set through Stub.setDefaultImpl and used only when a
             * transaction is not handled remotely.
             */
            public static IInstallerManager sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fensarel.extmanager.installer.IInstallerManager";
            }

            @Override // com.fensarel.extmanager.installer.IInstallerManager
            public void installSilentApp(String str, IPackageStatusCallback iPackageStatusCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token is written first because onTransact calls enforceInterface before
                    // reading any argument.
                    obtain.writeInterfaceToken("com.fensarel.extmanager.installer.IInstallerManager");
                    obtain.writeString(str);
                    obtain.writeStrongBinder(iPackageStatusCallback != null ? iPackageStatusCallback.asBinder() : null);
                    // When transact returns false and a default implementation is registered, the
                    // call goes to it and the reply parcel is never read.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().installSilentApp(str, iPackageStatusCallback);
                            return;
                        }
                    }
                    // Rethrows on this side any exception the service wrote into the reply header.
                    obtain2.readException();
                } finally {
                    // The finally block returns both parcels to the pool on every path, including
                    // the early return and thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.fensarel.extmanager.installer.IInstallerManager
            public void unInstallSilentApp(String str, IPackageStatusCallback iPackageStatusCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.fensarel.extmanager.installer.IInstallerManager");
                    obtain.writeString(str);
                    obtain.writeStrongBinder(iPackageStatusCallback != null ? iPackageStatusCallback.asBinder() : null);
                    if (!this.mRemote.transact(2, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().unInstallSilentApp(str, iPackageStatusCallback);
                            return;
                        }
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.fensarel.extmanager.installer.IInstallerManager
            public ParcelFileDescriptor openWrite(long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.fensarel.extmanager.installer.IInstallerManager");
                    // Offset then size; onTransact reads the two longs in the same order.
                    obtain.writeLong(j);
                    obtain.writeLong(j2);
                    if (!this.mRemote.transact(3, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().openWrite(j, j2);
                        }
                    }
                    obtain2.readException();
                    // The reply carries an int flag after the exception header: 1 means a
                    // descriptor follows, 0 means null.
                    return obtain2.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IInstallerManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.fensarel.extmanager.installer.IInstallerManager");
            // A same-process IInstallerManager is returned directly; any other binder is wrapped
            // in a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IInstallerManager)) ? new Proxy(iBinder) : (IInstallerManager) queryLocalInterface;
        }

        public static boolean setDefaultImpl(IInstallerManager iInstallerManager) {
            // Only the first non-null implementation is stored; later calls, or a null argument,
            // return false and leave it unchanged.
            if (Proxy.sDefaultImpl != null || iInstallerManager == null) {
                return false;
            }
            Proxy.sDefaultImpl = iInstallerManager;
            return true;
        }

        public static IInstallerManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("com.fensarel.extmanager.installer.IInstallerManager");
                // A null callback binder reaches the implementation as a null
                // IPackageStatusCallback.
                installSilentApp(parcel.readString(), IPackageStatusCallback.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("com.fensarel.extmanager.installer.IInstallerManager");
                unInstallSilentApp(parcel.readString(), IPackageStatusCallback.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                parcel.enforceInterface("com.fensarel.extmanager.installer.IInstallerManager");
                // Java evaluates arguments left to right, so the first readLong is the offset and
                // the second the size.
                ParcelFileDescriptor openWrite = openWrite(parcel.readLong(), parcel.readLong());
                parcel2.writeNoException();
                if (openWrite != null) {
                    parcel2.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the descriptor
                    // as a return value.
                    openWrite.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            } else if (i != 1598968902) {
                // Unknown codes go to Binder's handling; the final branch answers the
                // interface-descriptor query by writing the descriptor string.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.fensarel.extmanager.installer.IInstallerManager");
                return true;
            }
        }
    }

    /**
     * Every method does nothing: asBinder and openWrite return null, and the two void calls never
     * invoke their callback.
     */
    public static class Default implements IInstallerManager {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.fensarel.extmanager.installer.IInstallerManager
        public void installSilentApp(String str, IPackageStatusCallback iPackageStatusCallback) throws RemoteException {
        }

        @Override // com.fensarel.extmanager.installer.IInstallerManager
        public ParcelFileDescriptor openWrite(long j, long j2) throws RemoteException {
            return null;
        }

        @Override // com.fensarel.extmanager.installer.IInstallerManager
        public void unInstallSilentApp(String str, IPackageStatusCallback iPackageStatusCallback) throws RemoteException {
        }
    }
}
