/*
 * Wraps the view tree of the activity_setting_step layout in an object whose final fields point
 * straight at its two row containers, two Switch controls, a CustomTitleView and four TextViews.
 * Both inflate overloads and direct callers end up in bind, which finds every required child by id
 * before the private constructor runs. An instance therefore exists only when all nine children
 * were found, so readers of its fields need no null checks.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySettingStepBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
     * class fails there with ClassCastException and no instance is made.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutStepNotificationHelper;

    @NonNull
    public final ConstraintLayout layoutStepRecord;

    @NonNull
    public final Switch stepNotificationSwitch;

    @NonNull
    public final Switch stepRecordSwitch;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvStepNotificationSup;

    @NonNull
    public final TextView tvStepNotificationSupDesc;

    @NonNull
    public final TextView tvStepRecord;

    @NonNull
    public final TextView tvStepRecordDesc;

    /**
     * Only bind calls this, and only after every lookup came back non-null. Each reference is
     * stored once and the fields are final.
     */
    private ActivitySettingStepBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutStepNotificationHelper, @NonNull ConstraintLayout layoutStepRecord, @NonNull Switch stepNotificationSwitch, @NonNull Switch stepRecordSwitch, @NonNull CustomTitleView titleLayout, @NonNull TextView tvStepNotificationSup, @NonNull TextView tvStepNotificationSupDesc, @NonNull TextView tvStepRecord, @NonNull TextView tvStepRecordDesc) {
        this.rootView = rootView;
        this.layoutStepNotificationHelper = layoutStepNotificationHelper;
        this.layoutStepRecord = layoutStepRecord;
        this.stepNotificationSwitch = stepNotificationSwitch;
        this.stepRecordSwitch = stepRecordSwitch;
        this.titleLayout = titleLayout;
        this.tvStepNotificationSup = tvStepNotificationSup;
        this.tvStepNotificationSupDesc = tvStepNotificationSupDesc;
        this.tvStepRecord = tvStepRecord;
        this.tvStepRecordDesc = tvStepRecordDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingStepBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, when one returns null, it still holds the id that
        // failed. For example, if layout_step_record is absent, the first check passes, id becomes
        // R.id.layout_step_record, the second check fails and the throw below names it. The
        // lookups run in a fixed order, so only the first missing view is reported.
        int id = R.id.layout_step_notification_helper;
        ConstraintLayout layoutStepNotificationHelper = rootView.findViewById(R.id.layout_step_notification_helper);
        if (layoutStepNotificationHelper != null) {
            id = R.id.layout_step_record;
            ConstraintLayout layoutStepRecord = rootView.findViewById(R.id.layout_step_record);
            if (layoutStepRecord != null) {
                id = R.id.step_notification_switch;
                // findViewById is generic, so the result is cast to the declared type on
                // assignment; a view of another class under this id throws ClassCastException
                // here, not NullPointerException.
                Switch stepNotificationSwitch = rootView.findViewById(R.id.step_notification_switch);
                if (stepNotificationSwitch != null) {
                    id = R.id.step_record_switch;
                    Switch stepRecordSwitch = rootView.findViewById(R.id.step_record_switch);
                    if (stepRecordSwitch != null) {
                        id = R.id.title_layout;
                        CustomTitleView titleLayout = rootView.findViewById(R.id.title_layout);
                        if (titleLayout != null) {
                            id = R.id.tv_step_notification_sup;
                            TextView tvStepNotificationSup = rootView.findViewById(R.id.tv_step_notification_sup);
                            if (tvStepNotificationSup != null) {
                                id = R.id.tv_step_notification_sup_desc;
                                TextView tvStepNotificationSupDesc = rootView.findViewById(R.id.tv_step_notification_sup_desc);
                                if (tvStepNotificationSupDesc != null) {
                                    id = R.id.tv_step_record;
                                    TextView tvStepRecord = rootView.findViewById(R.id.tv_step_record);
                                    if (tvStepRecord != null) {
                                        id = R.id.tv_step_record_desc;
                                        TextView tvStepRecordDesc = rootView.findViewById(R.id.tv_step_record_desc);
                                        if (tvStepRecordDesc != null) {
                                            return new ActivitySettingStepBinding((ConstraintLayout) rootView, layoutStepNotificationHelper, layoutStepRecord, stepNotificationSwitch, stepRecordSwitch, titleLayout, tvStepNotificationSup, tvStepNotificationSupDesc, tvStepRecord, tvStepRecordDesc);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingStepBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with false so the inflater can build layout params for the root without
        // attaching it. Attaching is done separately below, so bind always receives the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_setting_step, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
