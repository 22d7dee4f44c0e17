/*
 * Lists Bluetooth devices as radio rows labelled "name/address". A row is checked when that label
 * is already a saved printer or equals the caller's selectedBTPort. Saved printers are also locked
 * and drawn grey so they cannot be picked again.
 */
package com.selvero.xyxpos.setting.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class BTPortAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    private String selectedBTPort;

    public BTPortAdapter(List<BluetoothDevice> data) {
        super(R.layout.item_usb_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        // A device named P1 gives "P1/" followed by its address; a null name becomes the text
        // "null" through string concatenation.
        String port = item.getName() + "/" + item.getAddress();
        RadioButton radioButton = helper.getView(R.id.rb_usb_port);
        boolean isAdded = DBUtil.isAddedPrinter(port);
        // TextUtils.equals accepts a null selectedBTPort, so no unsaved row is checked before the
        // setter runs.
        radioButton.setChecked(isAdded || TextUtils.equals(selectedBTPort, port));
        radioButton.setClickable(!isAdded);
        radioButton.setButtonTintList(ColorStateList.valueOf(isAdded ? Color.GRAY : getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00)));
        helper.setTextColor(R.id.rb_usb_port, getContext().getColor(isAdded ? com.selvero.xyxpos.library.R.color.color_ff5d5d5d : com.selvero.xyxpos.library.R.color.color_ff5c00));
        helper.setText(R.id.rb_usb_port, port);
    }

    /**
     * Does not notify the adapter, so the caller must refresh the list for the new choice to show.
     */
    public void setSelectedBTPort(String selectedBTPort) {
        this.selectedBTPort = selectedBTPort;
    }
}
