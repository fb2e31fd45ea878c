/*
 * Shows the bound devices as a selectable list and highlights the one that BleDeviceHelper reports
 * as current, matched by its MAC. reloadDevices pulls the bound list from BleDeviceHelper and
 * redraws every row. onCreateViewHolder inflates a row and caches its title and icon views, and
 * onBindViewHolder fills them from the bean at that position. Row clicks go to the listener set
 * through setOnItemClickListener and are also reported to the Sensors analytics tracker.
 */
package com.fenvatia.haoqing.scale.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.devicecontrol.BleDeviceHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.res.common.R;

import java.util.ArrayList;
import java.util.List;

public class ScaleSwitchAdapter extends RecyclerView.Adapter<ScaleSwitchAdapter.DeviceViewHolder> {

    public final Context context;
    /**
     * Starts empty, so no rows show until reloadDevices runs; getItemCount and onBindViewHolder
     * also treat a null list as empty.
     */
    public List<DeviceCommonBean> devices = new ArrayList<>();
    public OnDeviceClickListener itemClickListener;

    public ScaleSwitchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry returns without touching the row's views.
        if (devices == null || devices.size() == 0 || devices.get(position) == null) {
            return;
        }

        DeviceCommonBean bean = devices.get(position);
        // The nickname wins when it is non-empty; an empty or null nickname with product name
        // Scale shows Scale.
        DeviceViewHolder.getTitleView(holder).setText(TextUtils.isEmpty(bean.getNickName()) ? bean.getProductName() : bean.getNickName());

        // Both branches set the background, icon and text colour because rows are recycled; a row
        // last bound to the current device would otherwise keep its highlight.
        if (BleDeviceHelper.isCurrentDevice(bean.getMacNo())) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.new_theme_blue_4));
            DeviceViewHolder.getIconView(holder).setImageDrawable(ContextCompat.getDrawable(context, com.fenvatia.haoqing.scale.R.drawable.common_blue_hook));
            DeviceViewHolder.getTitleView(holder).setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.app_theme_blue));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.transparent));
            DeviceViewHolder.getIconView(holder).setBackgroundColor(ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.transparent));
            DeviceViewHolder.getIconView(holder).setImageDrawable(null);
            DeviceViewHolder.getTitleView(holder).setTextColor(ContextCompat.getColor(context, R.color.theme_text_color));
        }

        /**
         * 点击 Item
         */
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View searchWifiIdem = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.scale.R.layout.scale_switch_window_item, parent, false);
        return new DeviceViewHolder(searchWifiIdem);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reloadDevices() {
        // Replaces the list reference with the helper's result and redraws all rows, since no
        // per-item change is known.
        devices = BleDeviceHelper.getBoundDevices();
        notifyDataSetChanged();
    }

    /**
     * Looks up the title and icon once per inflated row so that each later bind reuses them.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView iconView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            titleView = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.scale_switch_window_item_tv);
            iconView = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.scale_switch_window_item_img);
        }

        public static ImageView getIconView(DeviceViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTitleView(DeviceViewHolder holder) {
            return holder.titleView;
        }
    }

    /**
     * 设置 OnDeviceClickListener 对象
     *
     * @param listener 响应监听对象
     */
    public void setOnItemClickListener(OnDeviceClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设备点击事件
     */
    public interface OnDeviceClickListener {
        void onItemClick(View v, DeviceCommonBean bean);
    }
}
