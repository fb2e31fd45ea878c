/*
 * Drives the Lesmills course list with five section types. The item type selects the holder, and
 * updateItems replaces sections by type, merges the batch, sorts and redraws. Holders are recorded
 * on first bind so that clear can release them.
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

import app.course.holder.BaseViewHolder2;
import app.course.holder.CourseCardViewHolder;
import app.course.holder.VipBannerViewHolder;
import app.course.holder.EquipmentViewHolder;
import app.course.holder.CourseScreenHolder;
import app.course.holder.CourseHotHolder;
import app.course.holder.CourseNewHolder;

public class LesmillsAdapter extends RecyclerView.Adapter<BaseViewHolder2<CourseHomeItem>> {
    public Context context;
    public String filterKey;
    /**
     * volatile covers only the list reference, not changes made inside the list.
     */
    public volatile ArrayList<CourseHomeItem> items;
    /**
     * Filled in onBindViewHolder and never trimmed here; clear calls release on each entry but
     * leaves it in the list.
     */
    public ArrayList<BaseViewHolder2> viewHolders;

    public LesmillsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.viewHolders = new ArrayList<>();
    }

    public void clear() {
        ArrayList<CourseHomeItem> arrayList = this.items;
        if (arrayList != null) {
            arrayList.clear();
        }
        Iterator<BaseViewHolder2> it = this.viewHolders.iterator();
        while (it.hasNext()) {
            it.next().release();
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void updateItems(@NonNull List<CourseHomeItem> list, boolean z) {
        ArrayList<CourseHomeItem> arrayList = this.items;
        if (arrayList == null) {
            return;
        }
        Iterator<CourseHomeItem> it = arrayList.iterator();
        while (it.hasNext()) {
            CourseHomeItem next = it.next();
            if (z && next.getItemType() == 99) {
                it.remove();
            }
            // Only the first element of list decides the replaced section: if its type is 1 to 5,
            // all existing items of that type are removed, whatever types the rest of list holds.
            // An element is removed at most once per pass because the checks test distinct types.
            // Example: items [1, 4, 99], list [4, ...] and z false give [1, 99] before addAll.
            if (list != null && list.size() > 0) {
                if (list.get(0).getItemType() == 1 && next.getItemType() == 1) {
                    it.remove();
                }
                if (list.get(0).getItemType() == 2 && next.getItemType() == 2) {
                    it.remove();
                }
                if (list.get(0).getItemType() == 3 && next.getItemType() == 3) {
                    it.remove();
                }
                if (list.get(0).getItemType() == 4 && next.getItemType() == 4) {
                    it.remove();
                }
                if (list.get(0).getItemType() == 5 && next.getItemType() == 5) {
                    it.remove();
                }
            }
        }
        this.items.addAll(list);
        // Positions follow CourseHomeItem's compareTo, not arrival order.
        if (this.items.size() > 1) {
            Collections.sort(this.items);
        }
        // Every row is rebound after any update, because no finer change is reported.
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
    public void onBindViewHolder(@NonNull BaseViewHolder2<CourseHomeItem> holder, int position) {
        if (this.items != null) {
            holder.bind(this.items.get(position));
            // contains is a linear scan, so each holder is recorded once however often it is
            // rebound.
            if (this.viewHolders == null || this.viewHolders.contains(holder)) {
                return;
            }
            this.viewHolders.add(holder);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public BaseViewHolder2<CourseHomeItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 to 5 map to VIP banner, hot, new, equipment and screen holders. Any other type
        // gets a CourseCardViewHolder with the current filterKey as source and the fixed from type
        // 1021.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 5) {
                            CourseCardViewHolder courseCardViewHolder = new CourseCardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.course_home_item, parent, false));
                            courseCardViewHolder.setFromSource(this.filterKey);
                            courseCardViewHolder.setFromType(1021);
                            return courseCardViewHolder;
                        }
                        return new CourseScreenHolder(LayoutInflater.from(this.context).inflate(R.layout.course_home_filter_layout_new, parent, false));
                    }
                    return new EquipmentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.course_equipment_layout, parent, false));
                }
                return new CourseNewHolder(LayoutInflater.from(this.context).inflate(R.layout.course_new_layout, parent, false));
            }
            return new CourseHotHolder(LayoutInflater.from(this.context).inflate(R.layout.course_hot_layout, parent, false));
        }
        return new VipBannerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.course_column_item, parent, false));
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }
}
