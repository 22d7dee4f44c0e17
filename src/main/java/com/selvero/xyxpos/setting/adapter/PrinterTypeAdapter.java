/*
 * Lists printer connection types as icon-and-text rows. Each row is tagged with its integer code
 * so the shared click listener can read the chosen type.
 */
package com.selvero.xyxpos.setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class PrinterTypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public PrinterTypeAdapter(List<Integer> data, View.OnClickListener listener) {
        super(R.layout.item_select_printer, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.getView(R.id.rl_select_type).setOnClickListener(onClickListener);
        helper.getView(R.id.rl_select_type).setTag(item);
        // Codes 1, 4, 3 and 5 use the same drawables as the printer cards' connection icons. Code
        // 2 and any other value set neither icon nor text, so such a row shows only what the
        // layout or a recycled view held.
        if (item == 1) {
            helper.setImageResource(R.id.iv_connect_type, R.drawable.printer_usb);
            helper.setText(R.id.tv_connect_type, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_printer_connect_usb));
        } else if (item == 4) {
            helper.setImageResource(R.id.iv_connect_type, R.drawable.printer_bt);
            helper.setText(R.id.tv_connect_type, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_printer_connect_bt));
        } else if (item == 3) {
            helper.setImageResource(R.id.iv_connect_type, R.drawable.printer_eth);
            helper.setText(R.id.tv_connect_type, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_printer_connect_net));
        } else if (item == 5) {
            helper.setImageResource(R.id.iv_connect_type, R.drawable.printer_wifi);
            helper.setText(R.id.tv_connect_type, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_printer_connect_wifi));
        }
    }
}
