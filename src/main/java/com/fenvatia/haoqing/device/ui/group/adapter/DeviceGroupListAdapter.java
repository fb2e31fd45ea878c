/*
 * Binds device group ids to list rows that show each group's name and image, and turns a row tap
 * into a Bluetooth permission request. The id array comes from setDeviceIds. Each tap builds a
 * PermissionResultListener that holds the adapter and the tapped id. That listener reads the
 * adapter's context through the static context accessor to open the next screen.
 */
package com.fenvatia.haoqing.device.ui.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.device.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import schedulers.RxSchedulers;

import galtelin.AppDeviceInfoProvider;

import display.DensityUtil;

import app.util7.TouchAreaHelper;

public class DeviceGroupListAdapter extends RecyclerView.Adapter<DeviceGroupListAdapter.ViewHolder> {
    /**
     * Null until setDeviceIds receives a non-empty array; getItemCount reports zero until then.
     */
    public long[] deviceIds;
    /**
     * Must be a FragmentActivity, because the row click casts it to request permissions.
     */
    public final Context context;
    
    public DeviceGroupListAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Static accessor that PermissionResultListener uses to reach the context.
     */
    public static Context context(DeviceGroupListAdapter adapter) {
        return adapter.context;
    }
    
    @Override
    public int getItemCount() {
        return deviceIds == null ? 0 : deviceIds.length;
    }
    
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DeviceGroupListAdapter.ViewHolder holder, int position) {
        if (deviceIds == null || position > deviceIds.length || position < 0) {
            return;
        }
        final long deviceId = deviceIds[position];
        holder.titleTv.setText(AppDeviceInfoProvider.INSTANCE.getGroupNameById(deviceId));
        holder.imageView.loadImageResized(
            AppDeviceInfoProvider.INSTANCE.getImageUrlByGroup(deviceId),
            DensityUtil.dpToPx(54.0F));
        // The listener is set again on every bind, replacing the one from a recycled row, so it
        // always captures the id of the row now shown.
        holder.itemView.setOnClickListener(v -> {
            // A rapid repeat tap on the same view id is only tracked and requests nothing.
            if (TouchAreaHelper.isRapidRepeat(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The permission result is observed on the main thread because the listener opens
            // activities or shows a dialog.
            BlePermissionUtils.Companion.requestPermission((FragmentActivity) context, EnumDevicePermission.PERMISSION_DEVICE)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new PermissionResultListener(this, deviceId));
            
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setDeviceIds(@NonNull long[] deviceIds) {
        // An empty array returns early and keeps whatever list was set before.
        if (deviceIds.length == 0) {
            return;
        }
        this.deviceIds = deviceIds;
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public DeviceGroupListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_group_list, parent, false);
        return new DeviceGroupListAdapter.ViewHolder(view);
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageDraweeView imageView;
        public final TextView titleTv;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            imageView = itemView.findViewById(R.id.device_group_item_img);
            titleTv = itemView.findViewById(R.id.device_group_item_tv);
        }
    }
}
