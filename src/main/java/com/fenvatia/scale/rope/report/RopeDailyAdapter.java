/*
 * Keeps its own copy of the rows given to setData and binds each into the shared report row
 * layout: the title gets the day's date, the value line joins count, duration and energy with " ·
 * " and ends with the kcal unit. A tap reports the row's current adapter position and the bean
 * bound to it to whatever listener is set at that moment.
 */
package com.fenvatia.scale.rope.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The older rope report's day list (older-version helper, written from its caller DradeFenFragment, whose
 * week and day tabs show it): a row a day, its date and its count, duration and energy; a tap hands the
 * row's day on.
 */
public class RopeDailyAdapter extends RecyclerView.Adapter<RopeDailyAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int parentPosition, RopeDailyBean bean);
    }

    private final Context context;
    /**
     * The adapter's own list: setData and clear change only this copy, so later changes to the
     * caller's list do not show until setData runs again.
     */
    private final List<RopeDailyBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public RopeDailyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves the adapter empty instead of failing; every change redraws the whole
     * list.
     */
    public void setData(List<RopeDailyBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_rope_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RopeDailyBean bean = data.get(position);
        holder.title.setText(bean.getShowDate());
        holder.value.setText(bean.getCount() + " · " + bean.getShowDuration() + " · " + bean.getEnergy()
                + context.getString(R.string.kcal));
        // The bean is captured at bind time, but the position is read at tap time;
        // getAdapterPosition can return NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static and package-visible so RopeDetailAdapter can create and bind the same row layout with
     * it.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
        }
    }
}
