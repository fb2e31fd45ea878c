/*
 * Connects the fragment's view fields and click handlers to a root view. Each required view is
 * looked up and cast, and a missing id or wrong type fails with a message naming the field or
 * method. The clear, search-icon and search-layout views send clicks to onClickEvent through
 * debouncing listeners. unbind nulls the fields and removes those listeners, and calling it a
 * second time throws.
 */
package com.fenvatia.scale.ui.activity.course.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.pulltorefresh.PullToRefreshScrollView;

public class CourseHomeOuterFragment_ViewBinding implements Unbinder {
    private CourseHomeOuterFragment target;

    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View clearScreenView;
    private View searchView;
    private View searchLayoutView;

    @UiThread
    public CourseHomeOuterFragment_ViewBinding(final CourseHomeOuterFragment target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, when the id is not found under source or the view is not a
        // TextView.
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTotalTimeTv'", TextView.class);
        target.mCourseRecycle = Utils.findRequiredViewAsType(source, R.id.recycleview_course, "field 'mCourseRecycle'", RecyclerView.class);
        target.mScreenRecycle = Utils.findRequiredViewAsType(source, R.id.recycleview_select, "field 'mScreenRecycle'", RecyclerView.class);
        target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'refreshScrollView'", PullToRefreshScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // One lookup serves both the mClearIv field and the click method. The description names
        // both so a failure points to either use.
        view = Utils.findRequiredView(source, R.id.iv_clear_screen, "field 'mClearIv' and method 'onClickEvent'");
        target.mClearIv = Utils.castView(view, R.id.iv_clear_screen, "field 'mClearIv'", ImageView.class);
        clearScreenView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoDataTv'", TextView.class);
        // These fields are plain Views, so no cast is needed.
        target.mCourseTotalLayout = Utils.findRequiredView(source, R.id.cl_total, "field 'mCourseTotalLayout'");
        target.mCourseCollectLayout = Utils.findRequiredView(source, R.id.fl_collect, "field 'mCourseCollectLayout'");
        target.mCourseLatelyLayout = Utils.findRequiredView(source, R.id.fl_lately, "field 'mCourseLatelyLayout'");
        // These two views are bound only for clicks and have no field. Both reach the same case in
        // onClickEvent.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickEvent'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_search_layout, "method 'onClickEvent'");
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseHomeOuterFragment target = this.target;
        // A second unbind is an error, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any call after this point sees the bindings as gone.
        this.target = null;

        target.mTotalTimeTv = null;
        target.mCourseRecycle = null;
        target.mScreenRecycle = null;
        target.refreshScrollView = null;
        target.progressBar = null;
        target.mClearIv = null;
        target.mNoDataTv = null;
        target.mCourseTotalLayout = null;
        target.mCourseCollectLayout = null;
        target.mCourseLatelyLayout = null;

        // Removing the listeners drops their reference to the fragment, which the anonymous
        // listeners hold through target.
        clearScreenView.setOnClickListener(null);
        clearScreenView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
