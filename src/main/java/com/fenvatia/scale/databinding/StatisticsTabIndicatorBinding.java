/*
 * Holds the two child views of the statistics_tab_indicator layout, a name TextView and a plain
 * View, under a ConstraintLayout root. The inflate overloads create the layout and hand its root
 * to bind. Bind looks up both ids in turn and throws a NullPointerException naming the first one
 * it does not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class StatisticsTabIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvStatisticsIndicatorName;
    @NonNull
    public final View viewStatisticsIndicator;

    private StatisticsTabIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvStatisticsIndicatorName, @NonNull View viewStatisticsIndicator) {
        this.rootView = rootView;
        this.tvStatisticsIndicatorName = tvStatisticsIndicatorName;
        this.viewStatisticsIndicator = viewStatisticsIndicator;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens after inflation through addView so that bind gets the inflated root,
        // not the parent; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.statistics_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for the error: if both ids are missing, the message names
     * tv_statistics_indicator_name because it is checked first.
     */
    @NonNull
    public static StatisticsTabIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_statistics_indicator_name;
            TextView tvStatisticsIndicatorName = rootView.findViewById(R.id.tv_statistics_indicator_name);
            if (tvStatisticsIndicatorName == null) {
                break missingId;
            }

            id = R.id.view_statistics_indicator;
            // Typed as View, so any widget class carrying this id satisfies the lookup.
            View viewStatisticsIndicator = rootView.findViewById(R.id.view_statistics_indicator);
            if (viewStatisticsIndicator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new StatisticsTabIndicatorBinding((ConstraintLayout) rootView,
                    tvStatisticsIndicatorName, viewStatisticsIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
