/*
 * RecyclerView adapter for scanned devices, keeping one entry per MAC address. Each row shows the
 * device name followed by the last four characters of its MAC with colons removed. A row tap
 * passes that row's device to OnDeviceSelectListener.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.taldalix.R;

import com.fenvatia.ble.bean.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class ScanBleDeviceAdapter extends RecyclerView.Adapter<ScanBleDeviceAdapter.DeviceViewHolder> {
    public List<BleDevice> devices;
    public Context context;

    public OnDeviceSelectListener listener;

    public interface OnDeviceSelectListener {
        void onDeviceSelected(BleDevice device);
    }

    public ScanBleDeviceAdapter(Context context) {
        this.context = context;
        devices = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }

    /**
     * A device whose MAC is already listed replaces that entry in place, and any other device is
     * appended. For example, with [A 11:22, B 33:44], a new device with MAC 33:44 replaces B at
     * index 1. Every call refreshes the whole list.
     */
    public void addDevice(BleDevice device) {
        if(devices.size() == 0) {
            devices.add(device);
        } else {
            Boolean canAdd = true;
            for (int i = 0; i < devices.size(); i++) {
                BleDevice listDevice = devices.get(i);
                if (device.getMac().equals(listDevice.getMac())) {
                    canAdd = false;
                    devices.set(i, device);
                }
            }
            if (canAdd == true) {
                devices.add(device);
             }

        }


        notifyDataSetChanged();
    }

    /**
     * Also refreshes the list when devices is null, which leaves zero items.
     */
    public void clear() {
        if (devices != null) {
            devices.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder viewHolder, int i) {
        viewHolder.bindDevice(devices.get(i));
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_scan_taldalix_device, viewGroup, false);
        return new DeviceViewHolder(view);
    }

    public void setListener(OnDeviceSelectListener listener) {
        this.listener = listener;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public BleDevice device;
        public TextView nameView;


        public DeviceViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.tv_blename);
            // Reads the device field at click time, so after the holder is recycled it reports
            // whichever device was bound last.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeviceSelected(device);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * For example, MAC "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" and the label becomes "name
         * EEFF". A stripped MAC shorter than four characters is used whole.
         */
        public void bindDevice(BleDevice deviceInfo) {
            device = deviceInfo;
            String name;
            String deviceId = deviceInfo.getMac().replaceAll(":", "");
            if (deviceId.length() >= 4) {
               name = deviceId.substring(deviceId.length() - 4);
            } else {
                name = deviceId;
            }
            nameView.setText(deviceInfo.getName() + " " +name);
        }
    }
}
