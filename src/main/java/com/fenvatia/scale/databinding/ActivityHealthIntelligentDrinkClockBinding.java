/*
 * Resolves the views of the drink clock activity's layout into typed fields, so callers look each
 * view up only once. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind finds every required child by id and hands the results to the
 * private constructor, which only stores them. If any view is absent, bind throws instead of
 * returning a partly filled binding. getRoot returns the top of the tree for the caller to
 * display.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthIntelligentDrinkClockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBedtime;

    @NonNull
    public final ImageView ivIntervalReminderTimes;

    @NonNull
    public final ImageView ivTimeToGetUp;

    @NonNull
    public final ConstraintLayout layoutBedtime;

    @NonNull
    public final ConstraintLayout layoutIntervalReminderTimes;

    @NonNull
    public final ConstraintLayout layoutTimeToGetUp;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvBedtime;

    @NonNull
    public final TextView tvGetup;

    @NonNull
    public final TextView tvIntervalReminder;

    @NonNull
    public final TextView tvReminderTime;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way to create an instance; bind calls it only after all twelve
     * child lookups succeed, which keeps every public field non-null.
     */
    private ActivityHealthIntelligentDrinkClockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBedtime, @NonNull ImageView ivIntervalReminderTimes,
            @NonNull ImageView ivTimeToGetUp, @NonNull ConstraintLayout layoutBedtime,
            @NonNull ConstraintLayout layoutIntervalReminderTimes,
            @NonNull ConstraintLayout layoutTimeToGetUp, @NonNull CustomTitleView titleLayout,
            @NonNull TextView tvBedtime, @NonNull TextView tvGetup,
            @NonNull TextView tvIntervalReminder, @NonNull TextView tvReminderTime,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBedtime = ivBedtime;
        this.ivIntervalReminderTimes = ivIntervalReminderTimes;
        this.ivTimeToGetUp = ivTimeToGetUp;
        this.layoutBedtime = layoutBedtime;
        this.layoutIntervalReminderTimes = layoutIntervalReminderTimes;
        this.layoutTimeToGetUp = layoutTimeToGetUp;
        this.titleLayout = titleLayout;
        this.tvBedtime = tvBedtime;
        this.tvGetup = tvGetup;
        this.tvIntervalReminder = tvIntervalReminder;
        this.tvReminderTime = tvReminderTime;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call, narrowed to ConstraintLayout rather than the
        // plain View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActivityHealthIntelligentDrinkClockBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root has no layout params from a
        // parent and the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthIntelligentDrinkClockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asks to attach; a
        // non-null parent here is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_health_intelligent_drink_clock, parent, false);
        // Attaching is done by hand after inflation, so a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthIntelligentDrinkClockBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup skip the return and fall through to the error
        // below, with id still holding the id that failed. Lookups run in a fixed order and stop
        // at the first absence; if both tv_bedtime and tv_time were missing, only tv_bedtime would
        // be reported.
        missingId: {
            id = R.id.iv_bedtime;
            // findViewById searches the root and its descendants, so each child may sit at any
            // depth within this tree.
            ImageView ivBedtime = rootView.findViewById(id);
            if (ivBedtime == null) {
                break missingId;
            }

            id = R.id.iv_interval_reminder_times;
            ImageView ivIntervalReminderTimes = rootView.findViewById(id);
            if (ivIntervalReminderTimes == null) {
                break missingId;
            }

            id = R.id.iv_time_to_get_up;
            ImageView ivTimeToGetUp = rootView.findViewById(id);
            if (ivTimeToGetUp == null) {
                break missingId;
            }

            id = R.id.layout_bedtime;
            ConstraintLayout layoutBedtime = rootView.findViewById(id);
            if (layoutBedtime == null) {
                break missingId;
            }

            id = R.id.layout_interval_reminder_times;
            ConstraintLayout layoutIntervalReminderTimes = rootView.findViewById(id);
            if (layoutIntervalReminderTimes == null) {
                break missingId;
            }

            id = R.id.layout_time_to_get_up;
            ConstraintLayout layoutTimeToGetUp = rootView.findViewById(id);
            if (layoutTimeToGetUp == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_bedtime;
            TextView tvBedtime = rootView.findViewById(id);
            if (tvBedtime == null) {
                break missingId;
            }

            id = R.id.tv_getup;
            TextView tvGetup = rootView.findViewById(id);
            if (tvGetup == null) {
                break missingId;
            }

            id = R.id.tv_interval_reminder;
            TextView tvIntervalReminder = rootView.findViewById(id);
            if (tvIntervalReminder == null) {
                break missingId;
            }

            id = R.id.tv_reminder_time;
            TextView tvReminderTime = rootView.findViewById(id);
            if (tvReminderTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all twelve views were found, the only path that returns a binding.
            return new ActivityHealthIntelligentDrinkClockBinding((ConstraintLayout) rootView,
                    ivBedtime, ivIntervalReminderTimes, ivTimeToGetUp, layoutBedtime,
                    layoutIntervalReminderTimes, layoutTimeToGetUp, titleLayout, tvBedtime, tvGetup,
                    tvIntervalReminder, tvReminderTime, tvTime);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the missing view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view, so callers catching other exception
        // types won't intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
