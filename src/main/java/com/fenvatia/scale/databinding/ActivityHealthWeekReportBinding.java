/*
 * Binds the activity_health_week_report layout, a LinearLayout root that holds a required
 * CustomListNoDataLayout, PullToRefreshRecyclerView and CustomTitleView. inflate builds the tree
 * and passes the root to bind. bind finds the three views by ID and either constructs the object
 * or throws a NullPointerException naming the first ID it did not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthWeekReportBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomListNoDataLayout llNodate;

    @NonNull
    public final PullToRefreshRecyclerView recyclerView;

    @NonNull
    public final CustomTitleView titleView;

    private ActivityHealthWeekReportBinding(@NonNull LinearLayout rootView, @NonNull CustomListNoDataLayout llNodate,
            @NonNull PullToRefreshRecyclerView recyclerView, @NonNull CustomTitleView titleView) {
        this.rootView = rootView;
        this.llNodate = llNodate;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityHealthWeekReportBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        // The order is ll_nodate, recyclerView, then title_view. If recyclerView and title_view
        // are both missing, only recyclerView appears in the message.
        missingId: {
            id = R.id.ll_nodate;
            CustomListNoDataLayout llNodate = rootView.findViewById(id);
            if (llNodate == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The assignment casts to PullToRefreshRecyclerView, so a view of another class with
            // this ID throws ClassCastException before the null check.
            PullToRefreshRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityHealthWeekReportBinding((LinearLayout) rootView, llNodate, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false leaves attaching to the step below, so bind always receives the inflated
        // LinearLayout and not parent.
        View root = inflater.inflate(R.layout.activity_health_week_report, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
