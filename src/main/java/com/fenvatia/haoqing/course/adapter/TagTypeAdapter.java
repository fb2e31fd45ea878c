/*
 * Shows every tag of one tag category as a selectable chip and reports multi-selection changes to
 * a listener. Selection is kept in selectedTagIds, and binding reads it to choose the selected or
 * unselected background. A click toggles that row's entry and rebuilds the chosen tag ids into the
 * shared selectedTag object. It then passes that object with the category type to the listener and
 * redraws only the clicked row. clearSelection empties the map and redraws every row.
 */
package com.fenvatia.haoqing.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics2.SensorsTracker;

import app.util7.TouchAreaHelper;

/**
 * 课程首页：每个标签的显示
 */
public class TagTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public CourseHomeBean.TagTypeListBean tagType;
    public OnTagSelectedListener listener;
    /**
     * Keyed by adapter position, with the tag id as the value. Tapping positions 0 and 2 whose
     * tags have ids 11 and 15 gives {0=11, 2=15}, so entries belong to positions and not to tags.
     */
    public Map<Integer, Integer> selectedTagIds;
    /**
     * One instance is reused for every click. Its type is set once in the constructor, and each
     * click replaces its tag ids, so the listener always receives this same object.
     */
    public CourseScreenAdapter.SelectTagBean selectedTag;

    public TagTypeAdapter(Context context, CourseHomeBean.TagTypeListBean tagtype, OnTagSelectedListener listener) {
        this.context = context;
        this.tagType = tagtype;
        this.listener = listener;
        selectedTagIds = new HashMap<>();
        selectedTag = new CourseScreenAdapter.SelectTagBean();
        // The type is copied only here, so it follows the category passed to the constructor.
        selectedTag.setType(tagType.getType());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the category's tag list, which must not be null.
        return tagType.getTagList().size();
    }

    /**
     * Only the visual selection is reset. The listener is not called, and selectedTag keeps the
     * ids from the last click.
     */
    public void clearSelection() {
        selectedTagIds.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = ((TagViewHolder) holder);
        CourseHomeBean.TagTypeListBean.TagListBean tagItem = tagType.getTagList().get(position);
        tagViewHolder.checkBox.setText(tagItem.getName());
        // The lookup is by position, matching how the click handler stores entries.
        if (selectedTagIds.containsKey(position)) {
            tagViewHolder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.course_home_tag_selected));
        } else {
            tagViewHolder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.course_home_tag_unselected));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.course_home_screen_item, parent, false));
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView checkBox;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // When TouchAreaHelper.tryAcquire returns false for this view id, the click is
                    // only reported to the analytics helper and the selection is left unchanged.
                    if (!TouchAreaHelper.tryAcquire(view.getId(), 200)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // A tap on a selected position removes it; a tap on any other position adds
                    // its tag id and sends a filter event with the category and tag names.
                    if (selectedTagIds.containsKey(getAdapterPosition())) {// 选中了已取消
                        selectedTagIds.remove(getAdapterPosition());
                    } else {
                        selectedTagIds.put(getAdapterPosition(), tagType.getTagList().get(getAdapterPosition()).getTagId());
                        // 神策上报
                        SensorsTracker.getInstance().trackCourseFilter(tagType.getName(), tagType.getTagList().get(getAdapterPosition()).getName());
                    }
                    // The id list is rebuilt in HashMap key order, which need not match the order
                    // of taps.
                    if (listener != null) {
                        List<Integer> selectedTagList = new ArrayList<>();
                        for(Integer current: selectedTagIds.keySet()) {
                            selectedTagList.add(selectedTagIds.get(current));
                        }
                        selectedTag.setTagIds(selectedTagList);
                        listener.onTagSelected(tagType.getType(), selectedTag);
                    }
                    // Only the clicked row is rebound; the other rows keep their backgrounds.
                    notifyItemChanged(getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public interface OnTagSelectedListener {

        void onTagSelected(int type, CourseScreenAdapter.SelectTagBean selectTagBean);
    }

}
