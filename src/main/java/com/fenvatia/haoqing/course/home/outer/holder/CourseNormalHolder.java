/*
 * Renders one course card from a CourseTopCommonBean and opens the course detail screen when the
 * card is tapped. bind stores the bean in the course field, and the click handler reads the course
 * number and name from whatever bean was last bound. Which code the detail screen receives depends
 * on sourceType and source. Callers set these through the two setters; if they don't, the values
 * stay at 0 and null.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import logging.Logger;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import app.locator.SportTextUtils;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;


public class CourseNormalHolder extends AbstCourseHolder<CourseHomeItem> {

    private final String logTag = this.getClass().getSimpleName();

    private final ImageDraweeView coverView;
    private final ImageDraweeView tagView;
    private final TextView nameView;
    private final TextView infoView;
    private final ImageView deviceView;

    CourseTopCommonBean course;

    private int sourceType;

    private String source;

    private static final int TYPE_DEFAULT = 1;

    public CourseNormalHolder(@NonNull View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_course_cover);
        tagView = itemView.findViewById(R.id.iv_course_tag);
        nameView = itemView.findViewById(R.id.tv_course_name);
        infoView = itemView.findViewById(R.id.tv_course_info);
        deviceView = itemView.findViewById(R.id.deviceImg);
        itemView.setOnClickListener(this::onItemClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(CourseHomeItem item) {
        try {
            course = (CourseTopCommonBean) item.getDataSource();
            // The cover is sized to the screen width minus 32dp of side decoration; for example, a
            // 1080px-wide screen at density 3 gives 1080 - 96 = 984px.
            int decorateWidth = DensityUtils.dip2px(context, 32.0F);
            coverView.loadImageResized(course.getImgUrl(), DensityUtils.getScreenWidth(context) - decorateWidth);
            nameView.setText(course.getName());
            // The device icon is shown only for course types 3 and 4; every other type hides it.
            deviceView.setVisibility(
                    course.getType() == 4 || course.getType() == 3 ? View.VISIBLE : View.GONE);
            // The info line is the run description, then a " · " separator, then the trained-count
            // string formatted into its resource.
            String info = SportTextUtils.describeRun(context, course.getDuration(),
                    course.getLevel(),
                    course.getBurn());
            info += " · " + String.format(context.getString(R.string.course_guys_trained_num),course.getTrainsCountString());
            infoView.setText(info);
            // Hot takes precedence over new when both flags are 1; with neither flag set, only the
            // image is cleared, through a null URI.
            if (course.getIsHot() == 1) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setImageResourceId(R.drawable.ic_course_tag_hot_large);
            } else if (course.getIsNew() == 1) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setImageResourceId(R.drawable.ic_course_tag_new_large);
            } else {
                tagView.setImageURI((String) null);
            }
        } catch (Exception e) {
            Logger.e(logTag, "数据转换异常" + e.getMessage());
        }
    }

    @Override
    public void recycle() {

    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // A sourceType of 1021 is passed straight through as the third argument; otherwise a
        // non-empty source picks 1006, and an empty or null one picks 1004.
        if (sourceType == 1021) {
            CourseDetailActivity.goActivity(context, course.getCourseNo(),
                    1021);
        } else {
            if (StringUtils.isNotEmpty(source)) {
                CourseDetailActivity.goActivity(context, course.getCourseNo(), 1006);
            } else {
                CourseDetailActivity.goActivity(context, course.getCourseNo(),
                        1004);
            }
        }
        // 神策
        SensorsTracker.getInstance().trackContentClick("course", course.getCourseNo(),
                course.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
