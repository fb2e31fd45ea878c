/*
 * Shows a list of province beans in a RecyclerView, one row per entry, inflated from item_province
 * with the name in a single text view. Each bound row gets a click handler. The handler forwards
 * the tap, together with the row's position and this adapter, to an optional ItemClickListener,
 * then reports the click to the analytics helper. A null list is treated as empty.
 */
package ui.adapter;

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

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {

    public Context context;
    public ArrayList<ProvinceBean> provinces;
    public ItemClickListener clickListener;

    public ProvinceAdapter(Context context, ArrayList<ProvinceBean> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    /**
     * Returns null when the list itself is null; an out-of-range position still throws from
     * ArrayList.get.
     */
    public ProvinceBean getProvince(int position) {
        if (provinces != null) {
            return provinces.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A count of 0 for a null list means onBindViewHolder is never called, so it can index
        // provinces directly.
        return provinces != null ? provinces.size() : 0;
    }

    @Override
    public void onBindViewHolder(ProvinceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ProvinceBean province = provinces.get(position);
        // Null entries and empty names clear the label text.
        if (province != null && !TextUtils.isEmpty(province.getName())) {
            holder.nameView.setText(province.getName());
        } else {
            holder.nameView.setText("");
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks. The position reported is the one this row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(view, position, ProvinceAdapter.this);
                }
                // Runs whether or not a listener is set, so every tap is tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);
        return new ProvinceViewHolder(v);
    }

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ProvinceViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.textView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, RecyclerView.Adapter adapter);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
