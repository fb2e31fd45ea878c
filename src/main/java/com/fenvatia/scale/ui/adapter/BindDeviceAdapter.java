/*
 * Backs a list of BindDeviceItem rows. getView inflates a row or reuses a recycled one, fills the
 * name and description from the item's scales, and sets a tap listener that passes that row's item
 * to the BindDeviceAdapterListener.
 */
package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.device.BindDeviceAdapterListener;
import com.fenvatia.scale.logic.device.BindDeviceItem;

import java.util.List;

/**
 * The older device list (the register guide's device step); it stands nowhere in the sources and is written from
 * its callers: a row a device, its product name and description; a tap hands the row to the listener.
 */
public class BindDeviceAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The list is kept as passed; getCount and getView read it on each call.
     */
    private final List<BindDeviceItem> items;
    private final BindDeviceAdapterListener listener;

    /**
     * A null listener is accepted; taps are then ignored.
     */
    public BindDeviceAdapter(Context context, List<BindDeviceItem> items, BindDeviceAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and not the device.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and its two text views are looked up again on every
        // call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bind_device, parent, false);
        }
        final BindDeviceItem item = items.get(position);
        TextView nameView = convertView.findViewById(R.id.bind_device_name);
        TextView descView = convertView.findViewById(R.id.bind_device_desc);
        // When scales is null, both texts are set to null, which a TextView shows as empty.
        nameView.setText(item.scales != null ? item.scales.getProductName() : null);
        descView.setText(item.scales != null ? item.scales.getProductDesc() : null);
        // A new listener is set on each bind and captures this position's item, so a recycled row
        // never reports the device it showed before. The null check runs at tap time.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBindDeviceClick(item);
            }
        });
        return convertView;
    }
}
