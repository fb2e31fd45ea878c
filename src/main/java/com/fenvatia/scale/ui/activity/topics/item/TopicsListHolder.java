/*
 * Binds one course entry of a topic's list into a row. It casts the item's data source to a course
 * bean, then fills the image, the name and a summary line, and sets a row click that opens the
 * course detail screen. The topic bean given to the constructor is kept for the life of the holder
 * and turned into topic info on each click. Any exception while binding, such as a data source of
 * another type, is logged and leaves the row partly filled.
 */
package com.fenvatia.scale.ui.activity.topics.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;
import com.fenvatia.scale.ui.activity.course.bean.CourseTopCommonBean;
import com.fenvatia.scale.ui.activity.course.bean.TopicInfoBean;
import com.fenvatia.scale.ui.activity.course.bean.TopicsListItemBean;
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.NumberUtils;

import logging.Logger;

public class TopicsListHolder extends BaseItemHolder<CourseHomeItem> {

    @BindView(R.id.topic_course_item_img)
    ImageDraweeView courseImg;

    @BindView(R.id.topic_course_item_name_tv)
    TextView nameTv;

    @BindView(R.id.topic_course_item_desc_tv)
    TextView descTv;

    @BindView(R.id.topics_item_view)
    RelativeLayout itemView;

    private final String tag = TopicsListHolder.class.getSimpleName();
    private final TopicsListItemBean listItemBean;

    public TopicsListHolder(@NonNull View containerView, TopicsListItemBean listItemBean) {
        super(containerView);
        this.listItemBean = listItemBean;
    }

    @Override
    public void bindData(CourseHomeItem dataBean) {
        try {
            // The cast throws ClassCastException when the data source holds another bean type; the
            // catch below logs it instead of letting the list crash.
            CourseTopCommonBean courseTopCommonBean = (CourseTopCommonBean) dataBean.getDataSource();
            if (courseTopCommonBean == null) {
                return;
            }
            courseImg.setImageUrl(courseTopCommonBean.getImgUrl());
            nameTv.setText(NumberUtils.formatText(courseTopCommonBean.getName()));
            descTv.setText(CourseUtils.formatCourseInfo(context, courseTopCommonBean.getDuration(), courseTopCommonBean.getLevel(), courseTopCommonBean.getBurn()));
            // Each bind replaces the listener, so a click opens the course from the most recent
            // bind of this row, never an earlier one.
            itemView.setOnClickListener(v -> {
                CourseDetailActivity.goActivity(context, courseTopCommonBean.getCourseNo(), 0, toTopicInfo(listItemBean));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } catch (Exception e) {
            // Only the exception message is logged, so a null message shows as the text null after
            // the prefix.
            Logger.e(tag, "数据转换异常" + e.getMessage());
        }
    }

    /**
     * Neither lifecycle callback does anything here; this row holds no player or other state that
     * reacts to resume or pause.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Returns null when no topic bean was supplied, so the detail screen then opens without topic
     * info; otherwise it copies id, name, targets, position and peoples into a new bean on every
     * click.
     */
    private TopicInfoBean toTopicInfo(TopicsListItemBean topicsListItemBean) {
        if (topicsListItemBean == null) {
            return null;
        }
        return new TopicInfoBean(topicsListItemBean.getTopicId(), topicsListItemBean.getTopicName(), topicsListItemBean.getCourseTargets(), topicsListItemBean.getCoursePosition(), topicsListItemBean.getPeoples());
    }
}
