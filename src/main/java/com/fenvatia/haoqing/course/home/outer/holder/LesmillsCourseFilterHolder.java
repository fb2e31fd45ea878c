/*
 * Works like the course filter holder, but the item's data source is a raw tag list. It posts a
 * SelectedTagsHolder on each selection change and a FilterDivider when the clear icon is tapped.
 * The adapter is built once in the constructor and kept for the holder's life, so recycle and
 * every clear only reset its selection.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import course.download.CourseFilterModels;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;


public class LesmillsCourseFilterHolder extends AbstCourseHolder<CourseHomeItem> {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    ImageView clearView;
    TextView noDataView;
    private final CourseScreenAdapter adapter;

    public LesmillsCourseFilterHolder(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycleview_select);
        progressBar = itemView.findViewById(R.id.progress_bar);
        clearView = itemView.findViewById(R.id.iv_clear_screen);
        noDataView = itemView.findViewById(R.id.tv_nodata);
        adapter = new CourseScreenAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setTagSelectListener(this::onFilterChanged);
        clearView.setOnClickListener(this::onClearClick);
    }

    /**
     * The clear icon is visible exactly while the selection list is non-empty; the list, empty or
     * not, is then posted on EventBus.
     */
    private void onFilterChanged(List list) {

        if (list.size() == 0) {
            clearView.setVisibility(View.GONE);
        } else {
            clearView.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new CourseFilterModels.SelectedTagsHolder(list));
    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        adapter.resetSelection();
        clearView.setVisibility(View.GONE);
        // Only the icon path posts this event; a clear triggered by the item's flag in bind resets
        // the selection without posting.
        EventBus.getDefault().post(new CourseFilterModels.FilterDivider());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bind(CourseHomeItem item) {
        List tagList = (List) item.getDataSource();
        // The flag is consumed on the first bind, so later rebinds of the item keep any selection
        // made after the clear.
        if (item.isClear()) {
            item.setClear(false);
            adapter.resetSelection();
            clearView.setVisibility(View.GONE);
        }
        adapter.setTagTypes(tagList);
    }

    @Override
    public void recycle() {
        // Resetting here means a reused holder starts with no selected tags.
        if (adapter != null) {
            adapter.resetSelection();
        }
    }
}
