/*
 * Shows scanned Wi-Fi networks as rows with a name and a signal icon, and reports a tapped row to
 * a registered listener. setWifiList replaces the whole list and clear empties it, each followed
 * by a full refresh. onBindViewHolder maps each entry's signal value to one of three icons through
 * toWifiSignal. It then installs a click handler that passes the network name and the entry's own
 * list index to the listener, skipping taps that ClickUtils reports as fast repeats.
 */
package com.fenvatia.scale.scale.view.adapter;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;

import java.util.ArrayList;

/**
 * 描述：wifi 选择弹框adapter
 * <p>
 */
public class ScaleWifiSearchAdapter extends RecyclerView.Adapter<ScaleWifiSearchAdapter.ViewHolder> {

    private final Context context;

    /**
     * Starts empty so getItemCount gives 0 before the first setWifiList. setWifiList stores the
     * caller's list reference, so later changes the caller makes to that list appear after the
     * next refresh.
     */
    private ArrayList<WifiBasicInfo> wifiList = new ArrayList<>();

    public ScaleWifiSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties whichever list is held, which after setWifiList is the caller's own list object.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        if (wifiList != null) {
            wifiList.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setWifiList(@NonNull ArrayList<WifiBasicInfo> wifiList) {
        this.wifiList = wifiList;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wifiList == null ? 0 : wifiList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Rows whose entry is null get no new text, icon or click handler, so a recycled holder
        // keeps what it showed before.
        if (wifiList != null && position <= wifiList.size() && position >= 0 && wifiList.get(position) != null) {
            WifiBasicInfo wifi = wifiList.get(position);
            holder.nameView.setText(wifi.getWifiName());

            // For example a signal of -70 falls between the two thresholds and shows the normal
            // icon.
            switch (toWifiSignal(wifi.getWifiSignal())) {
                case WEAK:
                    holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi_signal_weak));
                    break;
                case NORMAL:
                    holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi_signal_normal));
                    break;
                case STRONG:
                    holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi_signal_strong));
                    break;
            }

            // The listener field is read at tap time, so a listener set after binding still
            // receives taps. The analytics call runs for every tap, including fast repeats.
            holder.itemView.setOnClickListener(v -> {
                if (!ClickUtils.isFastClick(v.getId())) {
                    if (itemClickListener != null) {
                        itemClickListener.onWifiItemClick(wifi.getWifiName(),wifi.getList_index());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.scale_search_wifi_dialog_item, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();

            this.iconView = itemView.findViewById(R.id.scale_search_wifi_item_iv);
            this.nameView = itemView.findViewById(R.id.scale_search_wifi_item_tv);
        }
    }

    private enum WifiSignal {
        STRONG, NORMAL, WEAK
    }

    /**
     * Below -95 is weak, above -60 is strong, and -95 through -60 inclusive is normal. For
     * example, -100 gives WEAK, -95 and -60 give NORMAL, and -59 gives STRONG.
     */
    private WifiSignal toWifiSignal(int strength) {
        if (strength < -95) {
            return WifiSignal.WEAK;
        } else if (strength > -60) {
            return WifiSignal.STRONG;
        } else {
            return WifiSignal.NORMAL;
        }
    }

    private WifiItemClickListener itemClickListener;

    public void setItemClickListener(WifiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * index is the entry's list_index value, not the adapter position of the row.
     */
    public interface WifiItemClickListener {
        void onWifiItemClick(String wifiSsid,int index);
    }
}
