/*
 * Connects a CourseExclusiveHolder to its item view. The constructor looks up the required list
 * and search area, and sends debounced clicks on the search area to onClickEvent. unbind undoes
 * this once.
 */
package com.fenvatia.scale.ui.activity.course.home.outer.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class CourseExclusiveHolder_ViewBinding implements Unbinder {
    private CourseExclusiveHolder holder;
    private View searchLayoutView;

    @UiThread
    public CourseExclusiveHolder_ViewBinding(final CourseExclusiveHolder target, View source) {
        holder = target;
        target.exclusiveRv = Utils.findRequiredViewAsType(source, R.id.course_exclusive_rv, "field 'exclusiveRv'", RecyclerView.class);
        // The search view is kept in a field so that unbind can remove its listener; the holder
        // has no field for it.
        searchLayoutView = Utils.findRequiredView(source, R.id.fl_search_layout, "method 'onClickEvent'");
        searchLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseExclusiveHolder target = holder;
        // holder is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.exclusiveRv = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
