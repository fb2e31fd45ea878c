/*
 * Gives typed access to the two views of the habit statistics layout, a HealthHabitStatisticsView
 * and a CustomTitleView header, under a ConstraintLayout root. inflate builds the layout,
 * optionally attaches it, and delegates to bind. bind checks the two IDs in turn, throwing with
 * the resource name of the first missing one, before it constructs the binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.view.HealthHabitStatisticsView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthHabitStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * HealthHabitStatisticsView is a project class. The element with ID habit_statistics_view must
     * be that class or a subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final HealthHabitStatisticsView habitStatisticsView;

    @NonNull
    public final CustomTitleView titleLayout;

    private ActivityHealthHabitStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull HealthHabitStatisticsView habitStatisticsView, @NonNull CustomTitleView titleLayout) {
        this.rootView = rootView;
        this.habitStatisticsView = habitStatisticsView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_* attributes from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a parent is used only for layout params.
        View view = inflater.inflate(R.layout.activity_health_habit_statistics, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks habit_statistics_view before title_layout, so if both are missing only the first
     * appears in the exception.
     */
    @NonNull
    public static ActivityHealthHabitStatisticsBinding bind(@NonNull View rootView) {
        // Find views
        int id = R.id.habit_statistics_view;
        HealthHabitStatisticsView habitStatisticsView = rootView.findViewById(R.id.habit_statistics_view);
        if (habitStatisticsView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.title_layout;
        CustomTitleView titleLayout = rootView.findViewById(R.id.title_layout);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws a ClassCastException here, after both
        // lookups have passed.
        return new ActivityHealthHabitStatisticsBinding((ConstraintLayout) rootView,
                habitStatisticsView, titleLayout);
    }
}
