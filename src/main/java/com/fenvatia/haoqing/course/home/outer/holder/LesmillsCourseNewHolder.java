/*
 * Binds a course-home item to a horizontally scrolling row of new courses and shows the section
 * layout when there is at least one entry. bindData reads the data source as a list of NewList and
 * returns early on null. Otherwise it sets the visitor intercept type from the current user id,
 * installs a horizontal layout manager and attaches a fresh adapter. It reveals the layout only
 * after the adapter is set.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseNewAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.NewList;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import java.util.List;

public class LesmillsCourseNewHolder extends AbstCourseHolder<CourseHomeItem> {

    RecyclerView newCourseRecyclerView;
    LinearLayout newCourseLayout;
    private List<NewList> newList;
    private CourseNewAdapter newCourseAdapter;
    VisitorInterceptType interceptType;

    public LesmillsCourseNewHolder(@NonNull View itemView) {
        super(itemView);
        newCourseRecyclerView = itemView.findViewById(R.id.new_course_rv);
        newCourseLayout = itemView.findViewById(R.id.new_ll);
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
    public void bindData(CourseHomeItem data) {
        // This is an unchecked cast, so wrong element types surface only when the adapter reads
        // them.
        newList = (List<NewList>) data.getDataSource();
        // A null list returns early and leaves the previous adapter and visibility untouched.
        if(newList == null)
            return;
        resolveInterceptType();
        newCourseRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        setupNewAdapter(newList);
        // An empty list never sets the visibility, so the layout keeps whatever state it had from
        // the layout file or a previous bind.
        if (newList.size() > 0) {
            newCourseLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setupNewAdapter(List<NewList> newList) {
        // A new adapter is built on each bind. The list is passed along with a fixed code, 1021.
        newCourseAdapter = new CourseNewAdapter(itemView.getContext());
        newCourseAdapter.setData(newList, 1021);
        newCourseRecyclerView.setAdapter(newCourseAdapter);
    }
}
