/*
 * Binds the activity_custom_train_notify layout to typed fields: a ConstraintLayout root with
 * three nested ConstraintLayouts, two Switch controls, a CustomTitleView, a plain View and eight
 * TextViews. The inflate overloads inflate that layout and hand the root to bind, which can also
 * wrap a tree built elsewhere. bind looks up all fifteen children in a fixed order and builds the
 * holder only when each is present; otherwise it throws naming the first absent ID. The fields are
 * final, so a binding stays tied to the tree it was made from.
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

public final class ActivityCydeTorNotifyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout inputTimeLayout;

    @NonNull
    public final ConstraintLayout layoutAutomaticAdjustment;

    @NonNull
    public final ConstraintLayout layoutBottom;

    /**
     * One of two Switch fields of the same type; it is looked up from
     * switch_activity_participation_reminder and reaches the constructor as reminderSwitch.
     */
    @NonNull
    public final Switch switchActivityParticipationReminder;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final View topSpace;

    /**
     * The second Switch, looked up from train_switch and passed as notifySwitch. In the
     * constructor it sits after topSpace, not next to the other Switch.
     */
    @NonNull
    public final Switch trainSwitch;

    @NonNull
    public final TextView tvActivityParticipationReminder;

    @NonNull
    public final TextView tvActivityParticipationReminderDesc;

    @NonNull
    public final TextView tvNotificationGuideDesc;

    @NonNull
    public final TextView tvNotificationStatus;

    @NonNull
    public final TextView tvNotificationStatusTitle;

    @NonNull
    public final TextView tvTrainNotify;

    @NonNull
    public final TextView tvTrainNotifyTime;

    @NonNull
    public final TextView tvTrainNotifyTimeTitle;

    /**
     * Private and positional: eight TextView parameters of the same type follow one another. Their
     * order must match the field assignments below and the arguments bind passes, or texts would
     * be bound to the wrong fields without any compile error.
     */
    private ActivityCydeTorNotifyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull Switch reminderSwitch, @NonNull CustomTitleView customTitleView, @NonNull View view, @NonNull Switch notifySwitch, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = constraintLayout;
        this.inputTimeLayout = constraintLayout2;
        this.layoutAutomaticAdjustment = constraintLayout3;
        this.layoutBottom = constraintLayout4;
        this.switchActivityParticipationReminder = reminderSwitch;
        this.title = customTitleView;
        this.topSpace = view;
        this.trainSwitch = notifySwitch;
        this.tvActivityParticipationReminder = textView;
        this.tvActivityParticipationReminderDesc = textView2;
        this.tvNotificationGuideDesc = textView3;
        this.tvNotificationStatus = textView4;
        this.tvNotificationStatusTitle = textView5;
        this.tvTrainNotify = textView6;
        this.tvTrainNotifyTime = textView7;
        this.tvTrainNotifyTimeTitle = textView8;
    }

    @NonNull
    public static ActivityCydeTorNotifyBinding bind(@NonNull View view) {
        // Each nested check runs only after the previous view was found, and id is reassigned just
        // before every lookup. If tv_notification_status is missing, for instance, the first ten
        // lookups succeed and id holds R.id.tv_notification_status. Control then falls out of the
        // nesting to the throw, so the message names that resource and the later lookups are
        // skipped.
        int id = R.id.input_time_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.layout_automatic_adjustment;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(id);
            if (constraintLayout2 != null) {
                id = R.id.layout_bottom;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(id);
                if (constraintLayout3 != null) {
                    id = R.id.switch_activity_participation_reminder;
                    Switch reminderSwitch = (Switch) view.findViewById(id);
                    if (reminderSwitch != null) {
                        id = R.id.title;
                        CustomTitleView customTitleView = (CustomTitleView) view.findViewById(id);
                        if (customTitleView != null) {
                            id = R.id.top_space;
                            // top_space is kept as a plain View, so no cast is applied and only
                            // View methods are available on topSpace.
                            View findViewById = view.findViewById(id);
                            if (findViewById != null) {
                                id = R.id.train_switch;
                                Switch notifySwitch = (Switch) view.findViewById(id);
                                if (notifySwitch != null) {
                                    id = R.id.tv_activity_participation_reminder;
                                    TextView textView = (TextView) view.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.tv_activity_participation_reminder_desc;
                                        TextView textView2 = (TextView) view.findViewById(id);
                                        if (textView2 != null) {
                                            id = R.id.tv_notification_guide_desc;
                                            TextView textView3 = (TextView) view.findViewById(id);
                                            if (textView3 != null) {
                                                id = R.id.tv_notification_status;
                                                TextView textView4 = (TextView) view.findViewById(id);
                                                if (textView4 != null) {
                                                    id = R.id.tv_notification_status_title;
                                                    TextView textView5 = (TextView) view.findViewById(id);
                                                    if (textView5 != null) {
                                                        id = R.id.tv_train_notify;
                                                        TextView textView6 = (TextView) view.findViewById(id);
                                                        if (textView6 != null) {
                                                            id = R.id.tv_train_notify_time;
                                                            TextView textView7 = (TextView) view.findViewById(id);
                                                            if (textView7 != null) {
                                                                id = R.id.tv_train_notify_time_title;
                                                                TextView textView8 = (TextView) view.findViewById(id);
                                                                if (textView8 != null) {
                                                                    // The root is cast to ConstraintLayout only after
                                                                    // all fifteen lookups succeed; a root of another
                                                                    // type throws ClassCastException.
                                                                    return new ActivityCydeTorNotifyBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, reminderSwitch, customTitleView, findViewById, notifySwitch, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
            }
        }
        // Reached from any failed lookup; getResourceName turns the stored id into its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCydeTorNotifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCydeTorNotifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the returned view is the layout root bind expects; a
        // given parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_custom_train_notify, viewGroup, false);
        if (z) {
            // Runs only when z is true, and then viewGroup must be non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
