/*
 * Hosts the course filter panel, a vertical list of tag types whose selection changes are
 * broadcast over EventBus. The adapter is built once in the constructor and reused across binds.
 * Its tag-select listener shows or hides the clear icon and posts the current tags. Tapping the
 * clear icon resets the selection and posts a FilterDivider event. bind replaces the tag types
 * and, when the item carries the clear flag, first consumes that flag and resets the selection.
 */
package app.course.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;

import java.util.List;

import course.download.CourseFilterModels;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CourseScreenHolder extends BaseViewHolder2<CourseHomeItem> {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ImageView clearView;
    public TextView noDataView;
    public final CourseScreenAdapter screenAdapter;
    public CourseScreenHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycleview_select);
        progressBar = itemView.findViewById(R.id.progress_bar);
        clearView = itemView.findViewById(R.id.iv_clear_screen);
        noDataView = itemView.findViewById(R.id.tv_nodata);
        screenAdapter = new CourseScreenAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(screenAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Receives the current selected tags. An empty list hides the clear icon and any other
        // list shows it; in both cases the list is posted wrapped in SelectedTagsHolder.
        screenAdapter.setTagSelectListener(data -> {
            if (data.size() == 0) {
                clearView.setVisibility(View.GONE);
            } else {
                clearView.setVisibility(View.VISIBLE);
            }
            // 筛选标签发生变化，发送通知
            EventBus.getDefault().post(new CourseFilterModels.SelectedTagsHolder(data));
        });
        // The selection is reset before the event is posted, so by the time FilterDivider is sent
        // the adapter's selection is already cleared.
        clearView.setOnClickListener(view -> {
            screenAdapter.resetSelection();
            clearView.setVisibility(View.GONE);
            EventBus.getDefault().post(new CourseFilterModels.FilterDivider());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
    
    @Override
    public void release() {
        // Clears the tag selection on release; the tag types set by bind stay in the adapter.
        if (screenAdapter != null) {
            screenAdapter.resetSelection();
        }
    }

    @Override
    public void bind(CourseHomeItem obj) {
        // Raw list: the element type is whatever the adapter's setTagTypes accepts.
        List types =  (List)obj.getDataSource();
        // The clear flag is one-shot. It is set back to false on the item, so a later bind of the
        // same item keeps the user's current selection.
        if (obj.isClear()) {
            obj.setClear(false);
            screenAdapter.resetSelection();
            clearView.setVisibility(View.GONE);
        }
        screenAdapter.setTagTypes(types);
    }
}
