/*
 * Renders printer cards from PrinterDeviceBean items. An item with id -1 becomes an add card with
 * its details hidden. Other items get a background chosen by device type, action tags, an on/off
 * switch, paper width, a name and a connection icon. Flipping the switch saves the bean through
 * DBUtil, hands it to PrintUtil and redraws the row. Every card's detail area shares one click
 * listener and carries its bean as the tag.
 */
package com.selvero.xyxpos.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.MultipleTextViewGroup;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class PrinterAdapter extends BaseQuickAdapter<PrinterDeviceBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public PrinterAdapter(List<PrinterDeviceBean> data, View.OnClickListener listener) {
        super(R.layout.item_printer_device, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrinterDeviceBean item) {
        // Looked up in the data list by item and captured for the switch callback, so it reflects
        // the position at bind time.
        int position = getItemPosition(item);
        View view = helper.getView(R.id.rl_device_detail);
        view.setOnClickListener(onClickListener);
        view.setTag(item);
        // An id of -1 marks the placeholder entry for adding a printer.
        if (item.getId() == -1) {
            view.setBackground(getContext().getResources().getDrawable(R.drawable.bg_printer_add));
            helper.getView(R.id.ll_detail).setVisibility(View.GONE);
            helper.getView(R.id.iv_printer_device_add).setVisibility(View.VISIBLE);
        } else {
            // Device types other than 1 and 2 set no background, leaving whatever a recycled view
            // last had.
            if (item.getDeviceType() == 1)
                view.setBackground(getContext().getResources().getDrawable(R.drawable.bg_printer_receipt));
            else if (item.getDeviceType() == 2)
                view.setBackground(getContext().getResources().getDrawable(R.drawable.bg_printer_label));
            helper.getView(R.id.ll_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_printer_device_add).setVisibility(View.GONE);
            // Action tags appear only when the stored device type is 2. A value like "a,b" gives
            // two tags; a null or empty value leaves the group empty.
            MultipleTextViewGroup actionGroup = helper.getView(R.id.multi_actions);
            // Cleared first so a recycled card shows no leftover tags when this printer has none
            // or the device check fails.
            actionGroup.setTextViews(new String[0]);
            if (SpUtil.getInstance().getDeviceType() == HttpMethodParams.Device.Value.Type.POS) {
                String printerActions = item.getPrinterActions();
                if (!TextUtils.isEmpty(printerActions)) {
                    String[] actions = printerActions.split(",");
                    actionGroup.setTextViews(actions);
                }
            }
            SwitchButton switchButton = helper.getView(R.id.sb_open);
            // Detached before setChecked so restoring the stored state does not save the printer
            // or fire the previous card's callback.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(item.isOpen());
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setOpen(isChecked);
                    // Persisted to the database first, then PrintUtil gets the id and updated
                    // bean, then the card is redrawn.
                    DBUtil.savePrinter(item);
                    PrintUtil.getInstance().changePrinterInfo(getContext(), item.getId(), item);
                    notifyItemChanged(position);
                }
            });
            helper.setText(R.id.tv_paper_width, item.getPaperWidthStr());

            // Built-in printers show a fixed localized label instead of their stored name.
            String removeHeadZeroIP = item.isBuiltIn() ? StringUtils.getString(com.selvero.xyxpos.library.R.string.build_in_printer) : item.getPrinterName();
            helper.setText(R.id.tv_printer_name, removeHeadZeroIP);
            int connectType = item.getPrinterConnectionType();
            // Codes 1 to 5 pick the usb, serial, eth, bt and wifi drawables as written; any other
            // code leaves the previous icon in place.
            if (connectType == 4){
                helper.setImageResource(R.id.iv_printer_type, R.drawable.printer_bt);
            }else if (connectType == 1){
                helper.setImageResource(R.id.iv_printer_type, R.drawable.printer_usb);
            }else if (connectType == 2){
                helper.setImageResource(R.id.iv_printer_type, R.drawable.printer_serial);
            }else if (connectType == 3){
                helper.setImageResource(R.id.iv_printer_type, R.drawable.printer_eth);
            }else if (connectType == 5){
                helper.setImageResource(R.id.iv_printer_type, R.drawable.printer_wifi);
            }
        }
    }
}
