/*
 * Shows a list of provinces in a RecyclerView, one row per province with its name in a single
 * TextView, and passes row taps to one registered listener. The listener gets the tapped view, the
 * bound position and this adapter, so the caller can read the province back with getProvince. The
 * list passed to the constructor is kept as given, and a null list is shown as empty.
 */
package com.fenvatia.haoqing.ui.activity.rank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;

import java.util.ArrayList;

public class ProvinceListAdapter extends RecyclerView.Adapter<ProvinceListAdapter.ViewHolder> {

    private ArrayList<ProvinceBean> provinces;
    private OnItemClickListener listener;                               //点击子项触发事件
    private Context context;

    /**
     * Returns null only when no list was given; with a list, a position outside 0..size-1 makes
     * get throw.
     */
    public ProvinceBean getProvince(int position){
        return provinces != null ? provinces.get(position) : null;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, RecyclerView.Adapter adapter);
    }

    public ProvinceListAdapter(Context context, ArrayList<ProvinceBean> provinces) {
        super();
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder to read
        // from it.
        return provinces != null? provinces.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProvinceBean province = provinces.get(position);
        // A null province or blank name writes an empty string, so a recycled row never keeps the
        // previous province's name.
        if (province != null && !TextUtils.isEmpty(province.getName())){
            holder.nameText.setText(province.getName());
        } else {
            holder.nameText.setText("");
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // taps; position is the value captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position, ProvinceListAdapter.this);
                }
                // The tap goes to the analytics helper after the listener has run, even when no
                // listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout must hold
        // a TextView with id textView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.textView);
        }
    }
}
