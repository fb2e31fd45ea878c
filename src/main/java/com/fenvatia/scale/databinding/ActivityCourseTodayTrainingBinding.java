/*
 * Binds the activity_course_today_training layout, a LinearLayout root holding one required
 * PullToRefreshRecyclerView, to typed fields. The inflate overloads build the tree and hand it to
 * bind, which checks for that child before creating the holder.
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

public final class ActivityCourseTodayTrainingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshRecyclerView todayTrainingRv;

    private ActivityCourseTodayTrainingBinding(@NonNull LinearLayout linearLayout, @NonNull PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.rootView = linearLayout;
        this.todayTrainingRv = pullToRefreshRecyclerView;
    }

    @NonNull
    public static ActivityCourseTodayTrainingBinding bind(@NonNull View view) {
        // With a single lookup no running id is kept; the resource ID is used directly in the
        // exception message. The root must be a LinearLayout, or the cast below throws
        // ClassCastException.
        PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.today_training_rv);
        if (pullToRefreshRecyclerView != null) {
            return new ActivityCourseTodayTrainingBinding((LinearLayout) view, pullToRefreshRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.today_training_rv)));
    }

    @NonNull
    public static ActivityCourseTodayTrainingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCourseTodayTrainingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind gets the inflated LinearLayout. When z is true,
        // attaching needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_course_today_training, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
