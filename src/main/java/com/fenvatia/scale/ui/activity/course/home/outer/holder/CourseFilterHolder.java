/*
 * Holds the filter section of the course home list: a vertical list of tag types whose selection
 * drives a clear icon and events on the default EventBus. The adapter is created once in the
 * constructor and reused across binds. Each selection change posts CourseListChangedEvent with the
 * selected list. Tapping the clear icon resets the selection, and so does binding an item flagged
 * for clearing. That flag is one-shot, because bind resets it after acting on it.
 */
package com.fenvatia.scale.ui.activity.course.home.outer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.adapter.CourseScreenAdapter;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CourseFilterHolder extends BaseCourseHolder<CourseHomeItem> {
    @BindView(R.id.recycleview_select)
    RecyclerView mScreenRecycle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_clear_screen)
    ImageView mClearIv;
    @BindView(R.id.tv_nodata)
    TextView mNoDataTv;
    private final CourseScreenAdapter screenAdapter;

    public CourseFilterHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        // mScreenRecycle is used right away, so it must already be assigned when super(itemView)
        // returns; otherwise the next line throws a NullPointerException.
        screenAdapter = new CourseScreenAdapter(context);
        mScreenRecycle.setLayoutManager(new LinearLayoutManager(context));
        mScreenRecycle.setAdapter(screenAdapter);
        // With nested scrolling off, this inner list scrolls with the outer page instead of on its
        // own.
        mScreenRecycle.setNestedScrollingEnabled(false);

        // The clear icon shows only while at least one tag is selected; an empty list hides it.
        // Every change is posted, the empty one included.
        screenAdapter.setOnSelectChangeListener(list -> {
            if (list.size() == 0) {
                mClearIv.setVisibility(View.GONE);
            } else {
                mClearIv.setVisibility(View.VISIBLE);
            }
            EventBus
                    .getDefault()
                    .post(new CourseEvents.CourseListChangedEvent(list));
        });
    }

    @Override
    public void onRecycle() {
        if (screenAdapter != null) {
            // Recycling drops the selection so a reused holder starts with none. The clear icon is
            // reset on the next clearing bind or tap, not here.
            screenAdapter.clearSelection();
        }
    }

    @Override
    public void bind(CourseHomeItem courseHomeItem) {
        // courseHomeItem must be non-null and its data source must be a CourseHomeBean, or this
        // line throws.
        CourseHomeBean dataSource = (CourseHomeBean) courseHomeItem.getDataSource();
        if (courseHomeItem.isClear()) {
            // The flag is reset before clearing, so the next bind of the same item keeps any new
            // selection.
            courseHomeItem.setClear(false);
            screenAdapter.clearSelection();
            mClearIv.setVisibility(View.GONE);
        }
        // Tag types are reapplied on every bind, after any clearing above.
        screenAdapter.setTagTypes(dataSource.getTagTypeList());
    }

    @OnClick(R.id.iv_clear_screen)
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear_screen) {
            // Clears locally, hides the icon, then posts CourseClearEvent so listeners elsewhere
            // can reset as well.
            screenAdapter.clearSelection();
            mClearIv.setVisibility(View.GONE);
            EventBus.getDefault().post(new CourseEvents.CourseClearEvent());
        }
    }
}
