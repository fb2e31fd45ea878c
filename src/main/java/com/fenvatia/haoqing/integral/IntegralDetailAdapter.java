/*
 * Adapter for the points history list. It keeps one list of TaskHistory rows: setItems replaces
 * the list for a first page, and appendItems extends it for later pages. Each row shows a
 * description, a creation time, and a signed points amount coloured by its sign.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<TaskHistory> items;

    public IntegralDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Null input adds nothing but still triggers a full refresh.
     */
    public void appendItems(List<TaskHistory> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference itself rather than copying it. Null becomes a new empty
     * list, so getItemCount never sees null.
     */
    public void setItems(List<TaskHistory> newItems) {
        items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IntegralDetailAdapter.ViewHolder viewHolder = (IntegralDetailAdapter.ViewHolder) holder;
        TaskHistory item = items.get(position);
        viewHolder.titleView.setText(item.getDesc());
        // createTime is treated as seconds and scaled to milliseconds. The 1000L makes the product
        // long, so a value like 1,700,000,000 does not overflow int.
        viewHolder.dateView.setText(DateUtils.formatDate(new Date(item.getCreateTime() * 1000L),
                EnumDateFormatter.DATE_TIME_MM_STR));
        int integral = item.getScopeUpdate();
        // Zero counts as a gain and is shown as "+0". Negative values already carry their own
        // minus sign from String.valueOf.
        if (integral >= 0) {
            viewHolder.integralView.setTextColor(Color.parseColor("#FF8164"));
            viewHolder.integralView.setText("+" + integral);
        } else {
            viewHolder.integralView.setTextColor(Color.parseColor("#1DD16D"));
            viewHolder.integralView.setText(String.valueOf(integral));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_indegral_detail, parent, false));
    }

    /**
     * Looks up the three text views once per inflated row so onBindViewHolder can set them without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView dateView;
        TextView integralView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            integralView = itemView.findViewById(R.id.tv_integral);
        }
    }
}
