/*
 * Shows saved search keywords, capped at ten rows, and forwards a tapped keyword to the search
 * listener along with the search type fixed at construction. The owner fills it through
 * addHistory, which adds a batch and can replace the list first, and through insertHistory, which
 * adds one keyword at the top. Both rebind the whole list, and the backing list can hold more than
 * ten entries even though only the first ten are bound.
 */
package com.fenvatia.haoqing.course.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.R;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> history;
    private CourseSearchActivity.OnSearchItemClickListener listener;
    /**
     * Passed unchanged to the listener with every tapped keyword, so the receiver knows which
     * search type started the search.
     */
    private final int searchType;

    public CourseSearchHistoryAdapter(Context context, int searchType, CourseSearchActivity.OnSearchItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.searchType = searchType;
        this.history = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at ten: for example, 14 stored keywords give 10 rows, and 3 give
        // 3.
        return history.size() < 10 ? history.size() : 10;
    }

    public void addHistory(List<String> historyList, boolean needClear) {
        if (needClear) {
            history.clear();
        }
        // With needClear false, the new keywords land after the existing ones and stay hidden if
        // the list already holds ten.
        history.addAll(historyList);
        notifyDataSetChanged();
    }

    public void insertHistory(String keyword) {
        // Prepends without checking for an equal entry, so repeating a keyword lists it twice; if
        // ten were already shown, the former tenth row drops out of view.
        history.add(0, keyword);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        viewHolder.nameText.setText(history.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_search,
                parent, false));
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_food_name);
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns -1 while the item has no position, such as during a
                // pending layout, and the range check keeps history.get from throwing.
                if (position >= 0 && position < history.size()) {
                    listener.onSearchItemClick(history.get(getAdapterPosition()), searchType);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }
}
