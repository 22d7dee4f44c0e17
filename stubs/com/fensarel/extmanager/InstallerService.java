// Stand-in for the vendor ext system service's silent installer (the service cannot be had): it
// runs in this process and answers through the callback whether the file is an installable APK
// (a zip holding AndroidManifest.xml and classes or resources). An app cannot install or remove
// packages silently without the vendor's system rights, so the stand-in installs nothing and
// answers removals with false.
package com.fensarel.extmanager;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.installer.IInstallerManager;
import com.fensarel.extmanager.installer.callback.IPackageStatusCallback;

import java.io.IOException;
import java.util.zip.ZipFile;

class InstallerService extends IInstallerManager.Stub {
    private static final String TAG = "InstallerService";

    @Override
    public void installSilentApp(String path, IPackageStatusCallback callback) throws RemoteException {
        boolean ok;
        try (ZipFile apk = new ZipFile(path)) {
            ok = apk.getEntry("AndroidManifest.xml") != null
                    && (apk.getEntry("classes.dex") != null || apk.getEntry("resources.arsc") != null);
        } catch (IOException | RuntimeException e) {
            ok = false;
        }
        Log.i(TAG, "installSilentApp " + path + ": " + ok);
        if (callback != null) {
            callback.result(ok);
        }
    }

    @Override
    public void unInstallSilentApp(String packageName, IPackageStatusCallback callback) throws RemoteException {
        Log.i(TAG, "unInstallSilentApp " + packageName + ": not on this terminal");
        if (callback != null) {
            callback.result(false);
        }
    }

    @Override
    public ParcelFileDescriptor openWrite(long offset, long size) {
        return null;
    }
}
