/*
 * Carries out download requests posted on the EventBus: either an APK update, installed once
 * complete, or an invoice logo, whose stored path is saved in SpUtil. getDownloadCmd receives a
 * DownloadReportBean and starts a FileDownloader task with listener callbacks. The APK listener
 * reports each stage back on the EventBus as a DownloadStyle, while the logo listener only logs.
 * On Android 8.0 and later the service runs in the foreground for its whole life. It registers
 * with the EventBus in onCreate and unregisters in onDestroy.
 */
package com.selvero.xyxpos.library.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseService;
import com.selvero.xyxpos.library.base.Constants;
import com.selvero.xyxpos.library.bean.DownloadReportBean;
import com.selvero.xyxpos.library.bean.DownloadStyle;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.install.InstallUtilV30;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import update.bean.UpdateBean;

public class CommonDownloadService extends BaseService {

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // On API 26 and later a notification must name an existing channel, so the channel is
        // created before the foreground notification is built. Below 26 the service does not run
        // in the foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = "CHANNEL_ID_STRING";
            String CHANNEL_ONE_NAME = "APK";
            NotificationChannel notificationChannel = null;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build();
            // Puts the service in the foreground with notification id 1 and an empty notification.
            startForeground(1, notification);
        }

    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unregisters so that EventBus stops delivering requests to a destroyed service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the request.
     * downloadType 2 means an APK, which needs infoListDTO. Type 4 means a logo. Other types are
     * ignored.
     */
    @Subscribe
    public void getDownloadCmd(DownloadReportBean data) {
        if (data.downloadType == 2) {
            if (data.infoListDTO == null)
                return;
            startDownloadApk(data.infoListDTO);
        } else if (data.downloadType == 4) {
            startDownloadLogo(data.invoiceLogoName, data.invoiceLogoUrl);
        }
    }

    private void startDownloadLogo(String invoiceLogoName, String invoiceLogoUrl) {
        // The logo is stored under its own name in the logo directory. The download goes to the
        // same path plus ".tmp", for example "logo.png.tmp".
        String path = Constants.DEFAULT_DOWNLOAD_LOGO_DIR + invoiceLogoName;
        File logoFile = new File(path);
        String tmpPath = path + ".tmp";

        XLog.i("mDownloadService" + "startDownloadLogo: path = " + invoiceLogoUrl);
        FileDownloader.getImpl().create(invoiceLogoUrl).setPath(tmpPath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadLogo" + "pending: ");
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadLogo" + "connected: ");
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadLogo" + "progress: ");
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                XLog.i("startDownloadLogo" + "blockComplete: ");
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                XLog.i("startDownloadLogo" + "retry: ");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                XLog.i("startDownloadLogo" + "completed: ");
                // The old logo is deleted first, because the rename onto an existing file may
                // fail.
                if (logoFile.exists()) {
                    logoFile.delete();
                }
                // The new path is saved only when the temporary file was really moved into place.
                if (new File(tmpPath).renameTo(logoFile)) {
                    SpUtil.getInstance().setInvoiceLogo(path);
                }
            }


            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadApk" + "paused: ");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                XLog.i("startDownloadApk" + "error: ");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                XLog.i("startDownloadApk" + "warn: ");
            }

        }).start();
    }

    /**
     * Unlike the logo, the APK downloads straight to its final path. A later request then tells a
     * finished file from a partial one only by comparing its length with getFileSize.
     */
    private void startDownloadApk(UpdateBean.InfoListDTO infoListDTO) {
        String path = Constants.DEFAULT_DOWNLOAD_APK_DIR + infoListDTO.getApkName();
        File file = new File(path);
        if (file.exists()) {
            // a complete earlier download is installed directly, a partial one is discarded
            if (file.length() == infoListDTO.getFileSize()) {
                // A complete earlier download goes to install at once, and no DownloadStyle events
                // are posted for it.
                InstallUtilV30.install(BaseApplication.baseApplication, new File(path));
                return;
            }
            file.delete();
        }

        XLog.i("mDownloadService" +"startDownload: ");
        // The first DownloadStyle argument per stage is 3 for pending and retry, 2 for progress, 1
        // for blockComplete and completed, and 0 for error and warn. The second argument is the
        // percentage.
        FileDownloader.getImpl().create(infoListDTO.getApkUrl()).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadApk" +"pending: ");
                EventBus.getDefault().post(new DownloadStyle(3, 0));
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadApk" +"connected: ");
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Multiplying as a long keeps soFarBytes * 100 from overflowing int for files over
                // about 21 MB. Example: 5,120,000 of 20,480,000 bytes gives 25.
                int progress = (int) ((long)soFarBytes * 100 / totalBytes);
                XLog.i("startDownloadApk" +"progress: soFarBytes = " + soFarBytes + "\ttotalBytes = " + totalBytes + "\tprogress = " + progress);
                EventBus.getDefault().post(new DownloadStyle(2, progress));
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                XLog.i("startDownloadApk" +"blockComplete: ");
                // blockComplete and completed both post 1 with 100, so listeners can get that
                // state twice.
                EventBus.getDefault().post(new DownloadStyle(1, 100));
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                XLog.i("startDownloadApk" +"retry: ");
                EventBus.getDefault().post(new DownloadStyle(3, 0));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                EventBus.getDefault().post(new DownloadStyle(1, 100));
                // Installation starts only after the whole file is written.
                InstallUtilV30.install(BaseApplication.baseApplication, new File(path));
            }


            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                XLog.i("startDownloadApk" +"paused: ");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Errors and warnings both post 0 with 0. The error also logs the exception
                // message.
                EventBus.getDefault().post(new DownloadStyle(0, 0));
                XLog.i("startDownloadApk" +"error: " + e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                EventBus.getDefault().post(new DownloadStyle(0, 0));
                XLog.i("startDownloadApk" +"warn: ");
            }

        }).start();
    }
}
