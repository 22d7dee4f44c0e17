/*
 * Lets the user pick one attached USB printer and hands the choice to a listener as a
 * "productName/productId" string. The constructor wires the two buttons and the list layout. Each
 * show() rescans the devices through getPrinterList and then either builds the adapter and its tap
 * handler or refreshes the adapter's data. A tap records the device's feature string unless DBUtil
 * reports it as an added printer. The ensure button passes the current selection to the listener
 * and closes the dialog.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.setting.adapter.USBPortAdapter;
import com.selvero.xyxpos.setting.callback.OnSelectFeatureListener;
import com.selvero.xyxpos.setting.databinding.DialogSelectUsbPortBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PrinterSelectUSBPortDialog extends BaseViewBindingDialog<DialogSelectUsbPortBinding> implements View.OnClickListener {
    /**
     * Reassigned on every scan; after the first scan, new results reach the adapter by being
     * copied into its data list, not by replacing it.
     */
    private  List<UsbDevice> mUsbList = new ArrayList<>();
    private UsbManager mUsbManager ;
    private USBPortAdapter usbPortAdapter;
    private OnSelectFeatureListener selectUsbFeatureListener;
    /**
     * Holds the "productName/productId" of the chosen device; it stays null until
     * setSelectUsbFeature is called or a row is tapped.
     */
    private String selectUsbFeature;
    public PrinterSelectUSBPortDialog(Context context,OnSelectFeatureListener listener) {
        super(context);
        this.selectUsbFeatureListener = listener;
        initView();
    }

    /**
     * Takes effect as a highlight only if called before the first show(), because the adapter
     * reads it only when it is created; later calls change only the value sent on ensure.
     */
    public void setSelectUsbFeature(String selectUsbFeature) {
        this.selectUsbFeature = selectUsbFeature;
    }

    private void initView() {
        mUsbManager= (UsbManager) BaseApplication.baseApplication.getSystemService(Context.USB_SERVICE);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        // Rows are laid out in a vertical, non-reversed list attached to the last activity known
        // to the application.
        getBinding().rvUsbList.setLayoutManager(new LinearLayoutManager(BaseApplication.baseApplication.getLastActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void show() {
        super.show();
        // The scan runs after super.show(), so the list matches the devices attached each time the
        // dialog opens.
        initData();
    }

    private void initData() {
        mUsbList = getPrinterList();
        // On the first open the adapter and its tap handler are built once; on later opens that
        // instance is reused.
        if (usbPortAdapter == null) {
            usbPortAdapter = new USBPortAdapter(mUsbList);
            if (!TextUtils.isEmpty(selectUsbFeature)){
                usbPortAdapter.setSelectedUSBPort(selectUsbFeature);
            }
            getBinding().rvUsbList.setAdapter(usbPortAdapter);
            usbPortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    UsbDevice usbDevice = usbPortAdapter.getItem(position);
                    // For example, a device with product name "P58" and id 1234 gives "P58/1234";
                    // a null product name becomes the text "null".
                    String usbFeature = usbDevice.getProductName() + "/" + usbDevice.getProductId();
                    // Tapping a printer that is already saved does nothing, and the previous
                    // selection stays.
                    if (DBUtil.isAddedPrinter(usbFeature)) return;
                    selectUsbFeature = usbFeature;
                    usbPortAdapter.setSelectedUSBPort(usbFeature);
                    usbPortAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Clearing and refilling the adapter's own list keeps the instance the adapter was
            // built with, then redraws the rows.
            usbPortAdapter.getData().clear();
            usbPortAdapter.getData().addAll(mUsbList);
            usbPortAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 获取打印机的设备信息
     */
    public List<UsbDevice> getPrinterList() {
        HashMap<String, UsbDevice> deviceHashMap = mUsbManager.getDeviceList();
        List<UsbDevice> mPrintUsbDeviceList = new ArrayList<>();
        if (deviceHashMap != null) {
            Iterator<UsbDevice> iterator = deviceHashMap.values().iterator();
            while (iterator.hasNext()) {
                UsbDevice mUsbDevice = iterator.next();
                // Only the first interface is checked, so a device whose printer interface is not
                // at index 0 is left out.
                UsbInterface usbInterface = mUsbDevice.getInterface(0);
                if (usbInterface != null) {
                    int mInterFaceCls = usbInterface.getInterfaceClass();
                    // UsbConstants.USB_CLASS_PRINTER== 7
                    if (mInterFaceCls == UsbConstants.USB_CLASS_PRINTER) {
                        mPrintUsbDeviceList.add(mUsbDevice);
                        Log.d("mUsb", " usb class:" + mUsbDevice.getInterface(0).getInterfaceClass()
                                + " product:" + mUsbDevice.getProductName()
                                + " Manufacturer:" + mUsbDevice.getManufacturerName()
                                + " productId:" + mUsbDevice.getProductId()
                        );
                    }
                }
            }
        }

        return mPrintUsbDeviceList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_judge_cancel){
            dismiss();
        }else if (id==R.id.tv_judge_dialog_ensure){
            // If nothing was preset or tapped, null is passed to the listener.
            selectUsbFeatureListener.onSelectFeature(selectUsbFeature);
            dismiss();
        }

    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected float getWidth() {
        return 1f;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }
}
