/*
 * A terminal login screen that polls the server every five seconds with the device serial number
 * until it reports the device as activated. Activation stores the shop id and device type in the
 * application and in SpUtil, then branches on the type. POS and waiter terminals load their
 * employees into a looping horizontal carousel, where the centered or tapped entry is the chosen
 * employee. A password login then loads pay types and, for POS, the employee's clock-in record
 * before opening the main screen. KDS, AD, delivery and self-order terminals instead get a device
 * token and move on to their own screens without a password. The offline button rebuilds the store
 * configuration from the shop and employee data saved locally by the last employee load.
 */
package com.selvero.xyxpos.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.bean.BatteryChangeBean;
import com.selvero.xyxpos.library.bean.DeviceBean;
import com.selvero.xyxpos.library.bean.DownloadReportBean;
import com.selvero.xyxpos.library.bean.EnvironmentDes;
import com.selvero.xyxpos.library.bean.NetWorkRefreshBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.TestLoginBean;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.language.OnChangeLanguageEvent;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.push.PushServiceBinder;
import com.selvero.xyxpos.library.websocket.socket.WebSocketServiceBinder;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.throwsables.RequestFaildException;
import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.ScreensHotUtil;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.decoration.MyCustomItemDecoration;
import com.selvero.xyxpos.login.adapter.LoginSaveAdapter;
import com.selvero.xyxpos.login.databinding.ActivityLoginBinding;
import com.selvero.xyxpos.login.http.LoginHttpUtil;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

import helper.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick handles the login, settings, offline and reload buttons and dispatches on the view
 * id; the carousel and the long press on settings have their own listeners.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Snaps the carousel so one item rests at its middle; findSnapView on this helper is how the
     * centered employee is found.
     */
    private LinearSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the employees from the last successful load. The adapter is given this same list
     * object, so reloads clear and refill it rather than replace it.
     */
    private List<EmployeeInfoBean> loginBeanList = new ArrayList<>();
    /**
     * The chosen employee: first entry after loading, then the centered or tapped one. Supplies
     * the login user name and the offline employee.
     */
    private EmployeeInfoBean loginSaveBean;
    private LoginSaveAdapter loginSaveAdapter;
    /**
     * Taken from the activation reply, or read back from SpUtil in setActiveView and the offline
     * path; decides which requests and which main screen follow.
     */
    private int deviceType;
    private StoreConfigBean storeConfigBean;
    /**
     * Handle of the activation poll; disposed when activation is found, before a new poll starts,
     * and in onDestroy.
     */
    private Disposable activeDis;
    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    private DialogJudgeCommon forceLoginDialog, offlineDialog;
    private NetworkHelper networkHelper;
    /**
     * Stays empty when no serial number is available, and then the activation poll is not started.
     */
    private String deviceSn = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.baseApplication.initBatteryReceiver();
        // The cached store configuration can be null on a first run; setShopInfo then shows the
        // default shop image.
        storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        deviceSn = LibAppUtils.getSn();
        // The landscape background comes from this module's resources, the portrait one from the
        // library module.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getBinding().clLogin.setBackgroundResource(R.drawable.login_bg);
        } else {
            getBinding().clLogin.setBackgroundResource(com.selvero.xyxpos.library.R.drawable.bg_pro_login);
        }
        setInitView();
    }

    /**
     * Wires the buttons, builds the snapping carousel, starts the activation poll when a serial
     * exists and schedules the blurred backdrop.
     */
    private void setInitView() {
        setShopInfo();
        getBinding().tvLogin.setOnClickListener(this);
        getBinding().ivToSetting.setOnClickListener(this);
        getBinding().tvOffline.setOnClickListener(this);
        getBinding().tvReGetEmployee.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getBinding().wvHeader.setLayoutManager(layoutManager);
        // A long press opens the system settings with the navigation bar shown and the secondary
        // presentation hidden; onResume shows the presentation again. Returning false leaves the
        // long press unconsumed, so Android can still deliver the ordinary click on release.
        getBinding().ivToSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BaseApplication.hideNav(false);
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
                PresentationManagerSingleton.getInstance().hide();
                return false;
            }
        });
        getBinding().tvSn.setText(deviceSn);
        // The helper drives the network status icon; its lifecycle is forwarded from onResume,
        // onPause and onDestroy.
        networkHelper = new NetworkHelper(this, R.id.iv_net_work_status, false);
        snapHelper = new LinearSnapHelper();
        // After every scroll settles, setCenterView enlarges the snapped item and dims the others.
        snapHelper.attachToRecyclerView(getBinding().wvHeader);
        getBinding().wvHeader.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                setCenterView(recyclerView, newState);
            }
        });
        getBinding().wvHeader.addItemDecoration(new MyCustomItemDecoration((int) getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_40), (int) getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_40), 0, 0));
        getBinding().tvVersion.setText(LibAppUtils.getMachineInfo(this));
        // Without a serial number nothing is polled and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(deviceSn)) {
            getActiveStatus();
        }
        getBinding().tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the goods and package maps from the local database on a tap of the shop
                // name.
                CategoryAndGoodsUtil.getInstance().initGoodsAndPackageMapFromDB();
            }
        });
        if (TextUtils.equals("PROD", EnvironmentDes.STAGING.getCode()) || TextUtils.equals("PROD", EnvironmentDes.UAT.getCode())) {
            getBinding().etPassword.setText("TEST_PASSWORD_PLACEHOLDER");
        }
        // Runs after the rest of the view setup; the capture itself is delayed further inside.
        getBlurredDrawable();
    }

    /**
     * The blurred backdrop, kept so reJudgeLoginArea can apply it whenever the panel becomes
     * visible after the capture has finished.
     */
    private Drawable wrappedDrawable;

    /**
     * Waits 300 ms so the panel has its final size and screen position. It then screenshots the
     * screen, cuts out the panel's rectangle, blurs it with rounded corners and a dark overlay,
     * and keeps the result in wrappedDrawable.
     */
    private void getBlurredDrawable() {
        getBinding().llBlurredBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Screen x and y of the panel. A panel at (400, 120) measuring 600 by 500 is cut
                // from that rectangle of the screenshot.
                int[] location = new int[2];
                if (getBinding().llBlurredBack == null) {
                    return;
                }
                getBinding().llBlurredBack.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                int width = getBinding().llBlurredBack.getWidth();
                int height = getBinding().llBlurredBack.getHeight();
                Bitmap bit = ScreensHotUtil.capture();
                if (bit != null) {
                    // The crop uses screen coordinates, so it only lines up if the screenshot
                    // covers the whole screen from its top-left corner.
                    Bitmap cropped = Bitmap.createBitmap(bit, x, y, width, height);
                    Bitmap blurred = ScreensHotUtil.getRoundedBlurredBitmapWithOverlay(LoginActivity.this, cropped, com.selvero.xyxpos.library.R.dimen.dp_40, getResources().getColor(com.selvero.xyxpos.library.R.color.color_801e1e1e));
                    Drawable drawable = new BitmapDrawable(getResources(), blurred);
                    wrappedDrawable = DrawableCompat.wrap(drawable);
                    // Only the full screenshot is recycled; the cropped and blurred bitmaps stay
                    // alive through the drawable.
                    bit.recycle();
                    // If the panel is still hidden, getEmployeeList or setActiveView apply the
                    // backdrop later, when they show it.
                    if (getBinding().llBlurredBack.getVisibility() == View.VISIBLE) {
                        reJudgeLoginArea();
                    }
                }
            }
        }, 300L);
    }

    /**
     * Sets the backdrop at most once: it does nothing until the capture is done, or once the panel
     * already has a background.
     */
    private void reJudgeLoginArea() {
        if (wrappedDrawable != null && getBinding().llBlurredBack.getBackground() == null) {
            getBinding().llBlurredBack.setBackground(wrappedDrawable);
        }
    }

    /**
     * A null configuration only sets the default logo and leaves the shop name as laid out. Runs
     * again after a reload that does not leave the screen.
     */
    private void setShopInfo() {
        if (storeConfigBean == null) {
            GlideImageLoader.loadResImage(getBinding().ivShopHeader, com.selvero.xyxpos.library.R.drawable.ic_default_shop_image);
        } else {
            GlideImageLoader.loadImage(getBinding().ivShopHeader, storeConfigBean.getStoreAndEmployeeBean().getLogoImage(), com.selvero.xyxpos.library.R.drawable.ic_default_shop_image, null);
            getBinding().tvShopName.setText(storeConfigBean.getStoreAndEmployeeBean().getShopName());
        }
    }

    /**
     * The three logging helpers post to the UI thread, so callers on any thread may use them. For
     * example, the clock-in callback in getWorkTimeInfo runs on an io thread.
     */
    private void showLoginLogging(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoggingDialog(text);
            }
        });
    }

    private void changeLoginLogging(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeLoggingMessage(text);
            }
        });
    }

    private void dismissLoginLogging() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoggingMessage();
            }
        });
    }

    /**
     * EventBus delivery of a language change; the event's language value is passed to
     * switchLanguage as an index.
     */
    @Subscribe
    public void onEvent(OnChangeLanguageEvent event) {
        switchLanguage(event.languageType.getValue());
    }

    /**
     * The base class reports a locale index directly; both paths end in switchLanguage.
     */
    @Override
    public void onLanguageChange(int localeIndex) {
        switchLanguage(localeIndex);
    }

    /**
     * Loads the shop and its employees for the current deviceType. It updates the currency unit,
     * invoice logo, store configuration, local copy and carousel. With isGoPosHome true it also
     * opens the main screen for non-password terminal types. POS and waiter activation and the
     * reload button pass false; getLoginToken passes true.
     */
    private void getEmployeeList(boolean isGoPosHome) {
        showLoginLogging(StringUtils.getString(R.string.login_loading_employee_system));
        // Work runs on an io thread and the callbacks on the main thread, so the views can be
        // changed directly below.
        CommonHttpUtil.getStoreAndEmployeeInfoByType(deviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ShopAndEmployeeBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShopAndEmployeeBean> entity) throws Exception {
                        ShopAndEmployeeBean shopAndEmployeeBean = entity.getData();
                        // The field is null on a first run, so a fresh configuration is made to
                        // hold the result.
                        if (storeConfigBean == null) {
                            storeConfigBean = new StoreConfigBean();
                        }
                        // A currency given with a space keeps the part after it, so "HK $" splits
                        // into "HK" and "$" and "$" is used. A value without a space is used as it
                        // is. If a value with a space splits into only one part, its last
                        // character is used.
                        if (!TextUtils.isEmpty(shopAndEmployeeBean.getOriginCurrency())) {
                            String originCurrency = shopAndEmployeeBean.getOriginCurrency();
                            Log.i(TAG, "onSuccess: " + originCurrency);
                            if (originCurrency.contains(" ")) {
                                String[] split = originCurrency.split(" ");
                                if (split.length > 1) {
                                    originCurrency = split[1];
                                } else {
                                    originCurrency = String.valueOf(originCurrency.charAt(originCurrency.length() - 1));
                                }
                            }
                            BaseApplication.baseApplication.setCurrencyUnit(originCurrency);
                        }
                        // Checks the invoice logo on an io thread without waiting for it.
                        scheduleInvoiceLogo(shopAndEmployeeBean);

                        // The updated configuration becomes application-wide, and the shop record
                        // is also saved for offline mode.
                        storeConfigBean.setStoreAndEmployeeBean(shopAndEmployeeBean);
                        BaseApplication.baseApplication.setStoreConfigBean(storeConfigBean);
                        // Kept for the offline mode (tv_offline).
                        DBUtil.saveStoreEmployee(shopAndEmployeeBean);
                        // The list is refilled in place because the adapter holds this exact list.
                        loginBeanList.clear();
                        loginBeanList.addAll(shopAndEmployeeBean.getEmployeeInfos());
                        // The panel shows here even if the blur is still pending; reJudgeLoginArea
                        // adds the backdrop only when it exists.
                        getBinding().llBlurredBack.setVisibility(View.VISIBLE);
                        reJudgeLoginArea();
                        // A non-empty list is required before setLoginNameAdapter, which reads the
                        // first entry.
                        if (loginBeanList.size() > 0) {
                            getBinding().llLogin.setVisibility(View.VISIBLE);
                            getBinding().llNoEmployee.setVisibility(View.GONE);
                            setLoginNameAdapter();
                        } else {
                            getBinding().llLogin.setVisibility(View.GONE);
                            getBinding().llNoEmployee.setVisibility(View.VISIBLE);
                        }
                        dismissLoginLogging();
                        if (isGoPosHome) {
                            //跳转到首页中
                            Uri uri = null;
                            // KDS, AD and delivery terminals jump straight to their main screens.
                            // A self-order terminal first loads pay types, and getPayTypeList then
                            // opens the self-order screen. Any other type keeps a null uri.
                            if (deviceType == HttpMethodParams.Device.Value.Type.KDS) {
                                uri = RouterConfig.getKDSMainActivityUri();
                            } else if (deviceType == HttpMethodParams.Device.Value.Type.AD) {
                                uri = RouterConfig.getADMainActivityUri();
                            } else if (deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                                uri = RouterConfig.getDeliveryMainActivityUri();
                            } else if (deviceType == HttpMethodParams.Device.Value.Type.SELF_ORDER) { //自助点餐机
                                getPayTypeList(); //获取支付方式 先后顺序
                                return;
                            }
                            // Push and websocket services are bound and this screen is closed only
                            // when the jump reports success.
                            if (ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(),
                                    uri, null))) {
                                PushServiceBinder.bind();
                                WebSocketServiceBinder.bindService();
                                finish();
                            }
                        } else {
                            // Without navigation, the header is refreshed with the shop logo and
                            // name just received.
                            setShopInfo();
                        }
                    }

                    // After the default failure handling, the no-employee panel replaces the
                    // carousel so the reload button can be used.
                    @Override
                    protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                        super.onFailure(e, isCheckSuccess);
                        getBinding().llLogin.setVisibility(View.GONE);
                        getBinding().llNoEmployee.setVisibility(View.VISIBLE);
                        dismissLoginLogging();
                    }
                });
    }

    /**
     * Highlights the item the snap helper centered and records its employee as the selection. This
     * runs only when scrolling has stopped and there are more than five employees. With five or
     * fewer, the selection is the first employee set in setLoginNameAdapter or the one tapped.
     */
    private void setCenterView(RecyclerView recyclerView, int newState) {
        //判断当前RecyclerView是否在滚动
        if (loginBeanList.size() <= 5) {
            // The initial call posted from setLoginNameAdapter also returns here for short lists,
            // so they get no centered highlight from this method.
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //找到RecyclerView的正中心View
            int selectedPosition = -1;
            // selectedPosition stays -1 when nothing is snapped; then no visible item matches it
            // below and all are reset.
            View centerView = snapHelper.findSnapView(layoutManager);
            if (centerView != null) {
                selectedPosition = layoutManager.getPosition(centerView);
                // Adapter positions start at size times 1000, so the modulo maps them back into
                // the list. With 6 employees, position 6003 gives 6003 % 6 = 3, the fourth
                // employee.
                int real = selectedPosition % loginBeanList.size();
                loginSaveBean = loginBeanList.get(real);
                Log.i(TAG, "setCenterView: " + selectedPosition + "\t real = " + real + "\tname = " + loginSaveBean.getEmployeeName());
                // The holder exists only while the item is laid out; the centered one is scaled to
                // 1.24 with white text.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                if (viewHolder != null && viewHolder instanceof LoginSaveAdapter.ItemViewHolder) {
                    LoginSaveAdapter.ItemViewHolder selectedHolder = (LoginSaveAdapter.ItemViewHolder) viewHolder;
                    selectedHolder.imageView.setScaleX(1.24f);
                    selectedHolder.imageView.setScaleY(1.24f);
                    selectedHolder.tvEmployeeName.setScaleX(1.24f);
                    selectedHolder.tvEmployeeName.setScaleY(1.24f);
                    selectedHolder.tvEmployeeName.setTextColor(getResources().getColor(R.color.white));
                }
            }
            //           设置中心部分的效果
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();//找到第一个显示的和最后一个显示的位置
            // Every other visible item goes back to scale 1 with half-transparent white text, so
            // only the centered one stands out.
            for (int i = firstItemPosition; i <= lastPosition; i++) {
                if (i == selectedPosition) {
                    continue;
                }
                //                    找到这个RecyclerView的Item的ViewHolder
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder == null) {
                    continue;
                } else if (viewHolder instanceof LoginSaveAdapter.ItemViewHolder) {
                    LoginSaveAdapter.ItemViewHolder itemHolder = (LoginSaveAdapter.ItemViewHolder) viewHolder;
                    itemHolder.imageView.setScaleX(1f);
                    itemHolder.imageView.setScaleY(1f);
                    itemHolder.tvEmployeeName.setScaleX(1f);
                    itemHolder.tvEmployeeName.setScaleY(1f);
                    itemHolder.tvEmployeeName.setTextColor(getResources().getColor(com.selvero.xyxpos.library.R.color.white_trans_50_percent));
                }
            }
        }
    }

    /**
     * The adapter is created only once. Later employee reloads reuse it, together with the list it
     * holds, and tell it the list changed. The caller makes sure the list is not empty before get(0) is reached.
     */
    private void setLoginNameAdapter() {
        // The tap listener takes the employee from the view's tag and finds its index with
        // indexOf, which returns the first equal entry. It then marks that index and scrolls it to
        // the middle.
        if (loginSaveAdapter == null) {
            loginSaveAdapter = new LoginSaveAdapter(loginBeanList, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginSaveBean = (EmployeeInfoBean) view.getTag();
                    int position = loginBeanList.indexOf(loginSaveBean);
                    loginSaveAdapter.setSelectedPosition(position);
                    scrollToCenter(position);
                }
            });
            // The first employee is the selection until a tap or a settled scroll changes it.
            loginSaveAdapter.setSelectedPosition(0);
            loginSaveBean = loginBeanList.get(0);
            getBinding().wvHeader.setAdapter(loginSaveAdapter);
            // Starts far from position zero so the carousel can be scrolled both ways. With 6
            // employees it starts at 6000, which maps to index 0 under the modulo used in
            // setCenterView and scrollToCenter.
            getBinding().wvHeader.scrollToPosition(loginBeanList.size() * 1000);
            // Posted so the items are laid out before the center styling looks up their holders.
            getBinding().wvHeader.post(() -> setCenterView(getBinding().wvHeader, RecyclerView.SCROLL_STATE_IDLE));
        } else {
            // Reloads reuse the adapter; the shared list has already been refilled.
            loginSaveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns a list index into the same block-1000 adapter position, jumps near it, then measures
     * and scrolls it exactly to the middle. Styling follows 200 ms later.
     */
    private void scrollToCenter(final int position) {
        // With an empty list there is nothing to center.
        if (loginBeanList.size() <= 0) {
            return;
        }
        // With 6 employees and index 2, the target is adapter position 6002.
        final int realPosition = loginBeanList.size() * 1000 + position;
        if (layoutManager instanceof LinearLayoutManager) {
            // 计算RecyclerView中心位置
            int centerWidth = getBinding().wvHeader.getWidth() / 2;

            // 滚动目标Item到中心
            getBinding().wvHeader.scrollToPosition(realPosition); // 先滚动到目标位置附近
            // The offset is measured after a layout pass. With a 1000 px wide carousel the center
            // is 500. An item whose left edge is at 620 and width is 160 has its center at 700, so
            // it scrolls 200 px.
            getBinding().wvHeader.post(() -> {
                // 获取目标Item的View
                View targetView = layoutManager.findViewByPosition(realPosition);
                // If the item is still not laid out, nothing further happens and no restyling is
                // done.
                if (targetView != null) {
                    int itemCenterWidth = targetView.getWidth() / 2;
                    int innerScroll = targetView.getLeft() + itemCenterWidth - centerWidth;
                    // 精确滚动到中心位置
                    getBinding().wvHeader.scrollBy(innerScroll, 0);
                    getBinding().wvHeader.postDelayed(() -> setCenterView(getBinding().wvHeader, RecyclerView.SCROLL_STATE_IDLE), 200);
                }
            });
        }
    }

    /**
     * 轮询获取激活状态
     */
    private void getActiveStatus() {
        // A running poll is stopped first, so repeated network-refresh events never run two polls
        // at once.
        if (activeDis != null && !activeDis.isDisposed()) {
            activeDis.dispose();
        }
        // Fires at once and then every 5000 ms. Each tick sends its own request, so replies from
        // slow requests may overlap.
        Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored so the reply handler and onDestroy can stop the
                        // poll.
                        activeDis = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Asks the server for the initialization state of this serial number.
                        LoginHttpUtil.getDeviceInitStatus(deviceSn)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseObserver<DeviceBean>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<DeviceBean> entity) throws Exception {
                                        // A reply that arrives after polling has stopped is ignored.
                                        if (activeDis.isDisposed()) {
                                            // Keeps a late reply from repeating the activation
                                            // steps after the poll has stopped.
                                            return;
                                        }
                                        DeviceBean deviceBean = entity.getData();
                                        // No device data means not activated. Shop id and type are
                                        // reset to 0 so setActiveView shows the activation panel,
                                        // and polling continues.
                                        if (deviceBean == null) {
                                            SpUtil.getInstance().setShopId(0L);
                                            SpUtil.getInstance().setDeviceType(0);
                                            setActiveView();
                                            return;
                                        }
                                        //已激活 停止轮询
                                        activeDis.dispose();
                                        // Ids go into the application and the shop id and type
                                        // also into SpUtil, so setActiveView and the offline path
                                        // can read them back.
                                        BaseApplication.baseApplication.setAgentId(deviceBean.getAgentId());
                                        BaseApplication.baseApplication.setDeviceId(deviceBean.getId());
                                        long shopId = deviceBean.getShopId();
                                        SpUtil.getInstance().setShopId(shopId);
                                        BaseApplication.baseApplication.setShopId(shopId);
                                        deviceType = deviceBean.getDeviceType();
                                        SpUtil.getInstance().setDeviceType(deviceType);
                                        BaseApplication.baseApplication.setDeviceType(deviceType);
                                        // POS and waiter terminals log in with employee passwords,
                                        // so only the employee list is loaded here.
                                        if (deviceType == HttpMethodParams.Device.Value.Type.WAITER || deviceType == HttpMethodParams.Device.Value.Type.POS) { //老板版pos机型
                                            setActiveView();
                                            getEmployeeList(false);
                                        } else if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.AD
                                                || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY || deviceType == HttpMethodParams.Device.Value.Type.SELF_ORDER) {
                                            // KDS, AD, delivery and self-order terminals log in as
                                            // a device: getLoginToken, then getEmployeeList(true)
                                            // opens their screen. Other types are only stored.
                                            setActiveView();
                                            getLoginToken();
                                        }
                                        //老板版则需要提前获取商品列表数据
                                        if (deviceType == HttpMethodParams.Device.Value.Type.POS || deviceType == HttpMethodParams.Device.Value.Type.WAITER ||
                                                deviceType == HttpMethodParams.Device.Value.Type.SELF_ORDER) {
                                            // Goods maps are preloaded from the database for POS,
                                            // waiter and self-order terminals.
                                            CategoryAndGoodsUtil.getInstance().initGoodsAndPackageMapFromDB();
                                        }
                                    }

                                    // A failed request is dropped; the next tick asks again.
                                    @Override
                                    protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                                        //激活失败
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Fetches a device-level token without an employee password, stores it in the configuration
     * and the application, then loads employees and navigates.
     */
    private void getLoginToken() {
        LoginHttpUtil.deviceToken().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<TestLoginBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<TestLoginBean> entity) throws Exception {
                        // This local variable hides the field of the same name; the application's
                        // configuration is updated here.
                        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (storeConfigBean == null) {
                            storeConfigBean = new StoreConfigBean();
                        }
                        String accessToken = entity.getData().getAccess_token();
                        storeConfigBean.setAccessToken(accessToken);
                        BaseApplication.baseApplication.setStoreConfigBean(storeConfigBean);
                        BaseApplication.baseApplication.setAccessToken(accessToken);
                        getEmployeeList(true);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                        super.onFailure(e, isCheckSuccess);
                    }
                });
    }


    /**
     * Sets panel visibility from the shop id and type saved in SpUtil, read back into deviceType.
     * A shop id of 0 shows the blurred panel with activation content and hides the login area.
     * Otherwise the panel is hidden. POS and waiter show the employee area, KDS and delivery hide
     * both areas, and AD and self-order keep their current visibility.
     */
    private void setActiveView() {
        long shopId = SpUtil.getInstance().getShopId();
        deviceType = SpUtil.getInstance().getDeviceType();
        if (shopId != 0) {
            // getEmployeeList shows the panel again once the employee list arrives.
            getBinding().llBlurredBack.setVisibility(View.GONE);
            if (deviceType == HttpMethodParams.Device.Value.Type.POS || deviceType == HttpMethodParams.Device.Value.Type.WAITER) {
                getBinding().llEmployee.setVisibility(View.VISIBLE);
                getBinding().llActive.setVisibility(View.GONE);
            } else if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                getBinding().llEmployee.setVisibility(View.GONE);
                getBinding().llActive.setVisibility(View.GONE);
            }
        } else {
            getBinding().llBlurredBack.setVisibility(View.VISIBLE);
            reJudgeLoginArea();
            getBinding().llLogin.setVisibility(View.GONE);
            getBinding().llActive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops network monitoring and the activation poll; the login requests below are not tied
        // to this handle.
        super.onDestroy();
        networkHelper.onDestroy();
        if (activeDis != null && !activeDis.isDisposed()) {
            activeDis.dispose();
        }
    }

    /**
     * Battery events: with no battery the icon is hidden; otherwise it shows the last level and
     * charging state.
     */
    @Subscribe
    public void setBatteryImageResource(BatteryChangeBean batteryBean) {
        boolean batteryExist = batteryBean.isBatteryExist();
        getBinding().ivEnergyStatus.setVisibility(batteryExist ? View.VISIBLE : View.GONE);
        if (!batteryExist) {
            return;
        }
        getBinding().ivEnergyStatus.setProgress(batteryBean.getLastLevel());
        getBinding().ivEnergyStatus.setBattery(batteryBean.isBatteryCharging());
    }

    /**
     * Left empty so the base class's refresh dialog is not shown on this screen.
     */
    @Override
    public void showRefreshDialog() {
        //登录页不需要显示弹窗
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.tv_login) {
            // Login needs both the chosen employee's user name and a typed password.
            String userName = loginSaveBean.getUserName();
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(getBinding().etPassword.getText().toString())) {
                Toaster.show(com.selvero.xyxpos.library.R.string.app_login_info_empty);
                return;
            }
            startLogin(userName, false);
        } else if (vid == R.id.iv_to_setting) {
            // The flag tells the settings screen it was opened from login.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromLogin", true);
            ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), RouterConfig.getSettingActivityUri(), bundle));
        } else if (vid == R.id.tv_offline) {
            //缓存中存在数据时才能进入离线模式
            if (DBUtil.getStoreEmployee() == null || DBUtil.getStoreEmployee().size() == 0) {
                // Offline mode needs a shop record saved by an earlier employee load.
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_unlogin_offline));
                return;
            }
            // Only the first saved shop record is used.
            StoreConfigBean configBean = new StoreConfigBean();
            configBean.setStoreAndEmployeeBean(DBUtil.getStoreEmployee().get(0));
            // The main screen shows the employee: the one picked here, else the first stored one. A
            // shop stored without an employee of this terminal type leaves no one to work as.
            List<EmployeeInfoBean> storedEmployees = configBean.getStoreAndEmployeeBean().getEmployeeInfos();
            // Offline entry is refused when no employee was picked and the stored shop holds none.
            if (loginSaveBean == null && storedEmployees.isEmpty()) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_unlogin_offline));
                return;
            }
            configBean.setEmployeeInfoBean(loginSaveBean != null ? loginSaveBean : storedEmployees.get(0));
            BaseApplication.baseApplication.setStoreConfigBean(configBean);
            CategoryAndGoodsUtil.getInstance().initGoodsAndPackageMapFromDB();
            // Without network the activation poll never answered, so the type comes from the last one.
            deviceType = SpUtil.getInstance().getDeviceType();
            // The dialog asks for confirmation; only POS and waiter types go on to a main screen.
            showJudgeOffLineDialog();
        } else if (vid == R.id.tv_re_get_employee) {
            // Repeats the employee load without navigating, for the no-employee panel.
            getEmployeeList(false);
        }
    }

    /**
     * Sends the chosen user name, typed password, device type and serial, with the force flag. On
     * success the token and employee go into the configuration and the chain continues in
     * getPayTypeList. The loading dialog stays up, and only its message changes.
     */
    private void startLogin(String userName, boolean isForceLogin) {
        showLoginLogging(StringUtils.getString(R.string.login_loading_account_info));
        LoginHttpUtil.posLogin(userName, getBinding().etPassword.getText().toString(), deviceType, deviceSn, isForceLogin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<TestLoginBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<TestLoginBean> entity) throws Exception {
                        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (storeConfigBean == null) {
                            storeConfigBean = new StoreConfigBean();
                        }
                        String accessToken = entity.getData().getAccess_token();
                        storeConfigBean.setAccessToken(accessToken);
                        storeConfigBean.setEmployeeInfoBean(loginSaveBean);
                        BaseApplication.baseApplication.setStoreConfigBean(storeConfigBean);
                        BaseApplication.baseApplication.setAccessToken(accessToken);
                        getPayTypeList();
                        // The services are bound once the login token is stored, while pay types
                        // are still loading.
                        PushServiceBinder.bind();
                        WebSocketServiceBinder.bindService();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                        dismissLoginLogging();
                        // Code 409 asks the user whether to force the login. Other
                        // RequestFaildException codes and any other error get the default failure
                        // handling.
                        if (e instanceof RequestFaildException) {
                            // 409 is the code this client treats as a request to force the login;
                            // the dialog shows that choice.
                            if (((RequestFaildException) e).errorCode == 409) {
                                showForceLoginDialog();
                            } else {
                                super.onFailure(e, isCheckSuccess);
                            }
                        } else {
                            super.onFailure(e, isCheckSuccess);
                        }
                    }
                });
    }

    /**
     * Created once and reused. Confirming repeats the login with the force flag, using the
     * employee selected at that moment.
     */
    private void showForceLoginDialog() {
        if (forceLoginDialog == null) {
            forceLoginDialog = new DialogJudgeCommon(this, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean isEnsure) {
                    if (!isEnsure) {
                        return;
                    }
                    //强制登录
                    startLogin(loginSaveBean.getUserName(), true);
                }
            });
            forceLoginDialog.setMessageTitle(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_notice), StringUtils.getString(com.selvero.xyxpos.library.R.string.app_force_login_notice));
        }
        forceLoginDialog.show();
    }

    /**
     * Created once. Confirming opens the POS or waiter screen in offline mode; any other device
     * type does nothing.
     */
    private void showJudgeOffLineDialog() {
        if (offlineDialog == null) {
            offlineDialog = new DialogJudgeCommon(this, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean isEnsure) {
                    if (!isEnsure) {
                        return;
                    }
                    if (deviceType == HttpMethodParams.Device.Value.Type.POS) {
                        goPosMain(true);
                    } else if (deviceType == HttpMethodParams.Device.Value.Type.WAITER) {
                        goWaiterMain(true);
                    }
                }
            });
            offlineDialog.setMessageTitle(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_notice), StringUtils.getString(com.selvero.xyxpos.library.R.string.app_judge_in_offline));
        }
        offlineDialog.show();
    }

    /**
     * Loads the shop's pay types and keeps those with status 0 in server order. Each active entry
     * of type org_pay_gemAggregate is followed by two extra entries built from string resources.
     * So [A (0), org_pay_gemAggregate (0), B (1)] becomes A, the aggregate type, then the two
     * added ones.
     */
    private void getPayTypeList() {
        changeLoginLogging(StringUtils.getString(R.string.login_loading_payment_info));
        CommonHttpUtil.getPayTypeList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<PayTypeListBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PayTypeListBean>> entity) throws Exception {
                        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (storeConfigBean == null) {
                            storeConfigBean = new StoreConfigBean();
                        }
                        List<PayTypeListBean> data = entity.getData();
                        List<PayTypeListBean> payTypeListBeanList = new ArrayList<>();
                        for (PayTypeListBean payTypeListBean : data) {
                            if (payTypeListBean.getStatus() == 0) {
                                payTypeListBeanList.add(payTypeListBean);
                                if (TextUtils.equals(payTypeListBean.getPayConfType(), "org_pay_gemAggregate")) {
                                    payTypeListBeanList.add(new PayTypeListBean("org_pay_gemAggregate_wechat", StringUtils.getString(com.selvero.xyxpos.library.R.string.gem_wechat_pay_name)));
                                    payTypeListBeanList.add(new PayTypeListBean("org_pay_gemAggregate_ali", StringUtils.getString(com.selvero.xyxpos.library.R.string.gem_ali_pay_name)));
                                }
                            }
                        }
                        // If no pay type is active, the configuration keeps its earlier list.
                        if (payTypeListBeanList.size() > 0) {
                            storeConfigBean.setPayTypeListBeanList(payTypeListBeanList);
                        }
                        // POS goes on to the clock-in check, waiter and self-order open their
                        // screens, and other types stop here.
                        if (deviceType == HttpMethodParams.Device.Value.Type.POS) {
                            // The employee id comes from the employee stored by startLogin.
                            getWorkTimeInfo(storeConfigBean.getEmployeeInfoBean().getEmployeeId());
                        } else if (deviceType == HttpMethodParams.Device.Value.Type.WAITER) {
                            goWaiterMain(false);
                        } else if (deviceType == HttpMethodParams.Device.Value.Type.SELF_ORDER) {
                            goSelfOrderMain(false);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                        super.onFailure(e, isCheckSuccess);
                        dismissLoginLogging();
                    }
                });
    }

    /**
     * 查询上一次上下班时间
     */
    private void getWorkTimeInfo(long empId) {
        // Asks for the employee's last clock-in and records the current time as the login time
        // before either branch.
        changeLoginLogging(StringUtils.getString(R.string.login_loading_employee_system));
        LoginHttpUtil.getEmployeeWorkInfo(empId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> entity) throws Exception {

                        String loginTime = TimeUtils.getNowTimeString();
                        SpUtil.getInstance().setLoginTime(loginTime);
                        // An empty reply means no open record; the clock-in is created with this
                        // login time, which then also becomes the record time.
                        if (TextUtils.isEmpty(entity.getData())) { //先添加上班打卡记录，再进入首页
                            // Both scheduling calls use io, so this callback and goPosMain run off
                            // the main thread. dismissLoginLogging posts back to the UI thread.
                            LoginHttpUtil.addEmployeeWork(empId, loginTime).observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                                        @Override
                                        protected void onSuccess(BaseEntity<String> entity) throws Exception {
                                            SpUtil.getInstance().setEmployeeRecordTime(loginTime);
                                            goPosMain(false);
                                        }

                                        @Override
                                        protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                                            super.onFailure(e, isCheckSuccess);
                                            dismissLoginLogging();
                                        }
                                    });
                        } else {
                            // A non-empty reply is parsed as JSON. Its startTime becomes the
                            // record time; if the key is absent, the stored record time is left as
                            // it was.
                            JSONObject jsonObject = JSONObject.parseObject(entity.getData());
                            if (jsonObject.containsKey("startTime")) {
                                SpUtil.getInstance().setEmployeeRecordTime(jsonObject.getString("startTime"));
                            }
                            goPosMain(false);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isCheckSuccess) throws Exception {
                        super.onFailure(e, isCheckSuccess);
                        dismissLoginLogging();
                    }
                });
    }

    /**
     * Sets the application-wide offline flag, closes the loading dialog, starts the goods service,
     * opens the POS main screen and finishes. It finishes whatever the jump reports.
     * goSelfOrderMain and goWaiterMain work the same way with their own targets.
     */
    private void goPosMain(boolean isOffLine) {
        BaseApplication.baseApplication.isOffLineMode = isOffLine;
        dismissLoginLogging();
        //启动服务
        startGoodsService();
        ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(),
                RouterConfig.getPosMainActivityUri(), null));
        finish();
    }

    private void startGoodsService() {
        // 兼容 Android 8.0 及以上系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a service started while the app may be in the background must be
            // started as a foreground service.
            startForegroundService(new Intent(this, GoodsUpdateService.class));
        } else {
            startService(new Intent(this, GoodsUpdateService.class));
        }
    }

    /**
     * Same steps as goPosMain with the self-order entry screen as the target.
     */
    private void goSelfOrderMain(boolean isOffLine) {
        BaseApplication.baseApplication.isOffLineMode = isOffLine;
        dismissLoginLogging();
        //启动服务
        startGoodsService();
        ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(),
                RouterConfig.getSelfOrderChooseActivityUri(), null));
        finish();
    }

    /**
     * Same steps as goPosMain with the waiter main screen as the target.
     */
    private void goWaiterMain(boolean isOffLine) {
        BaseApplication.baseApplication.isOffLineMode = isOffLine;
        dismissLoginLogging();
        //启动服务
        startGoodsService();
        ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(),
                RouterConfig.getWaiterMainActivityUri(), null));
        finish();
    }


    @Subscribe
    public void onEvent(NetWorkRefreshBean netWorkRefreshBean) {
        // When the network comes back and a serial exists, polling restarts; getActiveStatus stops
        // any poll already running.
        if (BaseApplication.baseApplication.isNetEnabled) {
            if (!TextUtils.isEmpty(deviceSn))
                getActiveStatus();
        }
    }

    /**
     * 判断发票Logo文件是否存在
     */
    private boolean isInvoiceLogoFileExist(String filePath) {
        // An empty path counts as no file.
        if (TextUtils.isEmpty(filePath)) return false;
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 删除发票Logo文件
     */
    private void deleteInvoiceLogoFile(String filePath) {
        // The saved path is cleared only when a file actually existed and was deleted.
        if (isInvoiceLogoFileExist(filePath)) {
            new File(filePath).delete();
            SpUtil.getInstance().setInvoiceLogo("");
        }
    }

    /**
     * 发送下载事件
     */
    private void sendInvoiceLogoDownloadEvent(String downloadPath, String fileName) {
        // This only posts the URL and file name; the download is handled by a subscriber of
        // DownloadReportBean.
        EventBus.getDefault().post(new DownloadReportBean(4, downloadPath, fileName));
    }

    /**
     * 调度发票Logo下载任务
     */
    private void scheduleInvoiceLogo(ShopAndEmployeeBean employeeBean) {
        // Runs on an io thread, and the returned boolean is not used by the observer.
        Observable.fromCallable(() -> {
                    String spUrl = SpUtil.getInstance().getInvoiceLogo();
                    // If the server has no invoice logo, the local file and its saved path are
                    // removed.
                    if (TextUtils.isEmpty(employeeBean.getInvoiceLogo())) {
                        deleteInvoiceLogoFile(spUrl);
                        return true;
                    }

                    String downloadPath = employeeBean.getInvoiceLogo();
                    // The file name is the last path segment of the URL.
                    String[] split = downloadPath.split("/");

                    // A value without a slash, such as "logo.png", splits into one part and is
                    // skipped.
                    if (split.length <= 1) {
                        return false;
                    }

                    String fileName = split[split.length - 1];

                    // A download starts when nothing is saved, the saved path names another file,
                    // or the saved file is gone. With a saved ".../logo_1.png" and a new
                    // ".../logo_2.png", the old file is deleted and logo_2.png is requested.
                    if (TextUtils.isEmpty(spUrl) || !spUrl.contains(fileName) || !isInvoiceLogoFileExist(spUrl)) {

                        // An existing saved path that names another file is deleted before the new
                        // one is requested.
                        if (!TextUtils.isEmpty(spUrl) && !spUrl.contains(fileName)) {
                            deleteInvoiceLogoFile(spUrl);
                        }
                        sendInvoiceLogoDownloadEvent(downloadPath, fileName);
                    }

                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the check are only logged; the login flow does not wait for
                        // it.
                        Log.e(TAG, "处理发票Logo失败: " + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes network monitoring and shows the presentation again, including after the
        // long-press trip to system settings.
        networkHelper.onResume();
        PresentationManagerSingleton.getInstance().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Network monitoring is paused while the screen is not in front.
        networkHelper.onPause();
    }
}
