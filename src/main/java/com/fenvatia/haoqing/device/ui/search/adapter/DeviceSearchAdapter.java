/*
 * Keeps found devices in one list in arrival order. addDevice either replaces an entry or appends
 * one, each with an item-level notification, while clear empties the list with a full refresh.
 * Each bind gets the product name and picture URL from AppDeviceInfoProvider by the device's
 * Bluetooth name. The click handler reads the listener field at click time, so a listener set
 * after binding still takes effect.
 */
package com.fenvatia.haoqing.device.ui.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.haoqing.device.databinding.ItemDeviceSearchBinding;

import java.util.ArrayList;

import galtelin.AppDeviceInfoProvider;

/**
 * The devices a search found, one card each: product picture, product name and Bluetooth address.
 * A device reported again by the scan keeps its place. A click hands the device to the listener.
 */
public class DeviceSearchAdapter extends RecyclerView.Adapter<DeviceSearchAdapter.DeviceViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BleDevice device);
    }

    private final Context context;
    private final ArrayList<BleDevice> devices = new ArrayList<>();
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemClickListener listener;

    public DeviceSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        devices.clear();
        notifyDataSetChanged();
    }

    /** Adds a found device, or refreshes its card when its address is already listed. */
    public void addDevice(BleDevice device) {
        // Null devices are dropped. MACs are compared ignoring case, so "aa:bb" replaces a stored
        // "AA:BB" in place. A stored entry with a null MAC never matches, and a new device with a
        // null MAC is appended on every call.
        if (device == null) return;
        for (int i = 0; i < devices.size(); i++) {
            String address = devices.get(i).getMacNo();
            if (address != null && address.equalsIgnoreCase(device.getMacNo())) {
                devices.set(i, device);
                notifyItemChanged(i);
                return;
            }
        }
        devices.add(device);
        // The new entry is the last index, so a list that grows to 3 notifies position 2.
        notifyItemInserted(devices.size() - 1);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, because RecyclerView attaches the row itself.
        return new DeviceViewHolder(ItemDeviceSearchBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BleDevice device = devices.get(position);
        String name = device.getName();
        holder.binding.deviceSearchProductNameTv.setText(AppDeviceInfoProvider.INSTANCE.getProductNameByDevice(name));
        holder.binding.deviceSearchBleAddressTv.setText(device.getMacNo());
        holder.binding.deviceSearchImg.loadImage(AppDeviceInfoProvider.INSTANCE.getPictureUrl(name));
        // The lambda captures the entry bound here. After addDevice replaces an entry,
        // notifyItemChanged rebinds the row, so the click then hands on the new object.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(device);
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final ItemDeviceSearchBinding binding;

        DeviceViewHolder(ItemDeviceSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
