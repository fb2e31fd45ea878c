/*
 * Shows a home-page section of hot courses as a horizontal RecyclerView of Series, and opens the
 * category screen when the more button is tapped. The constructor looks up the list and the more
 * button and registers the holder as the button's click listener. bind reads the item's data
 * source, refreshes visitorIntercept from the stored user id, sets a horizontal layout manager and
 * hands the list to a new adapter.
 */
package app.course.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseHotAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.Series;
import com.fenvatia.haoqing.course.exclusive.category.CourseExclusiveCategoryActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import java.util.List;

import app.util7.UserInfoUtil;
import org.jetbrains.annotations.NotNull;

/**
 * 描述：热门课程
 */


public class CourseHotHolder extends BaseViewHolder2<CourseHomeItem> implements View.OnClickListener {

    public RecyclerView recyclerView;

    /**
     * Set by updateVisitorIntercept on each bind whose data source is non-null; it stays null
     * until then.
     */
    public VisitorInterceptType visitorIntercept;

    public CourseHotAdapter hotAdapter;

    public List<Series> hotCourses;
    public LinearLayout moreButton;

    public CourseHotHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.hot_course_rv);
        moreButton = itemView.findViewById(R.id.hot_course_more);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void release() {

    }

    /**
     * Picks LOGIN_CONFIRM_INTERCEPT only when the stored uid equals the fixed value below, and
     * NOT_INTERCEPT for every other id.
     */
    private void updateVisitorIntercept() {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            visitorIntercept = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            visitorIntercept = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    @Override
    public void bind(CourseHomeItem obj) {
        CourseHomeItem item = obj;
        // Unchecked cast: the data source is assumed to hold Series elements. A null source ends
        // bind early, and the RecyclerView keeps whatever adapter and layout manager it had
        // before.
        hotCourses = (List<Series>) item.getDataSource();
        if (hotCourses == null) {
            return;
        }
        updateVisitorIntercept();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bindHotCourses(hotCourses);
    }

    /**
     * Builds a fresh adapter on every call instead of updating the old one, so each rebind
     * replaces the RecyclerView's adapter along with its items.
     */
    public void bindHotCourses(List<Series> array) {
        hotAdapter = new CourseHotAdapter(itemView.getContext());
        hotAdapter.setItems(array);
        recyclerView.setAdapter(hotAdapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The constructor registers this listener only on the more button, so this check matches
        // every click it receives; context is inherited from BaseViewHolder2.
        if (v.getId() == R.id.hot_course_more) {
            CourseExclusiveCategoryActivity.Companion.start(context);
        }
        // Each click is reported to the analytics auto-track helper, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
