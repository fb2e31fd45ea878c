/*
 * Backs the device list in BleDeviceDialog: it keeps found BleDevice entries in arrival order,
 * drops repeats by address, and highlights the row the user tapped. A tap hands the device to
 * ItemClickListener and then stores its position in selectedPosition, after which all rows rebind
 * so only that row shows the connecting state.
 */
package com.fenvatia.haoqing.rope.ble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import com.fenvatia.ble.bean.BleDevice;

public class BleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at NO_POSITION (-1), so no row is highlighted until a tap; it is not reset when the
     * list changes.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public Context context;
    public List<BleDevice> devices;
    public ItemClickListener clickListener;


    public BleSearchAdapter(Context context) {
        this.context = context;
        devices = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Scans linearly by address, so each add costs one comparison per listed device; a repeat
     * keeps the first instance and leaves its name unchanged. The incoming device needs a non-null
     * address because equals is called on it.
     */
    public void addDevice(BleDevice deviceInfo) {
        boolean isHave = false;
        for (int i = 0; i < devices.size(); i++) {
            if (deviceInfo.getAddress().equals(devices.get(i).getAddress())) {
                isHave = true;
                break;
            }
        }
        if (!isHave) {
            devices.add(deviceInfo);
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the given list object itself, so later addDevice calls append to the caller's list.
     */
    public void setDevices(List<BleDevice> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BleDevice deviceInfo = devices.get(position);
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;

        viewHolder.nameView.setText(deviceInfo.getName());


        // 根据选择状态设置背景色
        if (selectedPosition == position) {
            viewHolder.containerLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_rope_select_device_bg));
            viewHolder.statusView.setText(context.getResources().getString(R.string.search_ble_device_connecting));
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context,com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
            viewHolder.arrowView.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.hq_body_size_arrow_right_green);

        } else {
            // Both branches set all four views because holders are recycled, and without this
            // branch a reused row would keep another row's highlight; with selectedPosition 2,
            // only row 2 shows the connecting text.
            viewHolder.containerLayout.setBackground(null);
            viewHolder.statusView.setText("");
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context,com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            viewHolder.arrowView.setImageResource(R.drawable.arrow);

        }
    }

    /**
     * Rebinds every row so the old selection loses its highlight as the new one gains it.
     */
    private void updateSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rope_search_devices, parent, false));
    }


    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView statusView;
        public ImageView arrowView;
        public ConstraintLayout containerLayout;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_status);
            arrowView = itemView.findViewById(R.id.img);
            containerLayout = itemView.findViewById(R.id.fragment_container);

            // Reports and selects the device only when a listener is set, while analytics tracking
            // runs either way.
            itemView.setOnClickListener(v -> {
                if (null != clickListener) {
                    clickListener.onDeviceClick(devices.get(getAdapterPosition()));
                    updateSelection(getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    public interface ItemClickListener {
        void onDeviceClick(BleDevice device);
    }

}
