/*
 * Lists scanned WiFi networks, picks a signal icon from each entry's RSSI and reports the tapped
 * network's name and list index. The owner fills the list through setWifiList or empties it with
 * clear, and each of these redraws all rows. onBindViewHolder maps the strength through signalFor
 * to one of three drawables. A click first passes a rapid-repeat check before it reaches the
 * listener, and every click is reported to the Sensors tracker.
 */
package com.fenvatia.haoqing.scale.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util7.TouchAreaHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;
import com.fenvatia.haoqing.scale.R;

import java.util.ArrayList;

public class ScaleWifiSearchAdapter extends RecyclerView.Adapter<ScaleWifiSearchAdapter.WifiViewHolder> {

    public final Context context;
    /***WiFi 列表*/
    public ArrayList<WifiBasicInfo> wifiList = new ArrayList<>();
    /***WiFi 点击事件接口*/
    public OnWifiClickListener listener;


    public ScaleWifiSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * 清空WiFi列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // Empties the list in place; a list handed to setWifiList is the same object, so the
        // caller's list is cleared as well.
        if (wifiList != null) {
            wifiList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return wifiList == null ? 0 : wifiList.size();
    }

    /**
     * 设置 WiFi 列表
     * @param wifiList WiFi 列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setWifiList(@NonNull ArrayList<WifiBasicInfo> wifiList) {
        // Keeps the caller's list object itself, so later changes to that list appear only after
        // the next notify.
        this.wifiList = wifiList;
        notifyDataSetChanged();
    }

    /**
     * 根据 WiFi 信号强度返回信号等级
     * @param rssi WiFi 信号强度
     */
    public final WifiSignal signalFor(int rssi) {
        // Thresholds are in dBm and both bounds are exclusive: -96 gives WEAK, -95 and -60 give
        // NORMAL, and -59 gives STRONG.
        if (rssi < -95) return WifiSignal.WEAK;
        if (rssi > -60) return WifiSignal.STRONG;
        return WifiSignal.NORMAL;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (wifiList == null || position > wifiList.size() || position < 0 || wifiList.get(position) == null) {
            return;
        }

        WifiBasicInfo info = wifiList.get(position);

        /**
         * 显示 WiFi 名称
         */
        WifiViewHolder.getWifiNameView(holder).setText(info.getWifiName());

        /**
         * 设置WiFi的信号标志
         */
        switch (signalFor(info.getWifiSignal())) {
            case WEAK:
                WifiViewHolder.getWifiIconView(holder).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi_signal_weak));
                break;
            case NORMAL:
                WifiViewHolder.getWifiIconView(holder).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi_signal_normal));
                break;
            case STRONG:
                WifiViewHolder.getWifiIconView(holder).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi_signal_strong));
                break;
        }

        /**
         * 点击 WiFi 块
         */
        holder.itemView.setOnClickListener(view -> {
            // A click that isRapidRepeat flags for this view id is dropped before the listener,
            // but the analytics call below still runs for it.
            if (!TouchAreaHelper.isRapidRepeat(view.getId()) && listener != null) {
                // Passes the entry's own list index, which is not the adapter position.
                listener.onClick(info.getWifiName(), info.getList_index());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }


    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View searchWifiIdem = LayoutInflater.from(context).inflate(R.layout.scale_search_wifi_dialog_item, parent, false);
        return new WifiViewHolder(searchWifiIdem);
    }


    /**
     * Finds the name and icon views once per inflated row so that binding only sets their content.
     */
    public static class WifiViewHolder extends RecyclerView.ViewHolder {

        public final TextView wifiNameView;
        public final ImageView wifiIconView;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            wifiIconView = itemView.findViewById(R.id.scale_search_wifi_item_iv);
            wifiNameView = itemView.findViewById(R.id.scale_search_wifi_item_tv);
        }

        public static TextView getWifiNameView(WifiViewHolder holder) {
            return holder.wifiNameView;
        }

        public static ImageView getWifiIconView(WifiViewHolder holder) {
            return holder.wifiIconView;
        }
    }


    /**
     * WiFi 信号强度分级
     */
    public enum WifiSignal {
        /**
         * Produced only by signalFor and consumed by the icon switch in onBindViewHolder.
         */
        STRONG, NORMAL, WEAK
    }

    /**
     * 设置 OnWifiClickListener 对象
     *
     * @param listener 响应监听对象
     */
    public void setOnWifiClickListener(OnWifiClickListener listener) {
        this.listener = listener;
    }

    /**
     * WiFi 块点击接口
     */
    public interface OnWifiClickListener {
        void onClick(String wifiName,int list_index);
    }
}
