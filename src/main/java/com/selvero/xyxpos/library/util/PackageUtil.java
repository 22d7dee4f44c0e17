/*
 * Provides package-level device operations for the running app. It can check whether a package is
 * installed and measure its storage. It can install an APK silently through a PackageInstaller
 * session, or hand the APK to a system installer activity. It can also uninstall, force-stop, kill
 * or reboot through shell commands run as child processes. The silent install commits a session
 * and then blocks, polling the shared installStatus map until the static receiver stores the
 * result broadcast for that session id. Several methods reach the system through
 * BaseApplication.baseApplication, so that application object must exist before they are called.
 */
package com.selvero.xyxpos.library.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.PendingIntent;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selvero.xyxpos.library.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class PackageUtil {
    /**
     * Action string for the install-result broadcast. The same value builds both the receiver's
     * filter and the Intent inside the PendingIntent passed to session.commit, so the two must
     * stay equal or results never arrive.
     */
    static String INSTALL_ACTION = "com.selvero.xyxpos.install.action";
    /**
     * Maps a PackageInstaller session id to whether that install succeeded. The receiver writes it
     * and install's polling loop reads it on another thread, so every access is synchronized on
     * the map itself.
     */
    static private HashMap<Integer,Boolean> installStatus = new HashMap<Integer,Boolean>();


    /**
     * Scans the full installed-package list in order and compares names with TextUtils.equals. A
     * null or empty list returns false, and a name that matches no entry returns false.
     */
    public static boolean isPackageInstalled(String packageName){
        PackageManager packageManager = BaseApplication.baseApplication.getPackageManager();
        List<PackageInfo> packInfos = packageManager.getInstalledPackages(0);
        if (packInfos!=null && !packInfos.isEmpty()){
            for (int i = 0; i < packInfos.size(); i++) {
                PackageInfo tempInfo = packInfos.get(i);
                if (TextUtils.equals(tempInfo.packageName,packageName)){
                    return  true;
                }
            }
        }
        return  false;
    }

    /**
     * Returns a PackageStats whose codeSize is the sum of app, cache and data bytes that
     * StorageStatsManager reports for the package's uid and storage volume. If the package is not
     * found or the query throws, the exception is printed and codeSize keeps its default, so the
     * caller still gets an object, never null.
     */
    public static PackageStats createPackageStats(Context ctx,String packageName){
        StorageStatsManager stm = (StorageStatsManager) ctx.getSystemService(Context.STORAGE_STATS_SERVICE);
        PackageStats sts = new PackageStats(packageName);
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(packageName,0);
            if (stm != null) {
                StorageStats ss = stm.queryStatsForUid(info.storageUuid, info.uid);
                // Example: 40 MB of app bytes, 5 MB of cache and 12 MB of data give a codeSize of
                // 57 MB. The other PackageStats fields are left unset.
                sts.codeSize = ss.getAppBytes() + ss.getCacheBytes() + ss.getDataBytes();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  sts;

    }



    /**
     * Receives the status broadcast that PackageInstaller sends through the PendingIntent built in
     * install, and records the outcome under that session id. A broadcast without extras is
     * ignored, so the waiting loop keeps polling.
     */
    static private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras==null){
                return;
            }
            int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
            int sessionID = extras.getInt(PackageInstaller.EXTRA_SESSION_ID);
            String packageName = extras.getString(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME);
            synchronized (installStatus) {
                // Any status other than STATUS_SUCCESS is stored as false, including
                // STATUS_PENDING_USER_ACTION.
                installStatus.put(sessionID,status==PackageInstaller.STATUS_SUCCESS);
            }
        }
    };

    /**
     * Registers the receiver for INSTALL_ACTION on the application context and is called by
     * install before each commit. Exported registration lets the installer, which runs in another
     * process, deliver the broadcast. A failure is only printed.
     */
    private static void register(){
        //建立意图过滤器
        IntentFilter intentFilter = new IntentFilter(INSTALL_ACTION);
        try {
            //注册广播接收器
            ContextCompat.registerReceiver(BaseApplication.baseApplication, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Installs the APK at path through a PackageInstaller session and returns true only if the
     * broadcast status was STATUS_SUCCESS. The caller's thread blocks until the result arrives.
     * The receiver runs on the main thread, so calling this from the main thread would never see
     * the result. An IOException while creating, writing or committing the session returns false.
     */
    public static  boolean install(String packageName, String path){

        PackageInstaller installer = BaseApplication.baseApplication.getPackageManager().getPackageInstaller();

        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(packageName);
        try {
            File apkFile = new File(path);

            int sessionId = installer.createSession(params);
            PackageInstaller.Session session = null;




            session = installer.openSession(sessionId);
            // apkFile.length() tells the session how many bytes to expect. The copy then moves the
            // file in 102400-byte chunks.
            try (OutputStream out = session.openWrite("app_session", 0, apkFile.length());
                 FileInputStream in = new FileInputStream(apkFile)) {
                int c;
                byte[] buffer = new byte[1024 * 100];
                while ((c = in.read(buffer)) != -1) {
                    out.write(buffer, 0, c);
                }

                // fsync forces the written bytes to storage before the stream closes and the
                // session is committed.
                session.fsync(out);
            } catch (IOException e) {
                // Closes the session so it is not left open, then rethrows to the outer catch,
                // which returns false.
                session.close();
                throw e;
            }
          // Registration comes before commit so that a receiver already exists when the result
          // broadcast is sent.
          register();


            Intent intent = new Intent(INSTALL_ACTION).setPackage(BaseApplication.baseApplication.getPackageName());
            // Using sessionId as the request code keeps the PendingIntents of separate installs
            // distinct. FLAG_MUTABLE lets the installer fill in the status extras the receiver
            // reads.
            PendingIntent pi = PendingIntent.getBroadcast(BaseApplication.baseApplication,sessionId, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(pi.getIntentSender());
            session.close();
            // 等待广播接收器回传安装结果
            while (true){
                synchronized (installStatus) {
                    if (installStatus.containsKey(sessionId)){
                        break;
                    }
                }
                SystemClock.sleep(100);
            }

            synchronized (installStatus) {
                // The loop above guarantees the key is present, so unboxing the stored Boolean
                // cannot hit null.
                return  installStatus.get(sessionId);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * Hands the APK to an activity that handles VIEW for the package-archive MIME type, so the
     * user confirms the install. The FileProvider authority used is the package name plus
     * ".fileprovider", which must match a provider the app declares. Nothing happens if the file
     * is missing or no activity can handle the intent.
     */
    public static void installApkFile(Context context, String filePath)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(filePath);
        if(file.exists()) //有些时候，file会不存在的哦
        {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //对目标应用临时授权该Uri所代表的文件
            Uri apkUri =
                    FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", file);
            intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,0);
            if (resInfoList.size() > 0) {   //存在有效的应用!--if there have one or more valid INSTALL application
                context.startActivity(intent);
            }
        }
    }


    /**
     * Runs pm uninstall as a child process and returns true only when it exits with code 0. A
     * launch failure, non-zero exit or interruption returns false. The finally block closes the
     * error stream and destroys the process whatever the outcome.
     */
    public static boolean unInstall(String pkgName){
        Process proc = null;
        InputStream is = null;
        try {
            proc = Runtime.getRuntime().exec("pm uninstall "+ pkgName);
            is = proc.getErrorStream();
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            System.out.println("<error></error>");
            int ret = proc.waitFor();
            if (ret == 0){
                return  true;
            }else {
                return  false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }finally {
            try {
                if (is!=null){
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (proc!=null){
                    proc.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs am force-stop for the package and waits for the process to finish. The exit code and
     * error output are not used, so callers get no indication of success.
     */
    public static void stopApp(String pkgName){

        Process proc = null;
        InputStream is = null;
        try {
            proc = Runtime.getRuntime().exec("am force-stop "+pkgName+" all\n");
            is = proc.getErrorStream();
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            int ret = proc.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (proc!=null){
                    proc.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs kill on the given pid and waits for it to finish. As with stopApp, the result is not
     * reported and exceptions are only printed.
     */
    public static void killPid(int pid){
        Process proc = null;
        InputStream is = null;
        try {
            proc = Runtime.getRuntime().exec("kill "+pid+" \n");
            is = proc.getErrorStream();
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            int ret = proc.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (proc!=null){
                    proc.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries daily usage stats for the past year and returns the package with the latest
     * last-used time, or null when no stats come back. Without usage-access permission the list is
     * empty and the result is null. Example: A last used at 1000 and B at 2000 give lastKey 2000,
     * so B is returned. Equal timestamps keep whichever entry was put last.
     */
    public static String getTopPackage(){
        UsageStatsManager sUsageStatsManager = (UsageStatsManager)BaseApplication.baseApplication.getSystemService(Context.USAGE_STATS_SERVICE);
        final long endTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR,-1);
        List<UsageStats> stats = sUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,calendar.getTimeInMillis(),endTime

        );
        if (stats != null) {
            SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
            for (UsageStats usageStats : stats) {
                mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if (mySortedMap != null && !mySortedMap.isEmpty()) {
                UsageStats usageStats = mySortedMap.get( mySortedMap.lastKey());
                    return  usageStats.getPackageName();
            }
        }
        return  null;
    }

    /**
     * Runs reboot as a child process and waits for it. Only an exception is reported, and only by
     * printing it.
     */
    public static void reStartPad(){

        Process proc = null;
        InputStream is = null;
        try {
            proc = Runtime.getRuntime().exec("reboot");
            is = proc.getErrorStream();
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            int ret = proc.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (proc!=null){
                    proc.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when a process marked IMPORTANCE_FOREGROUND has the same name as this app's
     * process, and false otherwise.
     */
    public static boolean isRunningForeground (Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        for(RunningAppProcessInfo appProcess : appProcessInfos){
            //前台程序--代表着用户接口focus的程序,即用户正在操作
            if(appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                if(appProcess.processName.equals (context.getApplicationInfo().processName)){
                    return true ;
                }
            }
        }
        return false ;
    }
}
