/*
 * Binds a course-home item to a horizontally scrolling row of series, and opens the exclusive
 * category screen when the "more" area is tapped. The constructor looks up both views and
 * registers the holder as the click listener. bindData reads the item's data source as a list of
 * Series and stops if it is null. Otherwise it sets the visitor intercept type from the current
 * user id, installs a horizontal layout manager and attaches a fresh adapter loaded with the list.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseHotAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.Series;
import com.fenvatia.haoqing.course.exclusive.category.CourseExclusiveCategoryActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import java.util.List;

public class LesmillsCourseHotHolder extends AbstCourseHolder<CourseHomeItem> implements View.OnClickListener {

    RecyclerView hotCourseRecyclerView;
    LinearLayout hotCourseMoreLayout;
    private List<Series> seriesList;
    private CourseHotAdapter hotCourseAdapter;
    VisitorInterceptType interceptType;

    public LesmillsCourseHotHolder(@NonNull View itemView) {
        super(itemView);
        hotCourseRecyclerView = itemView.findViewById(R.id.hot_course_rv);
        hotCourseMoreLayout = itemView.findViewById(R.id.hot_course_more);
        // The holder itself is the listener, so onClick has to check the view id.
        hotCourseMoreLayout.setOnClickListener(this);
    }

    private void resolveInterceptType() {
        // 199999999 is the user id of a visitor who has not logged in
        if (UserManager.getInstance().getCurrentUserId() == 199999999) {
            interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            interceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    @Override
    public void recycle() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.hot_course_more){
            // Only the more area opens the category screen, using the holder's context; any other
            // view id just falls through to tracking.
            CourseExclusiveCategoryActivity.Companion.start(context);
        }
        // Tracking runs on every click, whether or not the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(CourseHomeItem data) {
        // This is an unchecked cast, so a source holding other element types fails only later,
        // when the adapter reads the elements.
        seriesList = (List<Series>) data.getDataSource();
        // A null list returns early and leaves any earlier adapter in place, so a reused holder
        // keeps showing the rows it bound last.
        if(seriesList == null)
            return;
        resolveInterceptType();
        // Each bind installs a new horizontal layout manager and replaces the previous one.
        hotCourseRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        setupHotAdapter(seriesList);
    }

    public void setupHotAdapter(List<Series> seriesList) {
        // A new adapter is built on every call instead of updating the existing one.
        hotCourseAdapter = new CourseHotAdapter(itemView.getContext());
        hotCourseAdapter.setData(seriesList);
        hotCourseRecyclerView.setAdapter(hotCourseAdapter);
    }
}
