/*
 * Feeds the outer course home list from one list of CourseHomeItem, whose item type both picks the
 * holder layout and decides which entries an update replaces. updateItems merges a new batch into
 * items, sorts them and redraws the whole list. onBindViewHolder binds each row and records its
 * holder, so clear can later recycle every holder bound so far. filterKey is read only when a
 * normal card holder is created, so it must be set before those holders exist.
 */
package com.fenvatia.haoqing.course.home.outer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.fenvatia.haoqing.course.home.outer.holder.AbstCourseHolder;
import com.fenvatia.haoqing.course.home.outer.holder.CourseExclusiveHolder;
import com.fenvatia.haoqing.course.home.outer.holder.CourseFilterHolder;
import com.fenvatia.haoqing.course.home.outer.holder.CourseNormalHolder;
import com.fenvatia.haoqing.course.home.outer.holder.CourseTopHolder;

public class CourseHomeOuterAdapter extends RecyclerView.Adapter<AbstCourseHolder<CourseHomeItem>> {
    public Context context;
    public String filterKey;
    /**
     * volatile covers only the reference; reads and changes of the list's contents are not
     * synchronized.
     */
    public volatile ArrayList<CourseHomeItem> items;
    /**
     * Grows by one each time a holder is bound for the first time; nothing here removes entries,
     * so clear recycles them but keeps them listed.
     */
    public ArrayList<AbstCourseHolder> viewHolders;

    public CourseHomeOuterAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.viewHolders = new ArrayList<>();
    }

    public void clear() {
        ArrayList<CourseHomeItem> arrayList = this.items;
        if (arrayList != null) {
            arrayList.clear();
        }
        // Recycles each holder bound so far; the holder list itself is kept, and the adapter is
        // not notified here.
        Iterator<AbstCourseHolder> it = this.viewHolders.iterator();
        while (it.hasNext()) {
            it.next().recycle();
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void updateItems(@NonNull List<CourseHomeItem> list, boolean firstPage) {
        ArrayList<CourseHomeItem> arrayList = this.items;
        if (arrayList == null) {
            return;
        }
        // Only the first element of list decides which old section is dropped: if its type is 1, 2
        // or 3, all existing items of that type are removed, and on a first page items of type 99
        // go too. At most one remove runs per element because the types tested are distinct.
        // Example: items [2, 3, 99] with list [3, ...] and firstPage true leave [2] before the
        // batch is added.
        Iterator<CourseHomeItem> it = arrayList.iterator();
        while (it.hasNext()) {
            CourseHomeItem next = it.next();
            if (firstPage && next.getItemType() == 99) {
                it.remove();
            }
            if (list != null && list.size() > 0) {
                if (list.get(0).getItemType() == 1 && next.getItemType() == 1) {
                    it.remove();
                }
                if (list.get(0).getItemType() == 3 && next.getItemType() == 3) {
                    it.remove();
                }
                if (list.get(0).getItemType() == 2 && next.getItemType() == 2) {
                    it.remove();
                }
            }
        }
        this.items.addAll(list);
        if (this.items.size() > 1) {
            // The order comes from CourseHomeItem's natural ordering, so new items do not simply
            // stay at the end.
            Collections.sort(this.items);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return this.items.get(position).getItemType();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull AbstCourseHolder<CourseHomeItem> holder, int position) {
        if (this.items != null) {
            holder.bind(this.items.get(position));
            if (this.viewHolders == null || this.viewHolders.contains(holder)) {
                return;
            }
            this.viewHolders.add(holder);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public AbstCourseHolder<CourseHomeItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 map to exclusive, top and filter holders; every other type, 99
        // included, gets a CourseNormalHolder tagged with the current filterKey.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    CourseNormalHolder courseCardViewHolder = new CourseNormalHolder(LayoutInflater.from(this.context).inflate(R.layout.course_home_item, parent, false));
                    courseCardViewHolder.setSource(this.filterKey);
                    return courseCardViewHolder;
                }
                return new CourseFilterHolder(LayoutInflater.from(this.context).inflate(R.layout.course_home_filter_layout_new, parent, false));
            }
            return new CourseTopHolder(LayoutInflater.from(this.context).inflate(R.layout.course_home_top_layout_new, parent, false));
        }
        return new CourseExclusiveHolder(LayoutInflater.from(this.context).inflate(R.layout.course_home_exclusive_item, parent, false));
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }
}
