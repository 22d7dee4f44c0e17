/*
 * Binds AccessPoint items to item_wifi rows, showing the scan's SSID, a signal icon from
 * WifiCustomUtil and the point's status summary. One click listener and one long-click listener
 * serve every row and find their item through the view's tag.
 */
package com.selvero.xyxpos.library.wifi.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;
import com.selvero.xyxpos.library.wifi.util.WifiCustomUtil;

import java.util.List;

public class CustomWifiAdapter extends BaseMultiItemQuickAdapter<AccessPoint, BaseViewHolder> {

    private final View.OnClickListener onClickListener;
    private final View.OnLongClickListener onLongClickListener;

    public CustomWifiAdapter(List<AccessPoint> data, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        super(data);
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
        // Only item type 16 is mapped to a layout, item_wifi.
        addItemType(16, R.layout.item_wifi);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccessPoint item) {
        ScanResult result = item.getScanResult();
        // Items without a ScanResult are left unbound, so a recycled row keeps what it showed
        // before.
        if (result == null) {
            return;
        }
        TextView wifi = (TextView) helper.getView(R.id.wifi_name);
        wifi.setText(result.SSID);
        int icon = WifiCustomUtil.getInstance().getRssiLevelIcon(item.getRssi());
        helper.setImageResource(R.id.img, icon);
        CharSequence statusSummary = item.getStatusSummary();
        // The status label is shown only when there is a summary to put in it.
        if (TextUtils.isEmpty(statusSummary)) {
            helper.getView(R.id.selected).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.selected).setVisibility(View.VISIBLE);
            helper.setText(R.id.selected, statusSummary);
        }
        View view = helper.getView(R.id.main_wifi_content);
        // The tag lets the shared listeners read the bound AccessPoint from the clicked view.
        view.setTag(item);

        view.setOnClickListener(onClickListener);
        view.setOnLongClickListener(onLongClickListener);
    }

}
