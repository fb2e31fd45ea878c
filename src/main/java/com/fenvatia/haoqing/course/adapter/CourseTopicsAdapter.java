/*
 * Shows at most six special topics as cards, each with an image, a name, course and view counts,
 * and a hot or new tag. Topics arrive through addTopics, which stops at six. Binding sets start
 * and end margins by position, so the first and last cards get the wider edge spacing. A click
 * records two analytics events around navigating to the topic. A partial rebind with an Integer
 * payload updates only the view count.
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
import com.fenvatia.haoqing.course.bean.CourseSpecialTopicsBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import analytics2.SensorsTracker;

import course.router.CourseNavigator;

import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * 课程主题列表adapter
 */
public class CourseTopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final List<CourseSpecialTopicsBean> topics;

    /**
     * Gap placed after each card except the last one.
     */
    public final int leftMargin;
    public final int edgeMargin; // 主题左右边距


    public CourseTopicsAdapter(Context context) {
        this.context = context;
        this.topics = new ArrayList<>();
        leftMargin = DensityUtils.a(context, 10.0F);
        edgeMargin = DensityUtils.a(context, 16.0F);
    }

    @Override
    public int getItemCount() {
        if (topics == null) {
            return 0;
        }
        return topics.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView imageView; //主题图片
        public ImageDraweeView tagImageView; // 课程标签
        public TextView nameView; //主题名
        public TextView descView; //描述


        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.topics_list_item_img);
            tagImageView = itemView.findViewById(R.id.iv_course_tag);
            nameView = itemView.findViewById(R.id.topics_list_item_name_tv);
            descView = itemView.findViewById(R.id.topics_list_item_desc_tv);
        }

        /**
         * Sets image, name and description; the payload bind below rebuilds the description with
         * the same format string, so both paths show the same text.
         */
        public void bind(CourseSpecialTopicsBean item) {
            imageView.loadImage(item.getImgUrl());
            nameView.setText(NumberUtils.nullToEmpty(item.getTopicName()));
            descView.setText(String.format(context.getString(R.string.course_topics_info1), item.getCourseNum(), NumberUtils.formatCountCn(item.getViewNum())));

            // Hot wins over new: a topic flagged with both shows only the hot tag, and one with
            // neither hides the tag view.
            if(item.getIsHot() == 1){
                tagImageView.setVisibility(View.VISIBLE);
                tagImageView.setImageResourceId(R.drawable.ic_course_tag_hot);
            }else if(item.getIsNew() == 1){
                tagImageView.setVisibility(View.VISIBLE);
                tagImageView.setImageResourceId(R.drawable.ic_course_tag_new);
            }else{
                tagImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加更多主题
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addTopics(@NonNull List<CourseSpecialTopicsBean> topics) {
        if (this.topics != null) {
            for (CourseSpecialTopicsBean topic : topics) {
                // Checked before each add, which caps the list at 6. Once it is full the loop
                // breaks; e.g. with 4 stored and 5 offered, only the first 2 offered are kept.
                if (this.topics.size() < 6) {
                    this.topics.add(topic);
                    notifyDataSetChanged();
                } else {
                    break;
                }
            }
        }
    }

    public List<CourseSpecialTopicsBean> getTopics() {
        // Returns the live list rather than a copy, so a caller that changes it changes what the
        // adapter shows.
        return topics == null ? new ArrayList<>() : topics;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TopicViewHolder viewHolder = (TopicViewHolder) holder;

        // 调整边距

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();

        // With 3 items the margins are item 0 (edge, 0, left, 0), item 1 (0, 0, left, 0) and item
        // 2 (0, 0, edge, 0). With a single item, position 0 wins, and its end margin is edgeMargin.
        if (position == 0) {
            layoutParams.setMargins(edgeMargin, 0, topics.size() == 1 ? edgeMargin : leftMargin, 0);
        } else if (position == topics.size() - 1) {
            layoutParams.setMargins(0, 0, edgeMargin, 0);
        } else {
            layoutParams.setMargins(0, 0, leftMargin, 0);
        }

        // Margins are reset on every bind because holders are recycled; a holder that was first
        // could otherwise keep its edge margin at another position.
        viewHolder.itemView.setLayoutParams(layoutParams);

        // 填充数据

        CourseSpecialTopicsBean item = topics.get(position);

        // By this point the margins above are already applied, even for a null entry.
        if (item == null) {
            return;
        }

        viewHolder.bind(item);


        // A click records the topic view with its targets, positions and people as JSON arrays. It
        // then opens the topic by id, logs the list click by topic name and forwards the view to
        // auto-tracking.
        viewHolder.itemView.setOnClickListener(v -> {
            reportTopicClick(item);
            CourseNavigator.navigateToTopic(context, item.getTopicId());
            SensorsTracker.getInstance().trackSpecialListClick(item.getTopicName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public final void reportTopicClick(CourseSpecialTopicsBean item) {

        // Turns three list fields into JSON arrays for the event, which is sent with the topic id
        // as a string and the fixed source label "topic_classes".
        JSONArray courseTargets = StringUtil.toJsonArray(item.getCourseTargets());
        JSONArray coursePosition = StringUtil.toJsonArray(item.getCoursePosition());
        JSONArray peoples = StringUtil.toJsonArray(item.getPeoples());

        SensorsTracker.getInstance().trackSpecialCourseView(String.valueOf(item.getTopicId()), "topic_classes", item.getTopicName(), courseTargets, coursePosition, peoples);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.course_special_topics_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default super call routes to the full two-argument bind, so a payload bind first
        // rebinds everything and then reapplies the count.
        super.onBindViewHolder(holder, position, payloads);

        // Only the first payload is read, and only when it is an Integer. It is stored as the
        // topic's view count before the text is rebuilt, so a later full bind shows the same
        // number.
        if (payloads.size() > 0) {
            Object item = payloads.get(0);
            if (item instanceof Integer) {

                TopicViewHolder viewHolder = (TopicViewHolder) holder;
                CourseSpecialTopicsBean topicsBean = topics.get(position);
                if(topicsBean != null){
                    topicsBean.setViewNum((int) item);
                    viewHolder.descView.setText(String.format(context.getString(R.string.course_topics_info1), topicsBean.getCourseNum(), NumberUtils.formatCountCn(topicsBean.getViewNum())));
                }
            }
        }

    }
}
