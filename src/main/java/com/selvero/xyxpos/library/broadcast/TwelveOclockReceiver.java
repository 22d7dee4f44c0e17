/*
 * On a time tick at minute 0 of hour 0, 6, 12 or 18, fetches update data from the configured
 * download URL and checks it for this app. The response is parsed as an UpdateBean. The first
 * entry whose package name matches LibAppUtils.getAppName decides the outcome: either the local
 * download directory is cleared, or a DownloadReportBean carrying that entry is posted on
 * EventBus. The subscribe, error and complete callbacks do nothing, so a failed check waits for
 * the next matching tick.
 */
package com.selvero.xyxpos.library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.Constants;
import com.selvero.xyxpos.library.bean.DownloadReportBean;
import com.selvero.xyxpos.library.util.FileUtil;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import update.bean.UpdateBean;

/**
 * 文件描述：每天0、6、12、18点检查更新程序
 */
public class TwelveOclockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            if (hour == 12 || hour == 0 || hour == 6 || hour == 18) {
                if (minute != 0) {
                    return;
                }
                // Both subscribeOn and observeOn use Schedulers.io(), so parsing, deleting the
                // directory and posting the event all run off the main thread.
                CommonHttpUtil.downloadApk(ConfigUtil.getDownloadUrl()).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseStr) {
                        UpdateBean updateBean = JSONObject.parseObject(responseStr, UpdateBean.class);
                        List<UpdateBean.InfoListDTO> infoListDTOList = updateBean.getInfoList();
                        String localPackageName = LibAppUtils.getAppName(BaseApplication.baseApplication);
                        for (UpdateBean.InfoListDTO infoListDTO : infoListDTOList) {
                            if (TextUtils.equals(localPackageName, infoListDTO.getPackageName())) {
                                // The directory is cleared when the entry has no APK URL, or when
                                // the first element of checkNewVersion's result is false.
                                // Otherwise the entry is posted with the first argument 2.
                                if (TextUtils.isEmpty(infoListDTO.getApkUrl()) || !LibAppUtils.checkNewVersion(LibAppUtils.getAppVersionCode(), infoListDTO.getVersionName())[0]) {
                                    FileUtil.deleteFileDirectory(Constants.DEFAULT_DOWNLOAD_APK_DIR);
                                } else {
                                    EventBus.getDefault().post(new DownloadReportBean(2, infoListDTO));
                                }
                                // Stops at the first matching package, so later entries are
                                // ignored; when nothing matches, nothing happens.
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }


}
