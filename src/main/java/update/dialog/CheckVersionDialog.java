/*
 * Shows a dialog that looks up this app in a remote update list, shows the newer version's name
 * and remarks, and then follows the download and install. show() resets the view to the check
 * panel. Depending on startViewStatus, it then either fetches the list or goes straight to update
 * info, which must already be set through setUpdateInfo. Tapping update posts a DownloadReportBean
 * on EventBus. Progress comes back as DownloadStyle events to showDownloadStyle, which switches
 * between the buttons, the progress bar and the install spinner. The constructor registers the
 * dialog with EventBus so those events arrive.
 */
package update.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.base.Constants;
import com.selvero.xyxpos.library.bean.DownloadReportBean;
import com.selvero.xyxpos.library.bean.DownloadStyle;
import com.selvero.xyxpos.library.databinding.LayoutDialogCheckversionBinding;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.library.util.FileUtil;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.PackageUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import update.bean.UpdateBean;

/**
 * 检查新版本
 */
public class CheckVersionDialog extends BaseViewBindingDialog<LayoutDialogCheckversionBinding> implements View.OnClickListener {
    /** 开始界面的条件 检查是否有新版本*/
    public static final int START_VIEW_STATUS_JUDGE_NEW = 0;
    /** 开始界面的条件 直接显示更新信息*/
    public static final int START_VIEW_STATUS_START_DOWNLOAD = 1;
    /** 更新信息*/
    private UpdateBean.InfoListDTO updateInfo;
    /** 开始界面的状态*/
    private int startViewStatus = START_VIEW_STATUS_JUDGE_NEW;

    private long lastClickTime = 0;

    /**
     * Wires the later, update and close buttons. The check panel llGetNew gets no listener here;
     * getUpdateStatus attaches one only after a check ends, so a retry is possible only then.
     */
    public CheckVersionDialog(Context context) {
        super(context);
        getBinding().later.setOnClickListener(this);
        getBinding().update.setOnClickListener(this);
        getBinding().ivCheckVersionClose.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * showView treats 1 as update info and any other value as the check panel, but show() starts a
     * fetch only for exactly START_VIEW_STATUS_JUDGE_NEW. A value such as 5 therefore shows the
     * check panel without checking.
     */
    public void setStartViewStatus(int startViewStatus) {
        this.startViewStatus = startViewStatus;
    }

    /**
     * Needed before show() when the start status is START_VIEW_STATUS_START_DOWNLOAD, because
     * showView reads the version name, remark and necessity flag from it.
     */
    public void setUpdateInfo(UpdateBean.InfoListDTO updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    protected float getWidth() {
        // The width and height come from dimension resources, so getDimension returns pixels
        // scaled for the device density.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_480);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_528);
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    /**
     * 不自动关闭
     */
    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    /**
     * Tapping update only posts a request carrying code 2 and the current updateInfo. Any later
     * view changes come from DownloadStyle events handled in showDownloadStyle.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.later) {//以后再说
            dismiss();
        } else if (id == R.id.update) {//下载更新
            //开始下载
            EventBus.getDefault().post(new DownloadReportBean(2, updateInfo));
        } else if (id == R.id.ll_get_new) {//点击检查新版本
            getUpdateStatus();
        } else if (id == R.id.iv_check_version_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The visibility reset runs after super.show(), so a dialog shown again after an earlier
        // session starts from the check panel with close visible.
        super.show();
        getBinding().llGetNew.setVisibility(View.VISIBLE);
        getBinding().rlUpdate.setVisibility(View.GONE);
        getBinding().ivCheckVersionClose.setVisibility(View.VISIBLE);
        showView(startViewStatus);
        if (startViewStatus == START_VIEW_STATUS_JUDGE_NEW) {
            //检查更新
            getUpdateStatus();
        }
    }

    /**
     * 下载进度刷新
     */
    @Subscribe
    public void showDownloadStyle(DownloadStyle reportBean) {
        // Codes handled are 3 start, 2 and 1 progress updates, 0 download failed, 6 downloaded, 5
        // installed and 4 install failed. Any other code changes nothing.
        if (reportBean.downloadType == 3) {//开始下载
            getBinding().buttomLinear.setVisibility(View.GONE);
            getBinding().sbProgress.setVisibility(View.VISIBLE);
            getBinding().sbProgress.setProgress(reportBean.progress);
        } else if (reportBean.downloadType == 2) {//下载中

            getBinding().sbProgress.setProgress(reportBean.progress);
        } else if (reportBean.downloadType == 1) {//正在确认中throughProgress
            getBinding().sbProgress.setProgress(reportBean.progress);
        } else if (reportBean.downloadType == 0) {//下载失败
            getBinding().buttomLinear.setVisibility(View.VISIBLE);
            getBinding().sbProgress.setVisibility(View.GONE);
        } else if (reportBean.downloadType == 6) {//下载成功
            getBinding().ivCheckVersionClose.setVisibility(View.VISIBLE);
            //不知道是命名拼错还是啥，命名为 install
            getBinding().llInstall.setVisibility(View.VISIBLE);
            // The ivCircle spinner keeps turning until code 5 or 4 stops it.
            AnimationUtil.startRotateAnimation(getBinding().ivCircle, -1,null);
        } else if (reportBean.downloadType == 5) {//安装成功

            getBinding().llInstall.setVisibility(View.GONE);

            AnimationUtil.stopAnimation(getBinding().ivCircle);
            //安装完成后再关机重启
            PackageUtil.reStartPad();
        } else if (reportBean.downloadType == 4) {//安装失败
            getBinding().llInstall.setVisibility(View.GONE);

            getBinding().ivCircle.getAnimation().cancel();
            AnimationUtil.stopAnimation(getBinding().ivCircle);
            // On install failure the button row returns and the progress bar hides, so update can
            // be tapped again.
            getBinding().buttomLinear.setVisibility(View.VISIBLE);
            getBinding().sbProgress.setVisibility(View.GONE);
        }

    }

    /**
     * 检查更新
     */
    private void getUpdateStatus() {
        // Removing the listener keeps taps on the check panel from starting a second request while
        // one is running. The no-update, no-match and error paths put it back.
        getBinding().llGetNew.setOnClickListener(null);
        //显示检查更新
        getBinding().tvCheckStatus.setText(StringUtils.getString(R.string.app_checking_new_version));
        AnimationUtil.startRotateAnimation(getBinding().ivChecking,-1,null);
        Log.i("mCheck","getDownloadUrl: url = " + ConfigUtil.getDownloadUrl());
        // The request runs on the io scheduler, and results arrive on the main thread because
        // every callback changes views.
        CommonHttpUtil.downloadApk(ConfigUtil.getDownloadUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // Only the first entry whose packageName equals this app's name is
                        // considered; the break stops the loop there.
                        UpdateBean updateBean = JSONObject.parseObject(value, UpdateBean.class);
                        List<UpdateBean.InfoListDTO> infoList = updateBean.getInfoList();
                        String appName = LibAppUtils.getAppName(BaseApplication.baseApplication);
                        boolean matched = false;
                        for (UpdateBean.InfoListDTO infoListDTO : infoList) {
                            if (TextUtils.equals(appName,infoListDTO.getPackageName())) {
                                matched = true;
                                // An update is offered only when the entry has a non-empty apkUrl
                                // and the first element of checkNewVersion's result is true for
                                // the installed version code against the entry's versionName.
                                if (!TextUtils.isEmpty(infoListDTO.getApkUrl())
                                        && LibAppUtils.checkNewVersion(LibAppUtils.getAppVersionCode(), infoListDTO.getVersionName())[0]) {
                                    //当前版本小于要更新的版本最新版本 则更新
                                    updateInfo = infoListDTO;
                                    //显示更新信息
                                    showView(START_VIEW_STATUS_START_DOWNLOAD);
                                } else {
                                    getBinding().tvCheckStatus.setText(StringUtils.getString(R.string.setting_lastest_version));
                                    getBinding().llGetNew.setOnClickListener(CheckVersionDialog.this);
                                    getBinding().ivCheckVersionClose.setVisibility(View.VISIBLE);
                                    AnimationUtil.stopAnimation(getBinding().ivChecking);
                                    // When the app is already up to date, the default APK download
                                    // directory is deleted.
                                    FileUtil.deleteFileDirectory(Constants.DEFAULT_DOWNLOAD_APK_DIR);
                                }
                                break;
                            }
                        }
                        // With no entry for this app, the same "latest version" state is shown,
                        // but the download directory is left in place.
                        if (!matched) {
                            getBinding().tvCheckStatus.setText(StringUtils.getString(R.string.setting_lastest_version));
                            getBinding().llGetNew.setOnClickListener(CheckVersionDialog.this);
                            getBinding().ivCheckVersionClose.setVisibility(View.VISIBLE);
                            AnimationUtil.stopAnimation(getBinding().ivChecking);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner stops, a failed message is shown, and the panel
                        // listener is restored so the user can tap to retry.
                        Log.i("mDownload","onError: " + e.getMessage());
                        AnimationUtil.stopAnimation(getBinding().ivChecking);
                        getBinding().llGetNew.setOnClickListener(CheckVersionDialog.this);
                        getBinding().tvCheckStatus.setText(StringUtils.getString(R.string.app_check_version_failed));
                        getBinding().ivCheckVersionClose.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Switches between the update panel for status 1 and the check panel for every other value.
     * The update branch reads updateInfo, so it needs a non-null value.
     */
    private void showView(int status) {
        //显示更新信息
        if (status == START_VIEW_STATUS_START_DOWNLOAD) {
            getBinding().llGetNew.setVisibility(View.GONE);
            getBinding().rlUpdate.setVisibility(View.VISIBLE);
            AnimationUtil.stopAnimation(getBinding().ivChecking);
            getBinding().checkNewVersionName.setText(updateInfo.getVersionName());
            getBinding().versionDetails.setText(updateInfo.getRemark());
            getBinding().buttomLinear.setVisibility(View.VISIBLE);
            getBinding().sbProgress.setVisibility(View.GONE);
            getBinding().llInstall.setVisibility(View.GONE);
            // Close is hidden while update info is showing. When isNecessaryUpdate is true, later
            // is hidden as well, leaving update as the only visible button in the row.
            getBinding().ivCheckVersionClose.setVisibility(View.GONE);
            //是否必须更新
            boolean necessaryUpdate = updateInfo.isNecessaryUpdate();
            getBinding().later.setVisibility(necessaryUpdate ? View.GONE : View.VISIBLE);

        } else {
            getBinding().llGetNew.setVisibility(View.VISIBLE);
            getBinding().rlUpdate.setVisibility(View.GONE);
            getBinding().ivCheckVersionClose.setVisibility(View.VISIBLE);
        }
    }

}
