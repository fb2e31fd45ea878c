/*
 * Shows one row per tag type, each with a name label and a horizontal tag list run by its own
 * TagTypeAdapter, and gathers the selections of all rows. Each TagTypeAdapter reports back through
 * onTagSelected with its row position. The adapter stores that selection in a static map keyed by
 * position, then hands the listener every non-empty selection. Sub-adapters are cached by position
 * so a rebind keeps the row's selection, and resetSelection clears both the sub-adapters and the
 * map. Because the map is static, every instance shares it and each constructor empties it.
 */
package com.fenvatia.haoqing.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表筛选器 adapter
 */
public class CourseScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TagTypeAdapter.OnTagSelectedListener {

    public Context context;

    public List<CourseHomeBean.TagTypeListBean> tagTypes;
    /**
     * Keyed by row position. An entry is replaced in onBindViewHolder when a different item
     * occupies that position, and resetSelection walks every cached entry.
     */
    public Map<Integer, TagTypeAdapter> itemAdapters; // <索引,适配器>
    /**
     * Static, so one map serves all instances of this adapter; the constructor and resetSelection
     * clear it. Each key holds the last selection reported for that row, which may carry an empty
     * tag list.
     */
    public static Map<Integer, SelectTagBean> selectedTags = new HashMap<>();// 选中的tags类型

    public TagSelectListener tagSelectListener; // 选中tag回调

    public CourseScreenAdapter(Context context) {
        this.context = context;
        this.itemAdapters = new HashMap<>();
        this.tagTypes = new ArrayList<>();
        // Drops selections left by any earlier instance, since the static map outlives instances.
        selectedTags.clear();
    }

    @Override
    public void onTagSelected(int position, SelectTagBean tagIds) {
        // Overwrites the row's previous selection, so each position keeps exactly one entry; an
        // empty selection stays in the map but is filtered out below.
        selectedTags.put(position, tagIds);

        // 通知当前所有选中的tag
        if (tagSelectListener != null) {
            List<SelectTagBean> list = new ArrayList<>();
            for (Integer key : selectedTags.keySet()) {
                // Skips null entries and rows whose tag list is empty, e.g. with {0: [3], 1: []}
                // the listener gets only row 0's bean. The order follows HashMap key iteration,
                // not necessarily row order.
                if (selectedTags.get(key) != null && selectedTags.get(key).getTagIds().size() > 0) {
                    list.add(selectedTags.get(key));
                }
            }
            tagSelectListener.onTagsSelected(list);
        }
    }

    @Override
    public int getItemCount() {
        return tagTypes.size();
    }

    /**
     * 清空所有tag
     */
    public void resetSelection() {
        // Each cached sub-adapter clears its own selection; a row never bound has no cached
        // adapter and so is not visited here.
        for (Integer key : itemAdapters.keySet()) {
            itemAdapters.get(key).clearSelection();
        }
        if (selectedTags != null) {
            selectedTags.clear();
        }

    }

    public void setTagSelectListener(TagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }

    /**
     * Inner (non-static) class so it can use the adapter's context to build its layout manager.
     */
    public class TagTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;//筛选类型 名字
        public RecyclerView tagRecycler;// 对应的筛选类型下面的tag列表

        public TagTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            tagRecycler = itemView.findViewById(R.id.recycleview);
            // 使用水平滚动的布局
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // The manager is set once per holder, because holders are reused across rows and only
            // the adapter is swapped on bind.
            tagRecycler.setLayoutManager(layoutManager);
        }
    }

    /**
     * 课程类型 <br>
     * 设置tag类型
     */
    public void setTagTypes(List<CourseHomeBean.TagTypeListBean> tagTypes) {
        // Copies the caller's items into the adapter's own list rather than keeping the caller's
        // list, then rebinds every row.
        this.tagTypes.clear();
        this.tagTypes.addAll(tagTypes);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagTypeViewHolder viewHolder = (TagTypeViewHolder) holder;
        CourseHomeBean.TagTypeListBean item = tagTypes.get(position);
        TagTypeAdapter itemAdapter;

        // Sub-adapters are cached per position and reused while the position holds the same item,
        // so a rebind keeps the row's selection.
        if (itemAdapters.containsKey(position) && itemAdapters.get(position).tagType == item) {
            itemAdapter = itemAdapters.get(position);
        } else {
            // Identity (==) is the test, so a new list that holds an equal but distinct bean still
            // gets a fresh sub-adapter, replacing the cached one.
            itemAdapter = new TagTypeAdapter(context, item, this);
            itemAdapters.put(position, itemAdapter);
        }

        viewHolder.nameView.setText(item.getName());
        viewHolder.tagRecycler.setAdapter(itemAdapter);

        // INVISIBLE rather than GONE, so the label keeps its space in the row layout when its name
        // is hidden.
        if (item.isShowName()) {
            viewHolder.nameView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.course_home_screen, parent, false));
    }

    /**
     * tag选中回调
     */
    public interface TagSelectListener {
        /**
         * 选择 完成
         *
         * @param selectTypeTagBeans 含有选中tag的类型列表
         */
        void onTagsSelected(List<SelectTagBean> selectTypeTagBeans);
    }

    /**
     * 选中内容 <br>
     * 课程类型id <br>
     * 选中的tag ids集合
     */
    public static class SelectTagBean implements Serializable {

        /**
         * 课程类型id
         */
        private int type;
        /**
         * 选中的tag ids集合
         */
        private List<Integer> tagIds;

        public List<Integer> getTagIds() {
            return tagIds;
        }

        public int getType() {
            return type;
        }

        public void setTagIds(List<Integer> tagIds) {
            this.tagIds = tagIds;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "SelectTagBean{" +
                    "type=" + type +
                    ", tagIds=" + tagIds +
                    '}';
        }
    }
}
