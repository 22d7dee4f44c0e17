/*
 * Lists wrapped Bluetooth devices with a RecyclerView adapter and shows each one's connection
 * state. onBindViewHolder reads the item's status and picks one of four holder display methods.
 * Those methods switch the status icon, a rotating loading view and a forget button between
 * visible and hidden. One click listener serves both the row body, tagged with the device, and the
 * forget button, so the listener has to tell the two apart by the clicked view. isSameStatus lets
 * callers skip redraws for status changes that look the same on screen.
 */
package com.selvero.xyxpos.setting.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.bluetooth.PackageBluetoothBean;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class PadBlueToothAdapter extends RecyclerView.Adapter<PadBlueToothAdapter.BlueToothHolder> {
    /**
     * Held by reference; setNewData swaps in the caller's list rather than copying it.
     */
    public List<PackageBluetoothBean> deviceList;
    public View.OnClickListener onClickListener;

    public PadBlueToothAdapter(List<PackageBluetoothBean> deviceList, View.OnClickListener onClickListener) {
        this.deviceList = deviceList;
        this.onClickListener = onClickListener;
    }

    public void setNewData(List<PackageBluetoothBean> deviceList) {
        this.deviceList = deviceList;
        notifyDataSetChanged();
    }

    @Override
    public BlueToothHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row-body listener is attached once, when the holder is created; later binds only
        // change its tag.
        return new BlueToothHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item_bluetooth, parent, false), onClickListener);
    }

    @Override
    public void onBindViewHolder(BlueToothHolder holder, int position) {
        PackageBluetoothBean packageBluetoothBean = deviceList.get(position);
        BluetoothDevice bluetoothDevice = packageBluetoothBean.bluetoothDevice;
        holder.contentLayout.setTag(bluetoothDevice);
        holder.bluetooth_name.setText(bluetoothDevice.getName());
        // The listener is set on every bind, but the tag is set only by the three non-plain
        // display methods; in the plain state the button is hidden.
        holder.toForget.setOnClickListener(onClickListener);
        if (packageBluetoothBean.status == PackageBluetoothBean.STATUS_CONNECTED) {
            holder.showBonded(bluetoothDevice);
        } else if (packageBluetoothBean.status == PackageBluetoothBean.STATUS_CONNECTING) {
            holder.showBinding(bluetoothDevice);
        } else if (packageBluetoothBean.status == PackageBluetoothBean.STATUS_SAVED) {
            holder.showSaved(bluetoothDevice);
        } else {
            holder.showNor();
        }
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * Returns true when no redraw is needed. For example, STATUS_CONNECTING to STATUS_CONNECTED
     * gives true because neither is STATUS_NONE, while STATUS_SAVED to STATUS_NONE gives false.
     */
    public boolean isSameStatus(int oldInt, int newInt) {

        if (oldInt == newInt) {//相同状态不需要刷新
            return true;
        }
        return oldInt != PackageBluetoothBean.STATUS_NONE && newInt != PackageBluetoothBean.STATUS_NONE;//其中任意一个为NOR状态需要刷新
    }

    public static class BlueToothHolder extends RecyclerView.ViewHolder {
        public TextView bluetooth_name;
        public View contentLayout;
        public View connectStatus;
        public View connectLoading;
        public View toForget;

        public BlueToothHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            bluetooth_name = itemView.findViewById(R.id.bluetooth_name);
            contentLayout = itemView.findViewById(R.id.blue_tooth_cons);
            contentLayout.setOnClickListener(onClickListener);
            connectStatus = itemView.findViewById(R.id.connectStatus);
            connectLoading = itemView.findViewById(R.id.connectLoading);
            toForget = itemView.findViewById(R.id.toForget);
        }


        public void showBonded(BluetoothDevice bluetoothDevice) {
            connectStatus.setVisibility(View.VISIBLE);
            connectLoading.setVisibility(View.GONE);
            toForget.setVisibility(View.VISIBLE);
            toForget.setTag(bluetoothDevice);
            // Stops any spin left over from a recycled holder that was last in the connecting
            // state.
            connectLoading.clearAnimation();
        }

        public void showBinding(BluetoothDevice bluetoothDevice) {
            connectStatus.setVisibility(View.GONE);
            connectLoading.setVisibility(View.VISIBLE);
            // The rotation started here is stopped by clearAnimation in each of the other three
            // display methods.
            AnimationUtil.startRotateAnimation(connectLoading, -1, null);
            toForget.setVisibility(View.VISIBLE);
            toForget.setTag(bluetoothDevice);
        }

        public void showSaved(BluetoothDevice bluetoothDevice) {
            connectStatus.setVisibility(View.GONE);
            connectLoading.setVisibility(View.GONE);
            connectLoading.clearAnimation();
            toForget.setVisibility(View.VISIBLE);
            toForget.setTag(bluetoothDevice);
        }

        public void showNor() {
            connectStatus.setVisibility(View.GONE);
            connectLoading.setVisibility(View.GONE);
            connectLoading.clearAnimation();
            // No tag is set here; the button is hidden, so its stale tag cannot be clicked.
            toForget.setVisibility(View.GONE);
        }
    }
}
