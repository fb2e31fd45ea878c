/*
 * Row holder for the course home list that shows an item's data source as a horizontal list and
 * opens the course search screen when the search area is tapped. Each bind sets a horizontal
 * layout manager. It then hides the list if the item or its data list is null or empty; otherwise
 * it builds a fresh adapter and fills it. The search click reaches onClickEvent through the
 * companion binding class.
 */
package com.fenvatia.scale.ui.activity.course.home.outer.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.adapter.CourseExclusiveAdapter2;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;
import com.fenvatia.scale.ui.activity.course.search.CourseSearchActivity;

import java.util.List;

public class CourseExclusiveHolder extends BaseCourseHolder<CourseHomeItem> {
    @BindView(R.id.course_exclusive_rv)
    RecyclerView exclusiveRv;

    public CourseExclusiveHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void onRecycle() {

    }

    @Override
    public void bind(CourseHomeItem courseHomeItem) {
        // The layout manager is attached before the null check, so it is set on every bind, even
        // when the list ends up hidden.
        exclusiveRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (courseHomeItem == null) {
            exclusiveRv.setVisibility(View.GONE);
            return;
        }
        // The data source is cast to a raw List without checking element types; a data source that
        // is not a List throws ClassCastException here.
        List beans = (List) courseHomeItem.getDataSource();
        if (beans == null || beans.size() == 0) {
            exclusiveRv.setVisibility(View.GONE);
        } else {
            // A new adapter is made on every non-empty bind, so a reused holder never shows the
            // previous item's rows.
            CourseExclusiveAdapter2 exclusiveAdapter2 = new CourseExclusiveAdapter2(itemView.getContext());
            exclusiveRv.setAdapter(exclusiveAdapter2);
            exclusiveRv.setVisibility(View.VISIBLE);
            exclusiveAdapter2.setData(beans, true);
        }
    }

    @OnClick(R.id.fl_search_layout)
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.fl_search_layout) {
            // The first entry of the array from CourseUtils.getScreenSize is handed to the search
            // screen, which is started from the top activity on the stack.
            float aFloat = CourseUtils.getScreenSize(context)[0];
            CourseSearchActivity.goActivity(ActivityStack.getInstance().getTopActivity(), aFloat);
        }
    }
}
