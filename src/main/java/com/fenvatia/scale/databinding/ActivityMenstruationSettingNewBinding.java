/*
 * Gives typed access to the views of the activity_menstruation_setting_new layout, rooted at a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves ten child views in a fixed order: four LinearLayouts, two Switches, a CustomTitleView
 * and three TextViews, then feeds them to the private constructor. Each field is final and
 * assigned once, so the binding stays tied to one view tree. A view missing from the layout makes
 * bind throw rather than return a binding with null fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityMenstruationSettingNewBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, and the cast in bind ensures it is a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llCycleDays;

    @NonNull
    public final LinearLayout llInformTime;

    @NonNull
    public final LinearLayout llMenstrualReminder;

    @NonNull
    public final LinearLayout llPeriodDays;

    @NonNull
    public final Switch swithEndInform;

    @NonNull
    public final Switch swithInform;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCycleDays;

    @NonNull
    public final TextView tvPeriodDays;

    private ActivityMenstruationSettingNewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llCycleDays, @NonNull LinearLayout llInformTime,
            @NonNull LinearLayout llMenstrualReminder, @NonNull LinearLayout llPeriodDays,
            @NonNull Switch swithEndInform, @NonNull Switch swithInform,
            @NonNull CustomTitleView title, @NonNull TextView tvComplete,
            @NonNull TextView tvCycleDays, @NonNull TextView tvPeriodDays) {
        this.rootView = rootView;
        this.llCycleDays = llCycleDays;
        this.llInformTime = llInformTime;
        this.llMenstrualReminder = llMenstrualReminder;
        this.llPeriodDays = llPeriodDays;
        this.swithEndInform = swithEndInform;
        this.swithInform = swithInform;
        this.title = title;
        this.tvComplete = tvComplete;
        this.tvCycleDays = tvCycleDays;
        this.tvPeriodDays = tvPeriodDays;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenstruationSettingNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstruationSettingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root, not parent; parent, when
        // given, only supplies the layout params.
        View root = inflater.inflate(R.layout.activity_menstruation_setting_new, parent, false);
        if (attachToParent) {
            // Adding the view by hand keeps root as the object bound below; parent must not be
            // null in this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenstruationSettingNewBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when the block is left early, it holds the id of the
        // first missing view.
        int id;
        // Reaching the return requires all ten lookups to succeed; a single null skips the
        // remaining lookups and falls through to the throw.
        missingId: {
            id = R.id.ll_cycle_days;
            LinearLayout llCycleDays = (LinearLayout) rootView.findViewById(id);
            if (llCycleDays == null) {
                break missingId;
            }

            id = R.id.ll_inform_time;
            LinearLayout llInformTime = (LinearLayout) rootView.findViewById(id);
            if (llInformTime == null) {
                break missingId;
            }

            id = R.id.ll_menstrual_reminder;
            LinearLayout llMenstrualReminder = (LinearLayout) rootView.findViewById(id);
            if (llMenstrualReminder == null) {
                break missingId;
            }

            id = R.id.ll_period_days;
            LinearLayout llPeriodDays = (LinearLayout) rootView.findViewById(id);
            if (llPeriodDays == null) {
                break missingId;
            }

            id = R.id.swith_end_inform;
            // The cast throws ClassCastException if the view with id swith_end_inform is not a
            // Switch.
            Switch swithEndInform = (Switch) rootView.findViewById(id);
            if (swithEndInform == null) {
                break missingId;
            }

            id = R.id.swith_inform;
            Switch swithInform = (Switch) rootView.findViewById(id);
            if (swithInform == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_cycle_days;
            TextView tvCycleDays = (TextView) rootView.findViewById(id);
            if (tvCycleDays == null) {
                break missingId;
            }

            id = R.id.tv_period_days;
            TextView tvPeriodDays = (TextView) rootView.findViewById(id);
            if (tvPeriodDays == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // RelativeLayout.
            return new ActivityMenstruationSettingNewBinding((RelativeLayout) rootView, llCycleDays,
                    llInformTime, llMenstrualReminder, llPeriodDays, swithEndInform, swithInform,
                    title, tvComplete, tvCycleDays, tvPeriodDays);
        }
        // Example: if every view from ll_cycle_days through swith_inform exists but title does
        // not, id is R.id.title and getResourceName returns its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with an unset field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
