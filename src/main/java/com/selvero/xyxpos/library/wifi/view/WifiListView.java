/*
 * Shows scanned Wi-Fi access points in a vertical list and turns taps on them into connect, forget
 * or password-entry actions. init() must run first: it sets up the layout manager, activates
 * WifiCustomUtil and starts the first load. refreshWifiList() runs WifiCustomUtil's scan-result
 * Single on an IO thread and handles the result on the main thread. That result, like a list
 * pushed in through setNewAccessPointList(), is copied into accessPointList, which the adapter
 * shows. The owner hears about scan outcomes and password requests through OnWifiStateListener,
 * and onDestroy() cancels a pending load and shuts WifiCustomUtil down.
 */
package com.selvero.xyxpos.library.wifi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.dialog.ClearDialog;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.wifi.adapter.CustomWifiAdapter;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;
import com.selvero.xyxpos.library.wifi.util.WifiCustomUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WifiListView extends RecyclerView implements View.OnClickListener, ClearDialog.ClearDialogListener, View.OnLongClickListener {

    public static final String TAG = "WifiListView";

    private LinearLayoutManager linearLayoutManager;

    private CustomWifiAdapter mWifiAdapter;

    /**
     * One list instance, handed to the adapter by the first refreshAdapter(). Later loads clear
     * and refill it in place, so the adapter keeps seeing current data. It stays null until a
     * non-empty result arrives, or an empty one arrives while no listener is set.
     */
    private List<AccessPoint> accessPointList;


    /**
     * Subscription of the load in flight, kept so that a new refresh or onDestroy() can dispose it
     * and drop its result.
     */
    private Disposable disposableScanWifi;

    public WifiListView(@NonNull Context context) {
        this(context, null);
    }

    public WifiListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call once before use; the view is configured before the first load can attach an adapter.
     */
    public void init() {
        initView();
        WifiCustomUtil.getInstance().active();
        this.refreshWifiList();
    }

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never resize this view itself, so data updates
        // don't force a relayout of the parent.
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as soon as the
                // user starts dragging the list.
                if (newState == 1) {
                    InputMethodUtils.hideSoftInput(WifiListView.this);
                }
            }
        });
    }


    /**
     * False both before any load and after an empty one; true only with at least one point.
     */
    public boolean hasData() {
        return accessPointList != null && accessPointList.size() > 0;
    }

    private OnWifiStateListener mWifiStateListener;

    public void refreshWifiList() {

        // With Wi-Fi off nothing is loaded and no callback fires, so the owner gets neither
        // onScanSuccess nor onScanFailed.
        if (!WifiCustomUtil.getInstance().isWifiEnable()) {
            return;
        }

        // Cancels an earlier load that is still pending, so only the newest request delivers
        // results.
        if (disposableScanWifi != null && !disposableScanWifi.isDisposed()) {
            disposableScanWifi.dispose();
        }

        WifiCustomUtil.getInstance().getScanResults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AccessPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposableScanWifi = d;

                    }

                    @Override
                    public void onSuccess(List<AccessPoint> accessPoints) {

                        Log.i(TAG, "onSuccess: accessPoints = " + accessPoints.size());
                        // An empty result reports failure. With a listener set it also returns
                        // here and leaves the previous list and adapter untouched; without one,
                        // the list below is emptied.
                        if (accessPoints.size() == 0) {
                            if (mWifiStateListener != null) {
                                mWifiStateListener.onScanFailed();
                                return;
                            }
                        } else {
                            if (mWifiStateListener != null) {
                                mWifiStateListener.onScanSuccess();
                            }
                        }

                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this same instance.
                        if (accessPointList == null) {
                            accessPointList = new ArrayList<>();
                        } else {
                            accessPointList.clear();
                        }

                        accessPointList.addAll(accessPoints);
                        refreshAdapter();


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors only notify the listener; the shown list stays as it was.
                        Log.e(TAG, "onError: scan failed", e);
                        if (mWifiStateListener != null) {
                            mWifiStateListener.onScanFailed();
                        }
                    }
                });

    }


    /**
     * Takes a result obtained elsewhere and handles it like a successful refresh. Null or empty
     * input is ignored entirely, with no listener callback.
     */
    public void setNewAccessPointList(List<AccessPoint> accessPoints) {

        if (accessPoints == null || accessPoints.isEmpty()) {
            return;
        }

        Log.i("mWifi", "setNewAccessPointList: accessPoints = " + accessPoints.get(0).ssid);

        if (accessPoints.size() == 0) {
            if (mWifiStateListener != null) {
                mWifiStateListener.onScanFailed();
                return;
            }
        } else {
            if (mWifiStateListener != null) {
                mWifiStateListener.onScanSuccess();
            }
        }

        if (accessPointList == null) {
            accessPointList = new ArrayList<>();
        } else {
            accessPointList.clear();
        }

        accessPointList.addAll(accessPoints);
        refreshAdapter();

    }

    public void setOnWifiStateListener(OnWifiStateListener listener) {

        mWifiStateListener = listener;
    }

    private AccessPoint accessPointSelected;

    /**
     * Acts on accessPointSelected, which onClick sets just before. A saved point that isn't active
     * is connected directly, a saved active one opens the forget dialog, and an unsaved one asks
     * the listener for a password. Points whose network isn't enabled are ignored.
     */
    private void handleOnWifiItemClicked() {

        if (accessPointList == null) {
            return;
        }

        AccessPoint accessPoint = accessPointSelected;

        if (!accessPoint.isNetworkEnabled()) {
            return;
        }

        boolean isSaved = accessPoint.isSaved();
        boolean isActive = accessPoint.isActivated();
        if (isSaved) {

            if (!isActive) {
                //已经保存的直接连接
                WifiCustomUtil.getInstance().connectAccessPoint(accessPoint);
            } else {
                //已经连接或者保存过（是否连接过不知道）
                //清除wifi
                showRemoveWifiDialog(accessPoint);
            }

        } else {
            mWifiStateListener.onShowInputPassword(accessPoint);
        }
    }

    /**
     * Only asks WifiCustomUtil to scan; the list changes on a later refreshWifiList() or
     * setNewAccessPointList() call.
     */
    private void handleOnRefreshClicked() {
        //刷新
        WifiCustomUtil.getInstance().startScan();
    }

    /**
     * Unlike a tap, a long press acts only on saved, enabled points, and only by offering to
     * forget them.
     */
    private void handleOnWifiItemLongClicked(AccessPoint point) {
        if (point == null) {
            return;
        }

        if (!point.isNetworkEnabled()) {
            return;
        }

        if (point.isSaved()) {
            showRemoveWifiDialog(point);
        }
    }


    /**
     * Creates the dialog once and reuses it. Type and target are set before the isShowing check,
     * so a tap while the dialog is open swaps the point it will forget without showing it again.
     */
    private void showRemoveWifiDialog(AccessPoint point) {
        if (mClearDialog == null) {
            mClearDialog = new ClearDialog(getContext(), this);
        }
        mClearDialog.setType(ClearDialog.TYPE_FORGET_WIFI);
        mClearDialog.setNet(point);
        if (mClearDialog.isShowing()) {
            return;
        }
        mClearDialog.show();
    }


    private ClearDialog mClearDialog;

    /**
     * The first call builds the adapter over accessPointList, attaches it and wires the refresh
     * button in its empty layout to onClick. Later calls only make the existing adapter redraw the
     * refilled list.
     */
    private void refreshAdapter() {

        if (mWifiAdapter == null) {
            mWifiAdapter = new CustomWifiAdapter(accessPointList, this, this);
            this.setAdapter(mWifiAdapter);
            mWifiAdapter.setEmptyView(R.layout.view_empty_wifi);
            mWifiAdapter.getEmptyLayout().findViewById(R.id.tv_wifi_refresh).setOnClickListener(this);

        } else {
            mWifiAdapter.notifyDataSetChanged();

            mWifiAdapter.setNewData(accessPointList);

        }


    }

    /**
     * Handles clicks on rows and on the empty layout's refresh button; LibAppUtils.isFastClick()
     * drops rapid repeat taps. A row is ignored unless its tag is an AccessPoint.
     */
    @Override
    public void onClick(View v) {

        if (LibAppUtils.isFastClick()) {
            return;
        }

        int vid = v.getId();
        if (vid == R.id.main_wifi_content) {//wifi item
            Object tag = v.getTag();

            if (!(tag instanceof AccessPoint)) {
                return;
            }

            accessPointSelected = (AccessPoint) tag;
            handleOnWifiItemClicked();

        } else if (vid == R.id.tv_wifi_refresh) {
            handleOnRefreshClicked();
        }

    }

    public void connectWifi(AccessPoint accessPoint) {
        WifiCustomUtil.getInstance().connectAccessPoint(accessPoint);
    }

    /**
     * Linear search of the current list by exact SSID that skips null entries and returns the
     * first match or null. Lets callers swap a point they hold for the instance from the latest
     * load.
     */
    public AccessPoint getAccessPointBySSID(String ssid) {
        for (AccessPoint accessPoint : accessPointList) {
            if (accessPoint == null) {
                continue;
            }
            if (TextUtils.equals(accessPoint.ssid, ssid)) {
                return accessPoint;
            }
        }
        return null;
    }

    /**
     * Disposes the pending load first so no result reaches a torn-down view, then stops
     * WifiCustomUtil's refresh and shuts it down.
     */
    public void onDestroy() {

        if (disposableScanWifi != null && !disposableScanWifi.isDisposed()) {
            disposableScanWifi.dispose();
        }

        WifiCustomUtil.getInstance().stopRefreshScanResult();

        WifiCustomUtil.getInstance().onDestroy();

    }

    /**
     * Dismissing the forget dialog needs no action here.
     */
    @Override
    public void cancel() {

    }

    /**
     * Removes the saved network and shows the result.
     */
    @Override
    public void clear(AccessPoint model) {
        if (model == null) {
            return;
        }
        // The list is not reloaded after removal; only the toast reports the outcome.
        boolean isWifiRemoveSuccessful = WifiCustomUtil.getInstance().removeAccessPoint(model.ssid);

        Toaster.show(StringUtils.getString(isWifiRemoveSuccessful
                ? R.string.network_wifi_remove_successful : R.string.network_wifi_remove_failed));

    }

    /**
     * Returning true consumes the long press, so no normal click follows. The tag is cast
     * directly, so any row given this listener must carry an AccessPoint or null.
     */
    @Override
    public boolean onLongClick(View v) {

        AccessPoint accessPoint = (AccessPoint) v.getTag();
        handleOnWifiItemLongClicked(accessPoint);
        return true;

    }

    /**
     * Implemented by the owning screen. onScanSuccess and onScanFailed report each load's outcome,
     * and onShowInputPassword asks for a password for an unsaved point.
     */
    public interface OnWifiStateListener {

        void onScanSuccess();

        void onScanFailed();

        void onShowInputPassword(AccessPoint accessPoint);

    }


}
