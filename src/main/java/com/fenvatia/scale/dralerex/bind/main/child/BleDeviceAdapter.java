package com.fenvatia.scale.dralerex.bind.main.child;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.ble.bean.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result page's list of ropes found (written from its caller,
 * BindThreeSearchResultFragment): one row a rope, its name and MAC; a tap hands the rope to the
 * item click listener, which connects it.
 */
public class BleDeviceAdapter extends RecyclerView.Adapter<BleDeviceAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(BleDevice bean);
    }

    private final Context context;
    private final List<BleDevice> devices = new ArrayList<>();
    private OnItemClickListener listener;

    public BleDeviceAdapter(Context context) {
        this.context = context;
    }

    public void setDevices(List<BleDevice> list) {
        devices.clear();
        if (list != null) {
            devices.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BleDevice device = devices.get(position);
        ((TextView) holder.itemView).setText(device.getName() + "  " + device.getMacAddress());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
