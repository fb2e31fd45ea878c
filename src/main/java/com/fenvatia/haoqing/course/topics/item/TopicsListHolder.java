/*
 * Binds one course row of a topic page from a CourseHomeItem whose data source is a
 * CourseTopCommonBean, filling the cover image, the name and a duration, level and burn line.
 * Clicking the row opens CourseDetailActivity for that course with the topic's details attached,
 * taken from the TopicsListItemBean given at construction. Pause and resume do nothing for this
 * row.
 */
package com.fenvatia.haoqing.course.topics.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import app.locator.SportTextUtils;
import com.fenvatia.haoqing.ui.activity.course.bean.TopicInfoBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import display.DensityUtil;
import com.fenvatia.utils.common.StringUtil;

import logging.Logger;

public class TopicsListHolder extends AbsTopicsHolder<CourseHomeItem> {
    private final String TAG = getClass().getSimpleName();
    ImageDraweeView imageView;

    /**
     * 名称
     */
    TextView nameView;

    /**
     * 时长，难度，消耗等信息
     */
    TextView descView;
    /**
     * Topic header shared by every row; it may be null, and then clicks pass a null TopicInfoBean.
     */
    private final TopicsListItemBean topicBean;

    public TopicsListHolder(@NonNull View itemView, TopicsListItemBean bean) {
        super(itemView);
        imageView = (ImageDraweeView) itemView.findViewById(R.id.topic_course_item_img);
        nameView = (TextView) itemView.findViewById(R.id.topic_course_item_name_tv);
        descView = (TextView) itemView.findViewById(R.id.topic_course_item_desc_tv);
        this.topicBean = bean;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void bind(CourseHomeItem data) {
        // A data source of another type throws ClassCastException here. That exception and any
        // other are only logged, leaving the recycled views showing their previous content.
        try {
            CourseTopCommonBean bean = (CourseTopCommonBean) data.getDataSource();
            if (bean == null) return;
            // The image is requested at 136 dp converted to pixels for the device density.
            this.imageView.loadImageResized(bean.getImgUrl(),DensityUtil.dpToPx(136.0F));
            this.nameView.setText(StringUtil.safeText(bean.getName()));
            this.descView.setText(SportTextUtils.describeRun(context, bean.getDuration(), bean.getLevel(), bean.getBurn()));
            // The listener is replaced on each bind, so a recycled row opens the course it now
            // shows.
            itemView.setOnClickListener(v -> onItemClick(bean, v));
        } catch (Exception e) {
            Logger.e(TAG, "数据转换异常" + e.getMessage());
        }
    }


    @SensorsDataInstrumented
    private void onItemClick(CourseTopCommonBean bean, View v) {
        CourseDetailActivity.goActivity(context, bean.getCourseNo(), 0, toTopicInfoBean(topicBean));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private TopicInfoBean toTopicInfoBean(TopicsListItemBean bean) {
        if (bean == null) return null;
        return new TopicInfoBean(bean.getTopicId(), bean.getTopicName(), bean.getCourseTargets(), bean.getCoursePosition(), bean.getPeoples());
    }
}
