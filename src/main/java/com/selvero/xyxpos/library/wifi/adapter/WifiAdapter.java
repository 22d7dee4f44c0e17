/*
 * Binds SimpleWifiBean items to item_wifi rows, choosing label, signal icon and clickability from
 * connection state. WifiStateUtil.isConnected on the SSID picks the branch: any non-zero result
 * counts as connected. For the rest, the bean's isConnecting flag and cipher type decide. Only
 * rows neither connected nor connecting get the shared listener and the bean as tag.
 */
package com.selvero.xyxpos.library.wifi.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.wifi.bean.SimpleWifiBean;
import com.selvero.xyxpos.library.wifi.util.WifiInfoUtil;
import com.selvero.xyxpos.library.wifi.util.WifiStateUtil;

import java.util.List;

public class WifiAdapter extends BaseMultiItemQuickAdapter<SimpleWifiBean, BaseViewHolder> {

    View.OnClickListener onClickListener;

    public WifiAdapter(List<SimpleWifiBean> data, View.OnClickListener onClickListener) {
        super(data);
        this.onClickListener = onClickListener;
        addItemType(16, R.layout.item_wifi);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleWifiBean item) {
        TextView wifi = (TextView) helper.getView(R.id.wifi_name);
        wifi.setText(item.SSID);
        //已连接
        if (WifiStateUtil.isConnected(item.SSID) != 0) {
            helper.getView(R.id.main_wifi_content).setOnClickListener(null);
            helper.setImageResource(R.id.img, WifiInfoUtil.getRssiLevelIcon(item.level, true));
            // A result of 2 and any other non-zero result both show the label; the row's listener
            // was removed above, so a connected row can't be tapped.
            if (WifiStateUtil.isConnected(item.SSID) == 2) {
                ((TextView) helper.getView(R.id.selected)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.selected)).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.img, WifiInfoUtil.getRssiLevelIcon(item.level, true));
            }
        } else {
            // A connecting row also loses its listener, and its label is hidden.
            if (item.isConnecting) {
                ((TextView) helper.getView(R.id.selected)).setVisibility(View.INVISIBLE);
                helper.setImageResource(R.id.img, WifiInfoUtil.getRssiLevelIcon(item.level, false));
                helper.getView(R.id.main_wifi_content).setOnClickListener(null);
            } else if (item.wifiCipherType == WifiStateUtil.WifiCipherType.WIFICIPHER_NOPASS) {
                ((TextView) helper.getView(R.id.selected)).setVisibility(View.INVISIBLE);
                // The tag carries the bean to the shared listener, which reads it from the clicked
                // view.
                helper.getView(R.id.main_wifi_content).setTag(item);
                helper.getView(R.id.main_wifi_content).setOnClickListener(onClickListener);
                helper.setImageResource(R.id.img, WifiInfoUtil.getRssiLevelIcon(item.level, false));

            } else {
                ((TextView) helper.getView(R.id.selected)).setVisibility(View.INVISIBLE);
                helper.getView(R.id.main_wifi_content).setTag(item);
                helper.getView(R.id.main_wifi_content).setOnClickListener(onClickListener);
                // Secured rows differ from open ones only in passing true to getRssiLevelIcon, as
                // connected rows do.
                helper.setImageResource(R.id.img, WifiInfoUtil.getRssiLevelIcon(item.level, true));

            }
        }

    }

}
