/*
 * Base activity that sets up a title-less fullscreen window, inflates the subclass's view binding
 * from its generic type argument, and listens for EventBus events and CMDManager commands. Both
 * registrations happen in onCreate and are undone in onDestroy, so subclasses must call super in
 * both. isForeground is set in onResume and cleared in onPause, and the version-update and
 * goods-refresh dialogs only open while it is true. It also hides the soft keyboard on taps
 * outside the focused EditText, switches the app language and restarts, and keeps one shared text
 * dialog for progress messages.
 */
package com.selvero.xyxpos.library.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.DownloadReportBean;
import com.selvero.xyxpos.library.bean.LanguageBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.goods.refresh.CloseNoticeBean;
import com.selvero.xyxpos.library.bean.goods.refresh.EventCategoryRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.dialog.DialogJudgeRefreshGoods;
import com.selvero.xyxpos.library.dialog.LoggingDialog;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.util.NavigationBarUtil;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.hjq.language.MultiLanguages;

import java.util.Locale;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.bean.UpdateBean;
import update.dialog.CheckVersionDialog;

/**
 * @describe 项目中的基本Activity
 * 对Activity的生命周期做出了重构方便使用viewBinding
 */
public abstract class BaseActivity<VB extends ViewBinding> extends SupportActivity implements CMDManager.CMDCallback {

    /**
     * Set to null in onDestroy, so getBinding returns null once the activity is destroyed.
     */
    private VB binding; // viewBinding

    /**
     * Built from the runtime subclass name; a subclass named MainActivity gets the tag
     * "mMainActivity".
     */
    protected final String TAG = "m" + getClass().getSimpleName(); //tag
    protected boolean isForeground =false; // 当前是否前台显示

    private CheckVersionDialog checkVersionDialog;  //检查版本dialog
    private DialogJudgeRefreshGoods dialogJudgeRefresh; //刷新商品dialog


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // features must be requested before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //软键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //全屏显示（Android P以后启用刘海屏，显示异形屏，两边方角等屏幕不显示）
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28; short-edges mode lets the layout
        // extend into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);

        super.onCreate(savedInstanceState);
        // The binding class is taken from the subclass's generic type, so each subclass must
        // declare a concrete ViewBinding type argument.
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        setContentView(binding.getRoot());
        // This class has @Subscribe methods, so every subclass can register; this call and
        // addCallback below are paired with unregister and removeCallback in onDestroy.
        EventBus.getDefault().register(this);
        CMDManager.getInstance().addCallback(this);
        NavigationBarUtil.hideNavigationBar(getWindow());
    }


    /**
     * 获取到dp值
     */
    private void getDp() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // Pixel size divided by density and truncated; 1920 px wide at density 1.5 gives 1280 dp.
        int screenWdth = (int) (width / density);
        int screenHeight = (int) (height / density);
        XLog.i("宽度:" + width + " 高度:" + height + " 密度:" + density +
                " 密度DPI:" + densityDpi + "\r\n屏幕dp宽度：" + screenWdth + " 屏幕dp高度：" + screenHeight);
    }

    // viewB 对象
    public VB getBinding() {
        return binding;
    }

    public static void setNotFocusable(Window window) {
        // Flag and mask are the same value, so only the not-focusable bit is changed on the given
        // window.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again every time the window regains focus, for example
        // after a dialog closes.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets resources load in the language saved through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Below API 26 the secondary presentation is set up per activity on start and dismissed on
        // stop, keyed by the activity class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PresentationManagerSingleton.getInstance().initPresentationInLowerVersion(this, this.getClass());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PresentationManagerSingleton.getInstance().dismissAfterDestroy(this.getClass());
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus and CMDManager from keeping
        // references to a destroyed activity.
        EventBus.getDefault().unregister(this);
        CMDManager.getInstance().removeCallback(this);
        binding=null;
        super.onDestroy();
    }

    /**
     * 更新弹框
     * @param bean
     */
    private void showVersionDialog(UpdateBean.InfoListDTO bean) {
        if (checkVersionDialog == null) {
            // Built once on the application's last activity rather than necessarily this one, then
            // reused for later updates.
            checkVersionDialog = new CheckVersionDialog(BaseApplication.baseApplication.getLastActivity());
        }
        checkVersionDialog.setStartViewStatus(1);
        checkVersionDialog.setUpdateInfo(bean);
        checkVersionDialog.show();
    }

    //region 输入框与隐藏导航栏 焦点事件

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, and the event is always passed to super so the
        // touch still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
                //软键盘隐藏再隐藏一次菜单栏载显示这可以有效的整个问题
                hideNavigationBar(getWindow());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets only the sticky and hide-navigation flags, replacing the fuller set applied in
     * onWindowFocusChanged until focus changes again.
     */
    public static void hideNavigationBar(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * @param v
     * @param event
     * @return
     * @desc 判断是否需要隐藏软键盘
     */
    private boolean isHideInput(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch lands outside its bounds; a
        // null view is not an EditText, so v is non-null when the caller hides input.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so the edges count as outside; for an EditText at left
            // 100, top 200, 300x50, a touch at (150, 225) keeps the keyboard, while one at (150,
            // 250) hides it.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * @param token
     * @desc 隐藏软键盘
     */
    private void HideSoftInput(IBinder token) {
        // A view not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //endregion


    //region  多语言切换


    /**
     * @param language 多语言类型
     * @desc 根据多语言类型切换app语言
     */
    public void switchLanguage(int language) {
        // The language type is saved even if setAppLanguage reports failure, but the restart
        // happens only on success.
        boolean success = MultiLanguages.setAppLanguage(BaseApplication.baseApplication, getLanguageLocale(language));
        SpUtil.getInstance().setLanguageType(language);
        Log.i(TAG, "switchLanguage: " + success);
        if (success) restartAfterChangeLanguage();
    }

    /**
     * @param languageType 多语言的类型
     * @return Locale
     * @desc 获取某种语言的配置
     */
    public Locale getLanguageLocale(int languageType) {
        // Unmatched language types fall through to English; French is the only non-Chinese choice
        // that carries a country (France).
        Locale locale = Locale.ENGLISH;
        if (languageType == LanType.LANGUAGE_EN.getValue()) {
            locale = Locale.ENGLISH;
        } else if (languageType == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue()) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (languageType == LanType.LANGUAGE_CHINESE_TRADITIONAL.getValue()) {  //繁体中文
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (languageType == LanType.LANGUAGE_ES.getValue()) { //西班牙
            locale = new Locale("es");
        } else if (languageType == LanType.LANGUAGE_IN.getValue()) {  // 印尼语
            locale = new Locale("in");
        } else if (languageType == LanType.LANGUAGE_RU.getValue()) {  // 俄语
            locale = new Locale("ru");
        } else if (languageType == LanType.LANGUAGE_FR.getValue()) { // 法语
            locale = Locale.FRANCE;
        } else if (languageType == LanType.LANGUAGE_TH.getValue()) { // 泰语
            locale = new Locale("th");
        } else if (languageType == LanType.LANGUAGE_ARABIC.getValue()) { // 阿拉伯语
            locale = new Locale("ar");
        }
        return locale;
    }


    /**
     * 更换完语言后重新启动当前页面
     */
    public void restartAfterChangeLanguage() {
        // The same intent is restarted with NEW_TASK and CLEAR_TASK, which clears the whole task
        // so every screen is rebuilt with the new locale; overridePendingTransition(0, 0)
        // suppresses the exit animation.
        finish();
        overridePendingTransition(0, 0);
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    //endregion


    //region eventBus相关实现


    @Override
    protected void onResume() {
        super.onResume();
        // This flag gates the update dialog and the goods-refresh dialog, so only the resumed
        // activity shows them.
        isForeground =true;
        BaseApplication.hideNav(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground=false;
    }

    /**
     * 接收到通知 发现新版本
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewVersion(DownloadReportBean bean) {
        Log.i("mCheck", "getNewVersion: " );
        // Every live BaseActivity receives this event, so the foreground check keeps the dialog to
        // the visible one; devices of type VERSION_SCV never show it.
        if (!isForeground || BaseApplication.baseApplication.getDeviceType() == BaseConfig.VERSION_SCV) {
            return;
        }
        // Only downloadType 3 with non-null info opens the dialog; any other type is ignored here.
        if (bean.downloadType == 3) {

                if(bean.infoListDTO==null){
                    return;
                }
                Log.i("mCheck", "showVersionDialog: ");
                showVersionDialog(bean.infoListDTO);
        }
    }

    @Override
    public void onReceiveCMD(CMDBean cmd) {
        // Both the type "goods" and the command "goodsRefresh" must match; TextUtils.equals treats
        // nulls as unequal to these strings.
        if (TextUtils.equals(cmd.getType(), "goods") && TextUtils.equals(cmd.getCmd(), "goodsRefresh")) {
            showRefreshDialog();
        }
    }

    /**
     * A category-refresh event leads to the same prompt as the goods refresh command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsRefresh(EventCategoryRefresh event) {
        showRefreshDialog();
    }

    public void showRefreshDialog() {
        if (!isForeground) return;
        //pos 机 立马刷下
        int deviceType = BaseApplication.baseApplication.getDeviceType();
        // Only the GTV_ID, DUV and self-order device types get the prompt; every other type
        // returns here.
        if (!(deviceType == BaseConfig.VERSION_GTV_ID || deviceType == BaseConfig.VERSION_DUV||deviceType == HttpMethodParams.Device.Value.Type.SELF_ORDER)) {
            return;
        }
        // Created once per activity and reused; on confirm it shows the progress dialog and posts
        // a full goods refresh, and the progress dialog is closed when a CloseNoticeBean arrives.
        if (dialogJudgeRefresh == null) {
            dialogJudgeRefresh = new DialogJudgeRefreshGoods(this, new DialogJudgeRefreshGoods.onJudgeListener() {
                @Override
                public void ensure(boolean isMustRight) {
                    showLoggingDialog(StringUtils.getString(R.string.app_updating_goods));
                    //商品更新
                    EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL));
                }
            });
        }
        dialogJudgeRefresh.show();
    }

    /**
     * No thread mode is given, so this runs on the thread that posts the CloseNoticeBean.
     */
    @Subscribe
    public void closeNotice(CloseNoticeBean bean) {
        dismissLoggingMessage();
    }

    private LoggingDialog loggingDialog;

    /**
     * 隐藏文字提示
     */
    public void dismissLoggingMessage() {
        // Does nothing if the dialog was never created or is already hidden; the instance is kept
        // for reuse by the show and change methods.
        if (loggingDialog != null && loggingDialog.isShowing()) {
            loggingDialog.dismiss();
        }
    }

    /**
     * 改变弹框文字
     *
     * @param text
     */
    public void changeLoggingMessage(String text) {
        // A new dialog is built on this activity and shown. An existing dialog that is hidden
        // keeps its old text and stays hidden.
        if (loggingDialog == null) {
            loggingDialog = new LoggingDialog(this);
            loggingDialog.setText(text);
            loggingDialog.show();
        } else if (loggingDialog.isShowing()) {
            loggingDialog.setText(text);
        }
    }

    /**
     * 显示文字提示
     *
     * @param text
     */
    public void showLoggingDialog(String text) {
        // Shares the same loggingDialog field with changeLoggingMessage, so whichever runs first
        // creates it.
        if (loggingDialog == null) {
            loggingDialog = new LoggingDialog(this);
        }
        loggingDialog.setText(text);
        loggingDialog.show();
    }

    //endregion
    @Subscribe
    public void getData(LanguageBean bean) {

    }

}
