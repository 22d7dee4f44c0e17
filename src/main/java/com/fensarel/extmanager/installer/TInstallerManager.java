/*
 * Gives the app one process-wide entry point for silent installs through the remote
 * IInstallerManager service. The binder is fetched from BinderPool, cached, and linked to a death
 * notice that clears the cache, so the next call fetches it again. installSilentApp checks the
 * path locally, then forwards it with a callback stub that passes the remote result to the
 * caller's listener. Each failure the class detects locally is reported to the listener as false.
 */
package com.fensarel.extmanager.installer;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.installer.callback.IPackageStatusCallback;
import com.fensarel.extmanager.installer.callback.PackageStatusListener;
import com.fensarel.extmanager.util.MyLogUtils;

import java.io.File;

public class TInstallerManager {
    private static final String TAG = "EXT-TInstallerManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TInstallerManager sInstance = null;

    private IInstallerManager mInstallerManagerProxy;
    private TInstallerManager() {
        // If the service is not ready yet, the cache stays null and each later call to getService
        // tries again.
        getService();
    }
    public static TInstallerManager getInstance() {
        if (sInstance == null) {
            synchronized (TInstallerManager.class) {
                if (sInstance == null) {
                    sInstance = new TInstallerManager();
                }
            }
        }
        return sInstance;
    }

    private IInstallerManager getService() {
        if (mInstallerManagerProxy != null)
            return mInstallerManagerProxy;
        // Slot 0 of BinderPool is taken as the installer binder; a null binder gives a null proxy.
        mInstallerManagerProxy = IInstallerManager.Stub.asInterface(BinderPool.getInstance().queryBinder(0));
        if (mInstallerManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IInstallerManager is null");
            return null;
        }
        //bind death listener to reset lose connect
        try {
            // If the binder is already dead, linkToDeath throws, the trace is printed and the
            // proxy is still returned and cached.
            mInstallerManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    MyLogUtils.w(TAG, "binderDied: ");
                    mInstallerManagerProxy.asBinder().unlinkToDeath(this, 0);
                    // Clearing the cache makes the next getService re-query BinderPool instead of
                    // using a dead proxy.
                    mInstallerManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return mInstallerManagerProxy;
    }

    /**
     * 静默安装某个路径apk文件
     * @param path apk地址
     * @param packageStatusListener 结果监听
     */
    public void installSilentApp(String path, PackageStatusListener packageStatusListener) {
        Log.d(TAG, "ext installSilentApp path:" + path);
        // A null, empty or missing path is rejected before any IPC, with the listener told false.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Log.d(TAG, "The path is empty or file is not exists");
            if (packageStatusListener != null) {
                packageStatusListener.result(false);
            }
            return;
        }
        IInstallerManager service = getService();
        if (service == null) {
            if (packageStatusListener != null) {
                packageStatusListener.result(false);
            }
            return;
        }
        try {
            // The listener is called when the service invokes result on this stub, on the thread
            // delivering that callback, not on the caller's thread.
            service.installSilentApp(path, new IPackageStatusCallback.Stub() {
                @Override
                public void result(boolean success) throws RemoteException {
                    if (packageStatusListener != null) {
                        packageStatusListener.result(success);
                    }
                }
            });
        } catch (RemoteException e) {
            // A RemoteException is printed and reported to the listener as failure.
            e.printStackTrace();
            if (packageStatusListener != null) {
                packageStatusListener.result(false);
            }
        }
    }
}
