/*
 * Backs a RecyclerView of course-home rows, keeps them sorted by CourseHomeItem's own ordering,
 * and uses a top holder for view type 1 and a list holder for every other type. Each holder that
 * gets bound is remembered, so clear and pauseHolders can call onPause on it. The topic item from
 * a bound type-1 row is handed to list holders created after that.
 */
package com.fenvatia.haoqing.course.topics.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public class TopicsHomeAdapter extends RecyclerView.Adapter<AbsTopicsHolder<CourseHomeItem>> {

    public ArrayList<CourseHomeItem> items;
    /**
     * Holds the distinct holders bound so far. RecyclerView reuses holders, and this list is never
     * emptied, so each one stays a target for onPause.
     */
    public ArrayList<AbsTopicsHolder> holders;
    public Context context;


    public TopicsHomeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        holders = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
        for (AbsTopicsHolder holder : holders) {
            holder.onPause();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<CourseHomeItem> list) {

        if (items != null) {
            // Appends the new items, then re-sorts the whole list, so new items may end up
            // anywhere. The list must not be null.
            items.addAll(list);
            if (items.size() > 1) {
                Collections.sort(items);
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }


    @Override
    public void onBindViewHolder(@NonNull AbsTopicsHolder<CourseHomeItem> holder, int position) {
        // Type 1 rows carry a TopicsListItemBean as their data source, and it is cached in topItem
        // for the list holders.
        if (getItemViewType(position) == 1) {
            topItem = (TopicsListItemBean) items.get(position).getDataSource();
        }
        holder.bind(items.get(position));

        if (holders != null
                && !holders.contains(holder)) {
            holders.add(holder);
        }

    }



    /**
     * Read when a list holder is created, so a holder made before any type-1 row is bound gets
     * whatever value this held then, possibly null.
     */
    public TopicsListItemBean topItem;
    @NonNull
    @Override
    public AbsTopicsHolder<CourseHomeItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new TopicsTopHolder(LayoutInflater.from(context).inflate(R.layout.course_topics_top_item, parent, false));
        }

        return new TopicsListHolder(LayoutInflater.from(context).inflate(R.layout.topic_course_item, parent, false), topItem);
    }

    public void pauseHolders() {
        for (AbsTopicsHolder holder : holders) {
            holder.onPause();
        }
    }

}
