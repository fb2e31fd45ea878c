/*
 * Gives typed access to the drink clock screen's views: a title view, three ConstraintLayout rows
 * each with an ImageView, and five text views. inflate builds the layout and passes its root to
 * bind, and callers holding an existing tree may call bind directly. bind checks all twelve
 * children before the private constructor runs, so a binding never exists with a missing view. No
 * state is shared beyond these final references, and a fresh binding comes from each inflate or
 * bind call.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthIntelligentDrinkClockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBedtime;

    @NonNull
    public final ImageView ivIntervalReminderTimes;

    @NonNull
    public final ImageView ivTimeToGetUp;

    /**
     * The three row containers share the root's ConstraintLayout type; if a view with one of these
     * IDs is some other class in the layout, the typed assignment in bind throws
     * ClassCastException rather than returning null.
     */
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
     * Private, so instances come only from bind after every lookup has succeeded; the argument
     * order must match the call in bind one for one, because several parameters share a type and a
     * swap would still compile.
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
        return rootView;
    }

    @NonNull
    public static ActivityHealthIntelligentDrinkClockBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthIntelligentDrinkClockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is added to parent
        // afterwards instead, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_health_intelligent_drink_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthIntelligentDrinkClockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break from any check below jumps past the return to the exception code, and id still
        // holds the ID just tried; with tv_bedtime and tv_time both absent, the message names
        // tv_bedtime because it is checked first.
        missingId: {
            id = R.HealthIdRes.iv_bedtime;
            ImageView ivBedtime = ViewBindings.findChildViewById(rootView, id);
            if (ivBedtime == null) {
                break missingId;
            }

            id = R.HealthIdRes.iv_interval_reminder_times;
            ImageView ivIntervalReminderTimes = ViewBindings.findChildViewById(rootView, id);
            if (ivIntervalReminderTimes == null) {
                break missingId;
            }

            id = R.HealthIdRes.iv_time_to_get_up;
            ImageView ivTimeToGetUp = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeToGetUp == null) {
                break missingId;
            }

            id = R.HealthIdRes.layout_bedtime;
            // A nested container is found the same way as a leaf view, since findChildViewById
            // searches each child subtree of rootView, though it does not match rootView itself.
            ConstraintLayout layoutBedtime = ViewBindings.findChildViewById(rootView, id);
            if (layoutBedtime == null) {
                break missingId;
            }

            id = R.HealthIdRes.layout_interval_reminder_times;
            ConstraintLayout layoutIntervalReminderTimes = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntervalReminderTimes == null) {
                break missingId;
            }

            id = R.HealthIdRes.layout_time_to_get_up;
            ConstraintLayout layoutTimeToGetUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeToGetUp == null) {
                break missingId;
            }

            id = R.HealthIdRes.title_layout;
            CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_bedtime;
            TextView tvBedtime = ViewBindings.findChildViewById(rootView, id);
            if (tvBedtime == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_getup;
            TextView tvGetup = ViewBindings.findChildViewById(rootView, id);
            if (tvGetup == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_interval_reminder;
            TextView tvIntervalReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalReminder == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_reminder_time;
            TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReminderTime == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all twelve lookups have already passed.
            return new ActivityHealthIntelligentDrinkClockBinding((ConstraintLayout) rootView, ivBedtime,
                    ivIntervalReminderTimes, ivTimeToGetUp, layoutBedtime, layoutIntervalReminderTimes,
                    layoutTimeToGetUp, titleLayout, tvBedtime, tvGetup, tvIntervalReminder, tvReminderTime,
                    tvTime);
        }
        // Only reached through a break, so id always names a lookup that returned null;
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
