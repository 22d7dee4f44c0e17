/*
 * Installs APKs either by handing the file to the system installer screen or through a
 * PackageInstaller session whose outcome is awaited. The session path writes the file into a
 * session and commits it with a PendingIntent that broadcasts back to this app. A static receiver
 * then records success or failure per session id in a shared map. The installing thread polls that
 * map under its lock until its id appears, so that path blocks and must run off the main thread.
 */
package com.selvero.xyxpos.library.util.install;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 使用方法：
 * 1. 通过PackageInstaller会话安装APK
 * 2. 安装结果由广播写入HashMap，按会话id查询
 */
public class InstallUtilV30 {

    /**
     * Shared by the commit PendingIntent and the receiver's filter; the two must stay equal for
     * results to arrive.
     */
    static String INSTALL_ACTION = "com.smartlife.appupdate.install.action";

    /**
     * Maps each session id to its success flag; the receiver writes it and the installing thread
     * reads it, so every access synchronizes on this map.
     */
    private static HashMap<Integer, Boolean> installStatus = new HashMap<Integer, Boolean>();
    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            XLog.i("mInstall"+"install result = " + intent.getAction());

            final Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            // A missing session id reads as 0; any status other than STATUS_SUCCESS, including a
            // request for user action, is stored as false.
            int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
            int sessionId = extras.getInt(PackageInstaller.EXTRA_SESSION_ID);
            String packageName = extras.getString(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME);
            synchronized (installStatus) {
                installStatus.put(sessionId, status == PackageInstaller.STATUS_SUCCESS);
            }

        }
    };


    private static void register() {
        IntentFilter intentFilter = new IntentFilter(INSTALL_ACTION);
        try {
            // Exported so the system installer can deliver the result to the application context;
            // registration failures are only printed.
            ContextCompat.registerReceiver(BaseApplication.baseApplication, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private static boolean hasInstallStatus(int sessionId) {
        synchronized (installStatus) {
            return installStatus.containsKey(sessionId);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Opens the installer UI and returns at once with no result; NEW_TASK allows a non-activity
     * context and the read grant lets the installer open the URI.
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Needs a FileProvider declared under the package name plus ".fileProvider" whose paths
        // cover the file.
        Uri contentUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileProvider",
                file);

        intent.setDataAndType(contentUri,
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns true only after the session reports STATUS_SUCCESS; I/O errors give false.
     */
    public static boolean install(String filePath, String packageName) {
        XLog.i("mInstall"+"install path = "+filePath);
        PackageManager pm = BaseApplication.baseApplication.getPackageManager();
        PackageInstaller packageInstaller = pm.getPackageInstaller();

        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(packageName);

        try {
            File file = new File(filePath);
            int sessionId = packageInstaller.createSession(params);
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            OutputStream out = null;
            FileInputStream in = null;
            try {
                // write package into the session, need io stream
                out = session.openWrite("app_session", 0, file.length());
                in = new FileInputStream(file);
                // Copies the APK in 100 KB chunks into a session stream sized to the file length.
                byte[] buffer = new byte[100 * 1024];
                int c;
                while ((c = in.read(buffer)) != -1) {
                    out.write(buffer, 0, c);
                }
                // fsync forces the written bytes to storage, and the streams are closed before
                // commit, which the session requires.
                session.fsync(out);
                in.close();
                out.close();
                // Registering before commit keeps a fast result from being missed. The session id
                // serves as request code so each session gets its own PendingIntent. The intent is
                // limited to this package and is mutable so the installer can add its status
                // extras.
                register();
                // commit
                session.commit(PendingIntent.getBroadcast(BaseApplication.baseApplication, sessionId,
                        new Intent(INSTALL_ACTION).setPackage(BaseApplication.baseApplication.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
            } catch (IOException e) {
                // On a write error the streams are closed, the session is abandoned and closed,
                // and the exception is rethrown to the outer catch, which returns false.
                closeQuietly(in);
                closeQuietly(out);
                session.abandon();
                session.close();
                throw e;
            }
            session.close();

            // 等待广播返回安装结果
            while (!hasInstallStatus(sessionId)) {
                // Polls every 100 ms until the receiver stores this session's result.
                SystemClock.sleep(100);
            }
            boolean isInstallSuccess;
            synchronized (installStatus) {
                isInstallSuccess = installStatus.get(sessionId);
            }
            XLog.i("mInstall"+ packageName + " install " + isInstallSuccess);
            // The APK is deleted only after a successful install; on failure the file stays.
            if (isInstallSuccess) {
                File temp = new File(filePath);
                try {
                    temp.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return isInstallSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

}
