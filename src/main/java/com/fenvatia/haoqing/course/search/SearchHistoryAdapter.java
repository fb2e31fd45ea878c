/*
 * Lists past search keywords and reruns a search when one is tapped. The backing list can grow
 * without limit through updateData and addHistoryItem, but only its first ten entries are ever
 * shown. A tap passes the tapped keyword and the search type fixed at construction to the
 * SearchCallback.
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
import com.fenvatia.haoqing.course.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged with every keyword tap, so every tap from this adapter searches with the
     * same type.
     */
    public final int searchType;
    public Context context;
    public List<String> historyList;

    public CourseSearchActivity.SearchCallback listener;

    public SearchHistoryAdapter(Context context, int currentType, CourseSearchActivity.SearchCallback searchCallback) {
        this.context = context;
        this.listener = searchCallback;
        this.searchType = currentType;
        this.historyList = new ArrayList<>();

    }

    /**
     * Caps the count without trimming historyList: with 14 entries, only indices 0 to 9 are bound.
     */
    @Override
    public int getItemCount() {
        /**
         * 最多显示10条记录
         */
        return historyList.size() >= 10 ? 10 : historyList.size();
    }

    /**
     * cleanData true replaces the keywords; false appends them after the existing ones.
     */
    public void updateData(List<String> dataList, boolean cleanData) {
        if (cleanData) {
            this.historyList.clear();
        }
        this.historyList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the new keyword is shown first; an entry already present is not
     * removed, so the same keyword can appear twice.
     */
    public void addHistoryItem(String item) {
        this.historyList.add(0, item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_search, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).foodNameText.setText(historyList.get(position));
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {


        public TextView foodNameText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            foodNameText = itemView.findViewById(R.id.tv_food_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Checks the position against the list size so that a stale or removed row
                        // never reads outside the list.
                        if (getAdapterPosition() >= 0 && getAdapterPosition() < historyList.size()) {
                            listener.onSearch(historyList.get(getAdapterPosition()), searchType);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

}
