/*
 * Holds the root ConstraintLayout and the single HeatCalendarView of the
 * item_statistics_heat_calendar layout. inflate creates the layout, and bind looks up the calendar
 * by R.id.calendar_view, returning the holder if it is found.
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
import com.fenvatia.haoqing.statistics.heat.HeatCalendarView;

public final class ItemStatisticsHeatCalendarBinding implements ViewBinding {
    @NonNull
    public final HeatCalendarView calendarView;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemStatisticsHeatCalendarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HeatCalendarView heatCalendarView) {
        this.rootView = constraintLayout;
        this.calendarView = heatCalendarView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStatisticsHeatCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStatisticsHeatCalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated item, not the parent, reaches bind. Attaching,
        // if requested, happens on the next lines.
        View inflate = layoutInflater.inflate(R.layout.item_statistics_heat_calendar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticsHeatCalendarBinding bind(@NonNull View view) {
        // With only one required child there is no running ID variable; the throw below names
        // R.id.calendar_view directly.
        HeatCalendarView heatCalendarView = (HeatCalendarView) view.findViewById(R.id.calendar_view);
        if (heatCalendarView != null) {
            // The root is cast to ConstraintLayout only after the child is found, so a missing
            // calendar is reported before any cast failure.
            return new ItemStatisticsHeatCalendarBinding((ConstraintLayout) view, heatCalendarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.calendar_view)));
    }
}
