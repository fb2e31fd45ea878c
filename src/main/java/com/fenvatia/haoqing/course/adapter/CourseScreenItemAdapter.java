/*
 * Shows one tag category's tags as toggleable labels, remembers which positions are selected, and
 * reports the selected tag IDs through a listener on every toggle. Selection lives in a
 * position-to-tag-ID map shared by binding and the view holders' click handler. A click flips the
 * map entry, rebuilds the ID list into a single reused result bean, notifies the listener with the
 * category type, then redraws that row. Binding only reads the map to choose the selected or
 * unselected background.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import analytics2.SensorsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CourseScreenItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private CourseHomeBean.TagTypeListBean tagType;
    private OnTagSelectedListener listener;

    // 选中的标签：位置 -> 标签id
    private Map<Integer, Integer> selectedTags;
    // 回调给监听者的选中结果
    private CourseScreenAdapter.SelectTagBean selectTagBean;

    /**
     * The result bean is created once per adapter and tagged with the category type here, so every
     * callback hands the listener the same instance with only its ID list replaced.
     */
    public CourseScreenItemAdapter(Context context, CourseHomeBean.TagTypeListBean tagType, OnTagSelectedListener listener) {
        this.context = context;
        this.tagType = tagType;
        this.listener = listener;

        selectedTags = new HashMap<Integer, Integer>();
        selectTagBean = new CourseScreenAdapter.SelectTagBean();
        selectTagBean.setType(tagType.getType());
    }

    @Override
    public int getItemCount() {
        // An empty tag list shows no items.
        return tagType.getTagList().size();
    }

    /**
     * 清空选中的标签
     */
    public void clearSelection() {
        // Resets only the highlights; the listener is not called here.
        selectedTags.clear();
        notifyDataSetChanged();
    }


    public void setListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagHolder = (TagViewHolder) holder;
        CourseHomeBean.TagTypeListBean.TagListBean tag = tagType.getTagList().get(position);
        tagHolder.checkBox.setText(tag.getName());
        // Selection is keyed by position, so it reflects whatever tag sits at that index of the
        // current list.
        if (selectedTags.containsKey(position)) {  // 如果已经在选中列表中，就显示选中状态
            tagHolder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.course_home_tag_selected));
        } else {
            tagHolder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.course_home_tag_unselected));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_home_screen_item, parent, false);
        return new TagViewHolder(view);

    }

    public interface OnTagSelectedListener {
        void onTagSelected(int type, CourseScreenAdapter.SelectTagBean selectTagBean);
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView checkBox;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            // The click handler is attached once per holder at creation and reads the holder's
            // adapter position at click time, so a recycled holder acts on the item it is
            // currently bound to.
            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        @SensorsDataInstrumented
        private void onItemClicked(View view) {
            // 添加防抖
            if (ClickUtils.isFastClick(view.getId(), 200)) {
                if (selectedTags.containsKey(getAdapterPosition())) { // 点击的标签,已经选中,那么需要定义取消选中 的操作
                    selectedTags.remove(getAdapterPosition());  // 标签map的key，value， 点一次标签，如果已经选中，就移除掉
                } else { // 没有选中，执行添加到选中标签集合，按位置存 item对应tag
                    // Stores the tag ID under its position, e.g. clicking position 2 whose tag ID
                    // is 15 puts 2→15, and a second click on position 2 removes it.
                    selectedTags.put(getAdapterPosition(), tagType.getTagList().get(getAdapterPosition()).getTagId());
                    //只有添加操作才去埋点
                    SensorsTracker.getInstance().trackScreenTag(tagType.getName(), tagType.getTagList().get(getAdapterPosition()).getName());
                }
                if (listener != null) {
                    // The IDs follow the map's iteration order, not click order: with 0→11 and
                    // 2→15 selected the list holds 11 and 15, and after deselecting position 2 it
                    // holds just 11.
                    List<Integer> tagId = new ArrayList<Integer>(); // 临时变量 list
                    Set<Integer> keyset = selectedTags.keySet();
                    for (Integer key : keyset) {
                        tagId.add(selectedTags.get(key));
                    }
                    selectTagBean.setTagIds(tagId);

                    listener.onTagSelected(tagType.getType(), selectTagBean);
                }
                // Redraws only the clicked row, since a toggle changes no other position's state.
                notifyItemChanged(getAdapterPosition());
            }
            // Runs for every click, including those whose toggle was skipped by the isFastClick
            // check.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }
}
