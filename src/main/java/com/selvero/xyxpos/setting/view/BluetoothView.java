/*
 * Shows nearby and bonded Bluetooth devices and lets the user bond with one or forget it. init
 * binds the RecyclerView to dataDevices and registers with BluetoothReceiver. Its callbacks for
 * enabled changes, scan hits, bond changes and disconnects edit savedDevices, searchedDevices and
 * dataDevices and notify the adapter row by row. The tag of toForgetConnect holds the device shown
 * in the top connected row, and both the bond handler and the forget dialog read and reset it.
 * While Bluetooth is on, a 10-second interval restarts the scan; destroy stops it, unregisters the
 * receiver and releases the helper.
 */
package com.selvero.xyxpos.setting.view;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.bluetooth.BlueToothSP;
import com.selvero.xyxpos.library.bluetooth.BlueToothUtil;
import com.selvero.xyxpos.library.bluetooth.BluetoothHelper;
import com.selvero.xyxpos.library.bluetooth.BluetoothReceiver;
import com.selvero.xyxpos.library.bluetooth.PackageBluetoothBean;
import com.selvero.xyxpos.library.dialog.LibTipDialog;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.PadBlueToothAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @funtion 连接蓝牙
 */

public class BluetoothView extends LinearLayout implements BluetoothReceiver.OnBluetoothListener, View.OnClickListener, ISettingView {
    /**
     * This is the same list instance the adapter renders, so every edit needs a matching notify
     * call.
     */
    private List<PackageBluetoothBean> dataDevices;
    /**
     * Bonded devices; onScan pins these to the top, and a device that starts bonding moves to the
     * front of this list.
     */
    private List<BluetoothDevice> savedDevices;
    /**
     * Devices already seen by scanning, used to drop repeat scan hits.
     */
    private List<BluetoothDevice> searchedDevices;
    private PadBlueToothAdapter adapter;
    private RecyclerView recyclerView;
    private LibTipDialog tipDialog;
    BluetoothHelper bluetoothHelper;
    private View chooseLayout;
    private View connectWifiLayout;
    private TextView tvBt;
    /**
     * Its tag also stores the device shown as connected, or null when none is.
     */
    private View toForgetConnect;
    private View bt_loading;
    Disposable subscription;

    public BluetoothView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dataDevices = new ArrayList<>();
        savedDevices = new ArrayList<>();
        searchedDevices = new ArrayList<>();

    }


    public BluetoothView(Context context) {
        this(context, null);
    }

    public BluetoothView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    public void init() {
        bluetoothHelper = new BluetoothHelper();
        tvBt = findViewById(R.id.tv_bt_name);
        toForgetConnect = findViewById(R.id.toForgetConnect);
        toForgetConnect.setOnClickListener(this);
        recyclerView = findViewById(R.id.btRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PadBlueToothAdapter(dataDevices, this);
        recyclerView.setAdapter(adapter);
        bt_loading = findViewById(R.id.bt_loading);
        connectWifiLayout = findViewById(R.id.connectWifiLayout);
        chooseLayout = findViewById(R.id.chooseLayout);
        chooseLayout.setVisibility(bluetoothHelper.isEnable() ? VISIBLE : GONE);
        updateBtSub();
        BluetoothReceiver.setOnBluetoothListener(this);
        BluetoothReceiver.register();
        initDatas();
        // Scanning starts here only if Bluetooth is already on; otherwise onEnabledChanged starts
        // it.
        if (bluetoothHelper.isEnable()) {
            bluetoothHelper.startScan();
            startScanInterval();
        }

    }


    /**
     * Rebuilds all lists: savedDevices from the bonded set, then the top row from the first bonded
     * device in STATE_CONNECTED. searchedDevices was just cleared, so on either path the rows stay
     * empty until onScan adds devices.
     */
    private void initDatas() {
        savedDevices.clear();
        searchedDevices.clear();
        dataDevices.clear();
        savedDevices.addAll(bluetoothHelper.getBondDevices());//系统已经配对好的
        if (bluetoothHelper.isEnable()) {
            connectWifiLayout.setVisibility(VISIBLE);
            for (int i = 0; i < savedDevices.size(); i++) {
                BluetoothDevice bluetoothDevice = this.savedDevices.get(i);
                int status = BlueToothUtil.getConnectionStatus(bluetoothDevice);
                // The first connected device fills the top row, and the return skips the reset
                // below.
                if (status == BluetoothGatt.STATE_CONNECTED//连接上
                ) {
                    tvBt.setText(bluetoothDevice.getName());
                    toForgetConnect.setTag(bluetoothDevice);
                    dataDevices.addAll(wrapDevices(searchedDevices, PackageBluetoothBean.STATUS_NONE));
                    adapter.setNewData(dataDevices);
                    return;
                }
            }
        }
        // Reached when Bluetooth is off or nothing is connected: the top row is hidden and its tag
        // cleared, so the forget button does nothing.
        connectWifiLayout.setVisibility(GONE);
        tvBt.setText("");
        toForgetConnect.setTag(null);
        dataDevices.addAll(wrapDevices(searchedDevices, PackageBluetoothBean.STATUS_NONE));
        adapter.setNewData(dataDevices);
    }

    public List<PackageBluetoothBean> wrapDevices(List<BluetoothDevice> datas, int status) {
        List<PackageBluetoothBean> list = new ArrayList<>();
        for (BluetoothDevice data : datas) {
            list.add(wrapDevice(data, status));
        }
        return list;
    }

    public PackageBluetoothBean wrapDevice(BluetoothDevice data, int status) {
        return new PackageBluetoothBean(status, data);
    }


    /**
     * The interval is disposed before the helper is set to null; the null check in its callback
     * covers a tick already running.
     */
    public void destroy() {
        cancelScanInterval();
        BluetoothReceiver.setOnBluetoothListener(null);
        BluetoothReceiver.unRegister();
        this.bt_loading.clearAnimation();
        bluetoothHelper.cancelScan();
        bluetoothHelper.onDestory();
        this.bluetoothHelper = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-syncs the spinner with the Bluetooth state each time the view is attached.
        updateBtSub();
    }

    private void updateBtSub() {
        if (bluetoothHelper.isEnable()) {
            AnimationUtil.startRotateAnimation(bt_loading, -1, null);
        } else {
            this.bt_loading.clearAnimation();
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // When turned on, this scans, rebuilds the lists and top row, and starts the periodic
        // restart. When turned off, it hides the top row and stops both the scan and the restart.
        if (enabled) {
            bluetoothHelper.startScan();
            dataDevices.clear();
            initDatas();
            adapter.setNewData(dataDevices);
            startScanInterval();
        } else {
            connectWifiLayout.setVisibility(GONE);
            bluetoothHelper.cancelScan();
            cancelScanInterval();
        }
        updateBtSub();
    }

    @Override
    public void onScan(BluetoothDevice device) {
        // Devices of unknown type, devices with no name, and devices already seen are dropped.
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
            return;
        }
        if (TextUtils.isEmpty(device.getName())) {
            return;
        }
        if (searchedDevices.contains(device)) {
            return;
        }
        searchedDevices.add(device);

        PackageBluetoothBean bluetoothBean = wrapDevice(device, PackageBluetoothBean.STATUS_NONE);
        // This uses PackageBluetoothBean's equals, so a device already listed, for example one
        // moved to the top by onBindChanged, is not added twice.
        if (dataDevices.contains(bluetoothBean)) {
            return;
        }
        // Bonded devices go to index 0 marked saved, and others are appended; with three rows, a
        // new unbonded device lands at index 3.
        if (savedDevices.contains(device)) {
            bluetoothBean.status = PackageBluetoothBean.STATUS_SAVED;
            dataDevices.add(0, bluetoothBean);
            adapter.notifyItemInserted(0);
        } else {
            dataDevices.add(bluetoothBean);
            adapter.notifyItemInserted(dataDevices.size() - 1);
        }
    }

    /**
     * Maps bond state to row status: BOND_BONDED gives connected and takes over the top row,
     * BOND_NONE gives none, and any other state, such as bonding, gives connecting.
     */
    @Override
    public synchronized void onBindChanged(int bondState, BluetoothDevice device) {
        boolean isTopBt = false;
        int status = PackageBluetoothBean.STATUS_NONE;
        if (bondState == BluetoothDevice.BOND_BONDED) {
            isTopBt = true;
        }

        if (isTopBt) {
            connectWifiLayout.setVisibility(VISIBLE);
            BluetoothDevice preDevice = (BluetoothDevice) toForgetConnect.getTag();
            // A repeat bonded event for the current top device changes nothing.
            if (preDevice != null && TextUtils.equals(preDevice.getAddress(), device.getAddress())) {
                return;
            }
            // The previous top device is disconnected and dropped from searchedDevices, so a later
            // scan can list it again.
            searchedDevices.remove(preDevice);
            bluetoothHelper.disconnect(preDevice);
            tvBt.setText(device.getName());
            toForgetConnect.setTag(device);
            if (!savedDevices.contains(device)) {
                this.savedDevices.add(device);
            }
        } else if (bondState == BluetoothDevice.BOND_NONE) {
            BluetoothDevice preDevice = (BluetoothDevice) toForgetConnect.getTag();
            // Unbonding the top device clears the top row and returns before any list row is
            // touched.
            if (preDevice != null && TextUtils.equals(preDevice.getAddress(), device.getAddress())) {
                searchedDevices.remove(preDevice);
                bluetoothHelper.disconnect(preDevice);
                toForgetConnect.setTag(null);
                connectWifiLayout.setVisibility(GONE);
                return;
            }
        }
        if (isTopBt) {
            status = PackageBluetoothBean.STATUS_CONNECTED;
        } else {
            if (bondState == BluetoothDevice.BOND_NONE) {
                status = PackageBluetoothBean.STATUS_NONE;
            } else {
                status = PackageBluetoothBean.STATUS_CONNECTING;
            }
        }
        PackageBluetoothBean deviceBean = wrapDevice(device, status);
        int searchIndex = dataDevices.indexOf(deviceBean);
        if (searchIndex == -1) {

        } else {

            // Bonded: the row is removed, since the device now shows in the top row.
            if (isTopBt) {
                dataDevices.remove(searchIndex);
                adapter.notifyItemRemoved(searchIndex);
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                dataDevices.get(searchIndex).status = status;
                adapter.notifyItemChanged(searchIndex);
            } else {
                // Bonding: the device moves to index 0 of both dataDevices and savedDevices, and
                // the second remove drops any further equal bean. A device at row 4 ends at row 0,
                // with rows 0 to 3 shifted down.
                dataDevices.remove(searchIndex);
                adapter.notifyItemRemoved(searchIndex);
                dataDevices.remove(deviceBean);
                savedDevices.remove(device);
                searchedDevices.remove(device);
                savedDevices.add(0, device);
                dataDevices.add(0, deviceBean);
                // This shallow copy holds the same bean objects, so status changes below reach the
                // adapter's rows.
                List<PackageBluetoothBean> old = new ArrayList<>(dataDevices);
                // Indexes old by savedDevices positions, stopping at the end of old.
                for (int i = 0; i < savedDevices.size() && i < old.size(); i++) {
                    PackageBluetoothBean bean = old.get(i);
                    if (bean.status == PackageBluetoothBean.STATUS_CONNECTED) {
                        // 2 is the connected value that onClick also checks; a bean marked
                        // connected whose device is no longer connected falls back to saved.
                        bean.status = BlueToothUtil.getConnectionStatus(bean.bluetoothDevice) == 2 ? PackageBluetoothBean.STATUS_CONNECTED : PackageBluetoothBean.STATUS_SAVED;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDisconnect(BluetoothDevice device) {
        // Marks the matching row saved and also refreshes the row after it, unless the changed row
        // is the last one.
        PackageBluetoothBean deviceBean = wrapDevice(device, PackageBluetoothBean.STATUS_SAVED);
        int searchIndex = dataDevices.indexOf(deviceBean);
        if (searchIndex == -1) {

        } else {
            dataDevices.get(searchIndex).status = PackageBluetoothBean.STATUS_SAVED;
            adapter.notifyItemChanged(searchIndex);
            if (searchIndex != dataDevices.size() - 1) {
                adapter.notifyItemChanged(searchIndex + 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Row tap: the device comes from the view's tag, and bonding is skipped while that device
        // is connected or connecting.
        if (v.getId() == R.id.blue_tooth_cons) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) v.getTag();
            int status = BlueToothUtil.getConnectionStatus(bluetoothDevice);
            if (status == 2//已连接
                    || status == 1//正在连接中
            ) {
                return;
            }
            bluetoothHelper.bindDevice(bluetoothDevice);
        } else if (v.getId() == R.id.toForgetConnect || v.getId() == R.id.toForget) {
            // A null tag, as after the top device was unbonded, does nothing.
            BluetoothDevice preDevice = (BluetoothDevice) v.getTag();
            if (preDevice == null) {
                return;
            }
            showUnBindDialog(preDevice);
        }
    }

    /**
     * One dialog is created lazily and reused; its action and device are updated on every call,
     * even when it is already showing, in which case show is skipped.
     */
    private void showUnBindDialog(BluetoothDevice prepareDeice) {
        if (tipDialog == null) {
            tipDialog = new LibTipDialog(getContext(), disconnectAction);
        } else {
            tipDialog.setAction(disconnectAction);
        }
        tipDialog.setObject(prepareDeice, getContext().getString(com.selvero.xyxpos.library.R.string.delete_device));
        if (tipDialog.isShowing()) {
            return;
        }
        tipDialog.show();
    }

    /**
     * Runs when the forget dialog confirms: it forgets the bond, clears the stored bound address
     * if it belongs to this device, drops the device from both lists and from its row, and
     * restarts scanning so it can reappear as unbonded.
     */
    Consumer<Object> disconnectAction = new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) o;
            bluetoothHelper.forgetDevice(bluetoothDevice);
            if (TextUtils.equals(BlueToothSP.getString("KEY_BLUETOOTH_BIND_ADDRESS"), bluetoothDevice.getAddress())) {
                BlueToothSP.putString("KEY_BLUETOOTH_BIND_ADDRESS", "");
            }
            savedDevices.remove(bluetoothDevice);
            searchedDevices.remove(bluetoothDevice);
            bluetoothHelper.startScan();
            PackageBluetoothBean deviceBean = wrapDevice(bluetoothDevice, PackageBluetoothBean.STATUS_NONE);
            int searchIndex = dataDevices.indexOf(deviceBean);
            if (searchIndex == -1) {

            } else {
                dataDevices.remove(searchIndex);
                adapter.notifyItemRemoved(searchIndex);
            }
        }
    };

    /**
     * Starts at most one repeating job, which cancels and restarts the scan every 10 seconds.
     * Observable.interval emits on RxJava's computation scheduler by default, so this runs off the
     * main thread.
     */
    private void startScanInterval() {
        if (subscription == null || subscription.isDisposed()) {
            subscription = Observable.interval(10, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {

                @Override
                public void accept(Long aLong) throws Exception {
                    if (bluetoothHelper == null) {
                        return;
                    }
                    bluetoothHelper.cancelScan();
                    bluetoothHelper.startScan();
                }
            });
        }
    }

    /**
     * Disposes a live subscription but keeps the reference, so startScanInterval sees it as
     * disposed and creates a new one.
     */
    private void cancelScanInterval() {
        if (subscription != null && !subscription.isDisposed()) {
            try {
                subscription.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
