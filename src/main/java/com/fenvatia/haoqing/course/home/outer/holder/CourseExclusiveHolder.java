/*
 * Holds a search bar row whose only behaviour is a click that opens the course search screen; bind
 * and recycle do nothing, so the row looks the same for every item.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.search.CourseSearchActivity;
import com.fenvatia.haoqing.ui.ActivityStack;

public class CourseExclusiveHolder extends AbstCourseHolder<CourseHomeItem> {

    public CourseExclusiveHolder(@NonNull View view) {
        super(view);
        view.findViewById(R.id.fl_search_layout).setOnClickListener(this::onSearchClick);
    }

    @Override
    public void bind(CourseHomeItem item) {

    }

    @Override
    public void recycle() {

    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // The first entry of UserManager.getDimensions is passed to the search screen as a height,
        // and it is read at click time rather than at construction.
        float height = UserManager.getDimensions(context)[0];
        CourseSearchActivity.goActivity(ActivityStack.getInstance().getCurrentActivity(), height);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
