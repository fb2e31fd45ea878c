/*
 * Wraps the dialog_health_drink_punch_calendar layout. inflate creates the views and hands the
 * root to bind, which resolves a HealthDrinkCalendarView, two FrameLayouts and two TextViews by
 * id, then stores them with the LinearLayout root in final fields. A missing child stops bind with
 * a NullPointerException naming it, so a binding exists only when every view was found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView;

public final class DialogHealthDrinkPunchCalendarBinding implements ViewBinding {

    /**
     * Cast from the passed view only after every lookup succeeds; a root that is not a
     * LinearLayout fails at that point with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HealthDrinkCalendarView calendarview;

    @NonNull
    public final FrameLayout flLast;

    @NonNull
    public final FrameLayout flNext;

    @NonNull
    public final TextView tvReturnToday;

    @NonNull
    public final TextView tvTitle;

    private DialogHealthDrinkPunchCalendarBinding(@NonNull LinearLayout linearLayout, @NonNull HealthDrinkCalendarView healthDrinkCalendarView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.calendarview = healthDrinkCalendarView;
        this.flLast = frameLayout;
        this.flNext = frameLayout2;
        this.tvReturnToday = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static DialogHealthDrinkPunchCalendarBinding bind(@NonNull View view) {
        // id always names the lookup in progress, so if fl_next is missing, the exception reports
        // fl_next after calendarview and fl_last were found.
        int id = R.id.calendarview;
        HealthDrinkCalendarView healthDrinkCalendarView = (HealthDrinkCalendarView) view.findViewById(id);
        if (healthDrinkCalendarView != null) {
            id = R.id.fl_last;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
            if (frameLayout != null) {
                id = R.id.fl_next;
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(id);
                if (frameLayout2 != null) {
                    id = R.id.tv_return_today;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R.id.tv_title;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            // Both the constructor call and the root cast happen here, once all
                            // five lookups have returned non-null views.
                            return new DialogHealthDrinkPunchCalendarBinding((LinearLayout) view, healthDrinkCalendarView, frameLayout, frameLayout2, textView, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing numeric id to its resource name, so the message
        // identifies the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHealthDrinkPunchCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthDrinkPunchCalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so a parent can supply layout params without attaching. The
        // view is added manually below, which needs a non-null viewGroup when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_drink_punch_calendar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
