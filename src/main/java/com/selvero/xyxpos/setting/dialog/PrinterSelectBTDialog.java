/*
 * Lists Bluetooth devices whose major class is imaging, lets the user pick one, pairs it if
 * needed, and reports it as a "<name>/<address>" string through OnSelectFeatureListener. show
 * registers the broadcast receiver and then starts a scan. Bonded devices are added first, and
 * discovered ones arrive through the receiver. bluetoothDeviceList is the list shown by the
 * adapter. Item taps set selectedBTDevice and selectBTFeature, which both the confirm button and
 * the bond-state branch of the receiver read. dismiss cancels discovery and unregisters the
 * receiver.
 */
package com.selvero.xyxpos.setting.dialog;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.BTPortAdapter;
import com.selvero.xyxpos.setting.callback.OnSelectFeatureListener;
import com.selvero.xyxpos.setting.databinding.DialogSelectBtPortBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PrinterSelectBTDialog extends BaseViewBindingDialog<DialogSelectBtPortBinding> implements View.OnClickListener {
    private OnSelectFeatureListener selectBTFeatureListener;
    private BluetoothAdapter bluetoothAdapter;
    private BTPortAdapter btPortAdapter;

    /**
     * This same instance is handed to BTPortAdapter, so it is changed in place and followed by
     * notifyDataSetChanged; it is never replaced once created.
     */
    private List<BluetoothDevice> bluetoothDeviceList;
    private BluetoothDevice selectedBTDevice;

    /**
     * Holds the "<name>/<address>" string of the chosen port. A value preset through
     * setSelectBTFeature only highlights a row. selectedBTDevice stays null until the user taps an
     * item, so confirm does nothing before that tap.
     */
    private String selectBTFeature;

    public PrinterSelectBTDialog(Context context, OnSelectFeatureListener selectFeatureListener) {
        super(context);
        this.selectBTFeatureListener = selectFeatureListener;
        initView();
    }

    /**
     * Takes effect only if called before the adapter is first created, since initAdapter applies
     * it only on creation.
     */
    public void setSelectBTFeature(String selectBTFeature) {
        this.selectBTFeature = selectBTFeature;
    }

    private void initView() {
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().rvBtList.setLayoutManager(new LinearLayoutManager(BaseApplication.baseApplication.getLastActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void show() {
        super.show();

        // The receiver is registered before scanning starts so that ACTION_FOUND results from
        // startDiscovery are not missed. Each show registers it again, and dismiss undoes it
        // through stopBluetoothScan.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        getContext().registerReceiver(scanBlueTooth, intentFilter);
        startBluetoothScan();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopBluetoothScan();
    }

    /**
     * Adds bonded devices ahead of any discovered ones. If the connect permission is missing, the
     * list stays empty. The adapter is created only when at least one bonded device exists.
     */
    private void addPairedDevice() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Set<BluetoothDevice> pairedDeviceSets = bluetoothAdapter.getBondedDevices();
        if (pairedDeviceSets.size() > 0) {
            for (BluetoothDevice bluetoothDevice : pairedDeviceSets) {
                if (isPrinter(bluetoothDevice)) {
                    bluetoothDeviceList.add(bluetoothDevice);
                }
            }
            initAdapter();
        }
    }

    /**
     * Any device in the imaging major class counts, and a device with no class is rejected.
     * Without the connect permission this always returns false, so nothing is listed.
     */
    private boolean isPrinter(BluetoothDevice device) {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        boolean isPrinter = false;
        if (bluetoothClass != null) {
            int major = bluetoothClass.getMajorDeviceClass();
            int deviceClass = bluetoothClass.getDeviceClass();

            if (major == BluetoothClass.Device.Major.IMAGING) {
                isPrinter = true;
            }
        }

        return isPrinter;
    }

    /**
     * While the list is empty no adapter is attached, so the RecyclerView stays blank until the
     * first matching device is found. Later calls only refresh the existing adapter.
     */
    private void initAdapter() {
        if (bluetoothDeviceList == null || bluetoothDeviceList.size() == 0) {
            return;
        }

        if (btPortAdapter == null) {
            btPortAdapter = new BTPortAdapter(bluetoothDeviceList);
            if(!TextUtils.isEmpty(selectBTFeature))
            {
                btPortAdapter.setSelectedBTPort(selectBTFeature);
            }
            getBinding().rvBtList.setAdapter(btPortAdapter);
            btPortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    BluetoothDevice device = btPortAdapter.getItem(position);
                    String portInfo = device.getName() + "/" + device.getAddress();
                    // A device whose "<name>/<address>" string DBUtil already reports as added is
                    // ignored, and the previous selection stays in place.
                    if (DBUtil.isAddedPrinter(portInfo)) {
                        return;
                    }
                    selectedBTDevice = device;
                    selectBTFeature = portInfo;
                    btPortAdapter.setSelectedBTPort(portInfo);
                    btPortAdapter.notifyDataSetChanged();
                }
            });
        } else {
            btPortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * enable() only starts turning the adapter on. The ACTION_STATE_CHANGED branch calls this
     * method again once the state reaches STATE_ON.
     */
    private void startBluetoothScan() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

        // If discovery is already running, nothing is reset and the current list is kept.
        if (!bluetoothAdapter.isDiscovering()) {
            if (bluetoothDeviceList == null) {
                bluetoothDeviceList = new ArrayList<>();
            }
            // Clearing and refreshing before re-adding prevents the rows from a previous scan or
            // show from lingering.
            bluetoothDeviceList.clear();
            if (btPortAdapter != null) {
                btPortAdapter.notifyDataSetChanged();
            }

            addPairedDevice();

            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * The receiver is unregistered before the permission check, so it is removed even when
     * cancelDiscovery is skipped.
     */
    private void stopBluetoothScan() {
        if (bluetoothAdapter != null) {
            getContext().unregisterReceiver(scanBlueTooth);
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            bluetoothAdapter.cancelDiscovery();
        }
    }

    private BroadcastReceiver scanBlueTooth = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (isPrinter(bluetoothDevice)) {
                    // The contains check skips a device that is already listed from the bonded set
                    // or from an earlier ACTION_FOUND. The adapter is refreshed either way.
                    if (!bluetoothDeviceList.contains(bluetoothDevice)) {
                        bluetoothDeviceList.add(bluetoothDevice);
                    }
                    initAdapter();
                }
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                // 无需处理
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                // 无需处理
            } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                // 无需处理
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // Only bond changes for the device chosen in the list matter. Devices are matched
                // by address, not by object identity.
                if(selectedBTDevice == null)
                {
                    return;
                }
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice == null) {
                    return;
                }
                if (!TextUtils.equals(selectedBTDevice.getAddress(), bluetoothDevice.getAddress())) {
                    return;
                }

                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                int state = bluetoothDevice.getBondState();
                // This completes the pairing started by the confirm button. The listener gets the
                // same "<name>/<address>" string as for a device that was already bonded.
                if (state == BluetoothDevice.BOND_BONDED) {
                    if (selectBTFeatureListener != null) {
                        selectBTFeatureListener.onSelectFeature(selectBTFeature);
                        dismiss();
                    }
                } else if (state == BluetoothDevice.BOND_NONE) {
                    Toaster.show(StringUtils.getString(R.string.setting_printer_bt_bonded_failed));
                }
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                // Restarts the scan once Bluetooth finishes turning on, for example after the
                // enable() call in startBluetoothScan.
                if (state == BluetoothAdapter.STATE_ON) {
                    startBluetoothScan();
                }
            }
        }
    };

    private void addDeviceToList(BluetoothDevice bluetoothDevice)
    {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        if(bluetoothClass != null)
        {
            int major = bluetoothClass.getMajorDeviceClass();
            if (major == BluetoothClass.Device.Major.IMAGING) {
                bluetoothDeviceList.add(bluetoothDevice);
                initAdapter();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.selvero.xyxpos.library.R.id.tv_judge_cancel) {
            dismiss();
        } else if (id == com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure) {
            // Confirm does nothing without a selected device. An unpaired device starts bonding,
            // and its result comes back through the receiver's bond-state branch. An already
            // bonded device is reported and closed at once, and a device still bonding gets no
            // action.
            if(selectedBTDevice != null)
            {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                int state = selectedBTDevice.getBondState();
                if (state == BluetoothDevice.BOND_NONE) {
                    selectedBTDevice.createBond();
                } else if (state == BluetoothDevice.BOND_BONDED) {
                    selectBTFeatureListener.onSelectFeature(selectBTFeature);
                    dismiss();
                }
            }
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float getHeight() {
        return 1;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 1;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }
}
