/*
 * Lists USB devices as radio buttons keyed by "productName/productId". A port already saved as a
 * printer shows checked, grey and unclickable. Otherwise it is checked only when its key equals
 * the selection the caller passed to setSelectedUSBPort.
 */
package com.selvero.xyxpos.setting.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class USBPortAdapter extends BaseQuickAdapter<UsbDevice, BaseViewHolder> {
    /**
     * Holds a key in the same name/id form built in convert; null matches no row.
     */
    private String selectedUSBPort;

    public USBPortAdapter(List<UsbDevice> list) {
        super(R.layout.item_usb_port, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsbDevice item) {
        // Plain string concatenation, so a device with product name Printer and id 1234 gives
        // "Printer/1234".
        String usbPort = item.getProductName() + "/" + item.getProductId();
        RadioButton radioButton = helper.getView(R.id.rb_usb_port);
        boolean match = DBUtil.isAddedPrinter(usbPort);
        radioButton.setChecked(match || TextUtils.equals(selectedUSBPort,usbPort));
        // Added printers cannot be clicked, which keeps their checked state fixed.
        radioButton.setClickable(!match);
        radioButton.setButtonTintList(ColorStateList.valueOf(match ? Color.GRAY : getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00)));
        helper.setTextColor(R.id.rb_usb_port, getContext().getColor(match ? com.selvero.xyxpos.library.R.color.color_ff5d5d5d : com.selvero.xyxpos.library.R.color.color_ff5c00));
        helper.setText(R.id.rb_usb_port,usbPort);
    }

    /**
     * Only stores the key; rows show the new selection after the caller refreshes the adapter.
     */
    public void setSelectedUSBPort(String selectedUSBPort) {
        this.selectedUSBPort = selectedUSBPort;
    }
}
