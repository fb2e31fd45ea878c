/*
 * Binds a list of TrainListBean rows into a RecyclerView, each row showing the record name and a
 * start-to-end date range. Taps and long presses go to an OnItemActionListener with the row
 * position and bean. setItems replaces the backing list and redraws every row. The click handlers
 * look up the bean at click time through getAdapterPosition and check bounds against the current
 * list, so a stale or removed position is dropped instead of indexing out of range.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

public class TrainHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setItems; a null list is treated as empty by getItemCount and the
     * bounds checks.
     */
    public List<TrainListBean> items;
    public final Context context;
    public OnItemActionListener listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public TrainHistoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrainItemViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_train_history,
                        parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions outside the current list after a replacement; such a recycled row keeps
        // whatever text it last showed.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        TrainListBean item = items.get(position);

        if (item == null) {
            return;
        }
        TrainItemViewHolder viewHolder = (TrainItemViewHolder) holder;
        viewHolder.nameView.setText(item.getName());
        // Start and end are epoch seconds, scaled to milliseconds for Date (e.g. 90 becomes
        // 90000), and the long literal keeps the product in long arithmetic; both ends use
        // DATE_DOT_YEAR joined by " - ".
        viewHolder.dateView.setText(DateUtils2.
                formatWithPattern(new Date(item.getStartDate() * 1000L),
                        EnumDateFormatter.DATE_DOT_YEAR.getFormatter()) +
                " - " +
                DateUtils2.
                        formatWithPattern(new Date(item.getEndDate() * 1000L),
                                EnumDateFormatter.DATE_DOT_YEAR.getFormatter()));
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TrainListBean> items) {
        // Keeps the caller's list reference as is and triggers a full rebind, since no finer
        // change information is tracked.
        this.items = items;
        notifyDataSetChanged();
    }

    public class TrainItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView dateView;

        public TrainItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_train_name);
            dateView = itemView.findViewById(R.id.tv_train_date);
            // The click is reported to Sensors analytics on every path, including the out-of-range
            // early return; with no listener the tap is only tracked.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // Read when tapped rather than when bound, so it reflects the row's current
                    // place; -1 (NO_POSITION) during a pending layout fails the bounds check.
                    int adapterPosition = getAdapterPosition();
                    if (items == null || adapterPosition < 0 || adapterPosition >= items.size()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    listener.click(adapterPosition, v, items.get(adapterPosition));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        int adapterPosition = getAdapterPosition();
                        if (items == null || adapterPosition < 0
                                || adapterPosition >= items.size()) {
                            // Long presses are consumed by returning true even with no listener or
                            // an invalid position, so a plain click never follows them.
                            return true;
                        }
                        listener.longClick(adapterPosition, v, items.get(adapterPosition));
                    }
                    return true;
                }
            });
        }
    }

    public interface OnItemActionListener {
        void click(int position, View view, TrainListBean bean);

        void longClick(int position, View view, TrainListBean bean);
    }
}
