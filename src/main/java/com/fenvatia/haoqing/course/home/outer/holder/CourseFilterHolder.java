/*
 * Shows a list of tag filters backed by CourseScreenAdapter and broadcasts each selection change
 * on EventBus. The adapter is created once per holder, and each bind feeds it the tag types from a
 * CourseHomeBean. The clear icon is shown only while at least one tag is selected. A clear resets
 * the adapter's selection and hides the icon, whether it comes from the icon or from an item
 * flagged for clearing. Only the icon path also posts a FilterFooter event.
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
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;


public class CourseFilterHolder extends AbstCourseHolder<CourseHomeItem> {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    ImageView clearView;
    TextView noDataView;
    private final CourseScreenAdapter adapter;

    public CourseFilterHolder(@NonNull View itemView) {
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
     * An empty list hides the clear icon and a non-empty one shows it; either way the list is
     * posted inside a CategoryTagsHolder, so listeners also hear when the last tag is deselected.
     */
    private void onFilterChanged(List list) {

        if (list.size() == 0) {
            clearView.setVisibility(View.GONE);
        } else {
            clearView.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new CourseFilterModels.CategoryTagsHolder(list));
    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        adapter.resetSelection();
        clearView.setVisibility(View.GONE);
        EventBus.getDefault().post(new CourseFilterModels.FilterFooter());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bind(CourseHomeItem item) {
        CourseHomeBean bean = (CourseHomeBean) item.getDataSource();
        // The clear flag is one-shot: it is reset here so a later rebind of the same item keeps
        // any selection made after the clear.
        if (item.isClear()) {
            item.setClear(false);
            adapter.resetSelection();
            clearView.setVisibility(View.GONE);
        }
        adapter.setTagTypes(bean.getTagTypeList());
    }

    @Override
    public void recycle() {
        // Resetting on recycle keeps one item's selected tags from showing when the holder is
        // reused for another.
        if (adapter != null) {
            adapter.resetSelection();
        }
    }
}
