/*
 * Shows a growing list of topic cards, each with an image, name, summary line and an optional hot
 * or new badge. addItems appends data and refreshes the whole list. onBindViewHolder fills a card
 * and installs a click handler that sends two analytics events and opens the topic by its id.
 * trackTopicClick turns the item's target, position and people lists into JSON arrays for the view
 * event.
 */
package com.fenvatia.haoqing.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import analytics2.SensorsTracker;

import course.router.CourseNavigator;

import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

public class TopicsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Grows only through addItems; nothing here removes or replaces entries.
     */
    public final List<TopicsListItemBean> topicItems;

    public TopicsListAdapter(Context context) {
        this.context = context;
        topicItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return topicItems.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(@NonNull List<TopicsListItemBean> list) {
        // Items are appended, not swapped in, so passing the same list twice shows its entries
        // twice.
        topicItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The topic id goes out as a string with the fixed label "topic_classes", next to the name and
     * the three lists converted by StringUtil.toJsonArray.
     */
    public final void trackTopicClick(TopicsListItemBean topicsItemData) {
        JSONArray targetJSON = StringUtil.toJsonArray(topicsItemData.getCourseTargets());
        JSONArray positionJSON = StringUtil.toJsonArray(topicsItemData.getCoursePosition());
        JSONArray peoplesJSON = StringUtil.toJsonArray(topicsItemData.getPeoples());

        SensorsTracker.getInstance().trackSpecialCourseView(String.valueOf(topicsItemData.getTopicId()), "topic_classes", topicsItemData.getTopicName()
                , targetJSON, positionJSON, peoplesJSON);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry at this position binds nothing.
        if (context != null && topicItems != null && topicItems.get(position) != null) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            TopicsListItemBean itemInfo = topicItems.get(position);
            // The image is requested at screen width minus 32 dp. On a 1080 px screen where
            // dip2px(32) gives 96, the request is 984 px.
            topicViewHolder.imageView.loadImageResized(itemInfo.getImgUrl(), ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 32.0F));
            topicViewHolder.nameView.setText(NumberUtils.nullToEmpty(itemInfo.getTopicName()));
            // The course count and the view count formatted by formatCountCn fill
            // course_topics_info1 in that order, so the resource's placeholders must match.
            topicViewHolder.descView.setText(String.format(context.getString(R.string.course_topics_info1), itemInfo.getCourseNum(), NumberUtils.formatCountCn(itemInfo.getViewNum())));
            // Hot is checked first, so an item with isHot 1 and isNew 1 shows only the hot badge.
            if (itemInfo.getIsHot() == 1) {
                topicViewHolder.tagImageView.setVisibility(View.VISIBLE);
                topicViewHolder.tagImageView.setImageResourceId(R.drawable.ic_course_tag_hot_large);
            } else if (itemInfo.getIsNew() == 1) {
                topicViewHolder.tagImageView.setVisibility(View.VISIBLE);
                topicViewHolder.tagImageView.setImageResourceId(R.drawable.ic_course_tag_new_large);
            } else {
                // The image is cleared so a recycled row does not keep a badge from an earlier
                // item.
                topicViewHolder.tagImageView.loadImage(null);
            }
            // The handler is replaced on every bind and captures this item. Events go out first,
            // then navigation, then the list-click event and the auto-track call.
            topicViewHolder.itemView.setOnClickListener(v -> {
                trackTopicClick(itemInfo);
                CourseNavigator.navigateToTopic(context, itemInfo.getTopicId());
                SensorsTracker.getInstance().trackSpecialListClick(itemInfo.getTopicName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.course_special_topics_list_item, parent, false));
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView imageView;
        public ImageDraweeView tagImageView;
        public TextView nameView;
        public TextView descView;

        public TopicViewHolder(@NonNull View viewItem) {
            super(viewItem);
            imageView = viewItem.findViewById(R.id.topics_list_item_img);
            tagImageView = viewItem.findViewById(R.id.iv_course_tag);
            nameView = viewItem.findViewById(R.id.topics_list_item_name_tv);
            descView = viewItem.findViewById(R.id.topics_list_item_desc_tv);
        }
    }
}
