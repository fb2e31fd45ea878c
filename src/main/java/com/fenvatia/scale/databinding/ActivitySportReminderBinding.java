/*
 * Binds the activity_sport_reminder layout and exposes thirteen child views: three containers, two
 * guidelines, a Switch, a RecyclerView, a CustomScrollView, a title view and four TextViews, plus
 * the root ConstraintLayout. inflate builds the tree and calls bind. bind checks the thirteen IDs
 * one after another and constructs the binding only if all of them are present; otherwise it
 * throws a NullPointerException naming the first missing ID. The binding reads no state and sets
 * no listener, so the Switch's checked state and the list's adapter are the caller's to manage.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Implements ViewBinding; the constructor is private, so instances come only from bind, called
 * directly or through inflate.
 */
public final class ActivitySportReminderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clSportPlanReminder;
    /**
     * A Guideline is an invisible anchor inside ConstraintLayout. Holding a reference lets code
     * move it at run time, for example with setGuidePercent, which shifts every view constrained
     * to it.
     */
    @NonNull
    public final Guideline endGuideLine;
    @NonNull
    public final LinearLayout llNoSportReminder;
    /**
     * Typed ConstraintLayout, like clSportPlanReminder. bind casts ll_sport_reminder to that
     * class, so a view of another type under this ID fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llSportReminder;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rlOtherSportReminder;
    @NonNull
    public final Guideline startGuideLine;
    /**
     * This is android.widget.Switch. bind's cast accepts only that class or a subclass of it under
     * switch_sport_plan_reminder.
     */
    @NonNull
    public final Switch switchSportPlanReminder;
    @NonNull
    public final CustomScrollView targetHomeScrollview;
    @NonNull
    public final CustomTitleView titleLayout;
    @NonNull
    public final TextView tvOtherSportReminder;
    @NonNull
    public final TextView tvReminderDay;
    @NonNull
    public final TextView tvReminderTime;
    @NonNull
    public final TextView tvSportPlanReminder;

    /**
     * Only assigns fields. Each argument is non-null because bind checks it before making this
     * call.
     */
    private ActivitySportReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSportPlanReminder, @NonNull Guideline endGuideLine, @NonNull LinearLayout llNoSportReminder, @NonNull ConstraintLayout llSportReminder, @NonNull RecyclerView rlOtherSportReminder, @NonNull Guideline startGuideLine, @NonNull Switch switchSportPlanReminder, @NonNull CustomScrollView targetHomeScrollview, @NonNull CustomTitleView titleLayout, @NonNull TextView tvOtherSportReminder, @NonNull TextView tvReminderDay, @NonNull TextView tvReminderTime, @NonNull TextView tvSportPlanReminder) {
        this.rootView = rootView;
        this.clSportPlanReminder = clSportPlanReminder;
        this.endGuideLine = endGuideLine;
        this.llNoSportReminder = llNoSportReminder;
        this.llSportReminder = llSportReminder;
        this.rlOtherSportReminder = rlOtherSportReminder;
        this.startGuideLine = startGuideLine;
        this.switchSportPlanReminder = switchSportPlanReminder;
        this.targetHomeScrollview = targetHomeScrollview;
        this.titleLayout = titleLayout;
        this.tvOtherSportReminder = tvOtherSportReminder;
        this.tvReminderDay = tvReminderDay;
        this.tvReminderTime = tvReminderTime;
        this.tvSportPlanReminder = tvSportPlanReminder;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflation itself never attaches the view, so
     * the root handed to bind is the layout's own root, not the parent.
     */
    @NonNull
    public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sport_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySportReminderBinding bind(@NonNull View rootView) {
        // Checks run in declaration order, from cl_sport_plan_reminder to tv_sport_plan_reminder,
        // and i holds the ID under test. For example, if the first ten views are found and
        // tv_reminder_day is not, the thrown message names tv_reminder_day.
        int i = R.id.cl_sport_plan_reminder;
        ConstraintLayout clSportPlanReminder = (ConstraintLayout) rootView.findViewById(i);
        if (clSportPlanReminder != null) {
            i = R.id.end_guide_line;
            Guideline endGuideLine = (Guideline) rootView.findViewById(i);
            if (endGuideLine != null) {
                i = R.id.ll_no_sport_reminder;
                LinearLayout llNoSportReminder = (LinearLayout) rootView.findViewById(i);
                if (llNoSportReminder != null) {
                    i = R.id.ll_sport_reminder;
                    ConstraintLayout llSportReminder = (ConstraintLayout) rootView.findViewById(i);
                    if (llSportReminder != null) {
                        i = R.id.rl_other_sport_reminder;
                        RecyclerView rlOtherSportReminder = (RecyclerView) rootView.findViewById(i);
                        if (rlOtherSportReminder != null) {
                            i = R.id.start_guide_line;
                            Guideline startGuideLine = (Guideline) rootView.findViewById(i);
                            if (startGuideLine != null) {
                                i = R.id.switch_sport_plan_reminder;
                                Switch switchSportPlanReminder = (Switch) rootView.findViewById(i);
                                if (switchSportPlanReminder != null) {
                                    i = R.id.target_home_scrollview;
                                    CustomScrollView targetHomeScrollview = (CustomScrollView) rootView.findViewById(i);
                                    if (targetHomeScrollview != null) {
                                        i = R.id.title_layout;
                                        CustomTitleView titleLayout = (CustomTitleView) rootView.findViewById(i);
                                        if (titleLayout != null) {
                                            i = R.id.tv_other_sport_reminder;
                                            TextView tvOtherSportReminder = (TextView) rootView.findViewById(i);
                                            if (tvOtherSportReminder != null) {
                                                i = R.id.tv_reminder_day;
                                                TextView tvReminderDay = (TextView) rootView.findViewById(i);
                                                if (tvReminderDay != null) {
                                                    i = R.id.tv_reminder_time;
                                                    TextView tvReminderTime = (TextView) rootView.findViewById(i);
                                                    if (tvReminderTime != null) {
                                                        i = R.id.tv_sport_plan_reminder;
                                                        TextView tvSportPlanReminder = (TextView) rootView.findViewById(i);
                                                        if (tvSportPlanReminder != null) {
                                                            // All thirteen lookups passed; the root is cast to
                                                            // ConstraintLayout only at this point, so a root of
                                                            // another type fails here with ClassCastException.
                                                            return new ActivitySportReminderBinding((ConstraintLayout) rootView, clSportPlanReminder, endGuideLine, llNoSportReminder, llSportReminder, rlOtherSportReminder, startGuideLine, switchSportPlanReminder, targetHomeScrollview, titleLayout, tvOtherSportReminder, tvReminderDay, tvReminderTime, tvSportPlanReminder);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check. getResourceName expands i into its
        // package:type/entry resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
