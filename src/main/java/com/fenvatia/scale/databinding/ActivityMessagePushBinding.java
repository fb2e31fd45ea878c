/*
 * Declares the data-binding class for the activity_message_push layout, a screen of rows built
 * from ConstraintLayouts, Switches and TextViews plus an included tip layout and a title view. It
 * extends ViewDataBinding and is abstract. The protected constructor fills the view references as
 * final fields. Three bindable variables, a settings bean, a checked-change listener and a click
 * listener, are read through getters here and written through abstract setters. Each inflate and
 * bind overload delegates to ViewDataBinding with this layout's id and a binding component, which
 * defaults to DataBindingUtil.getDefaultComponent().
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Abstract, so it cannot be instantiated directly; callers get an instance from the static inflate
 * and bind methods, which cast what ViewDataBinding returns.
 */
public abstract class ActivityMessagePushBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutActivityParticipationReminder;

    @NonNull
    public final ConstraintLayout layoutBeConcernedByTA;

    @NonNull
    public final ConstraintLayout layoutEndOfMenstrualReminder;

    @NonNull
    public final ConstraintLayout layoutNewCommentsReceived;

    @NonNull
    public final ConstraintLayout layoutNewLikesReceived;

    @NonNull
    public final ConstraintLayout layoutSmartReminder;

    @NonNull
    public final ConstraintLayout layoutSportReminder;

    @NonNull
    public final ConstraintLayout layoutStartMenstrualReminder;

    @NonNull
    public final LinearLayout llSystemNotificationTip;

    @NonNull
    public final TextView ssss;

    @NonNull
    public final Switch switchActivityParticipationReminder;

    @NonNull
    public final Switch switchBeConcernedByTA;

    @NonNull
    public final Switch switchEndOfMenstrualReminder;

    @NonNull
    public final Switch switchNewCommentsReceived;

    @NonNull
    public final Switch switchNewLikesReceived;

    @NonNull
    public final Switch switchStartMenstrualReminder;

    /**
     * Holds the binding of an included layout rather than a View; the constructor registers it as
     * a contained binding.
     */
    @NonNull
    public final ViewSystemNotificationTipBinding tipsLayout;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvActivityParticipationReminder;

    @NonNull
    public final TextView tvActivityParticipationReminderDesc;

    @NonNull
    public final TextView tvActivityReminder;

    @NonNull
    public final TextView tvBeConcernedByTA;

    @NonNull
    public final TextView tvEndOfMenstrualReminder;

    @NonNull
    public final TextView tvInteractiveReminder;

    @NonNull
    public final TextView tvMenstrualReminder;

    @NonNull
    public final TextView tvMenstrualReminderDesc;

    @NonNull
    public final TextView tvNewCommentsReceived;

    @NonNull
    public final TextView tvNnewLikesReceived;

    @NonNull
    public final TextView tvStepRecord;

    @Bindable
    protected MessagePushSettingBean mMessagePushSettingBean;

    /**
     * Follows the same rules as mMessagePushSettingBean: it is bindable, the constructor leaves it
     * unassigned, and getOnChecked reads it back.
     */
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mOnChecked;

    /**
     * A bindable listener field; the constructor does not set it, and getOnClick returns it as
     * stored.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. The view arguments arrive already
     * resolved, so no lookup or null check happens here, unlike the bind methods of the
     * ViewBinding classes.
     */
    protected ActivityMessagePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutActivityParticipationReminder,
            ConstraintLayout layoutBeConcernedByTA, ConstraintLayout layoutEndOfMenstrualReminder,
            ConstraintLayout layoutNewCommentsReceived, ConstraintLayout layoutNewLikesReceived,
            ConstraintLayout layoutSmartReminder, ConstraintLayout layoutSportReminder,
            ConstraintLayout layoutStartMenstrualReminder, LinearLayout llSystemNotificationTip,
            TextView ssss, Switch switchActivityParticipationReminder, Switch switchBeConcernedByTA,
            Switch switchEndOfMenstrualReminder, Switch switchNewCommentsReceived,
            Switch switchNewLikesReceived, Switch switchStartMenstrualReminder,
            ViewSystemNotificationTipBinding tipsLayout, CustomTitleView titleLayout,
            TextView tvActivityParticipationReminder, TextView tvActivityParticipationReminderDesc,
            TextView tvActivityReminder, TextView tvBeConcernedByTA,
            TextView tvEndOfMenstrualReminder, TextView tvInteractiveReminder,
            TextView tvMenstrualReminder, TextView tvMenstrualReminderDesc,
            TextView tvNewCommentsReceived, TextView tvNnewLikesReceived, TextView tvStepRecord) {
        // Java requires this call first; ViewDataBinding receives the component, the root view and
        // the local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActivityParticipationReminder = layoutActivityParticipationReminder;
        this.layoutBeConcernedByTA = layoutBeConcernedByTA;
        this.layoutEndOfMenstrualReminder = layoutEndOfMenstrualReminder;
        this.layoutNewCommentsReceived = layoutNewCommentsReceived;
        this.layoutNewLikesReceived = layoutNewLikesReceived;
        this.layoutSmartReminder = layoutSmartReminder;
        this.layoutSportReminder = layoutSportReminder;
        this.layoutStartMenstrualReminder = layoutStartMenstrualReminder;
        this.llSystemNotificationTip = llSystemNotificationTip;
        this.ssss = ssss;
        this.switchActivityParticipationReminder = switchActivityParticipationReminder;
        this.switchBeConcernedByTA = switchBeConcernedByTA;
        this.switchEndOfMenstrualReminder = switchEndOfMenstrualReminder;
        this.switchNewCommentsReceived = switchNewCommentsReceived;
        this.switchNewLikesReceived = switchNewLikesReceived;
        this.switchStartMenstrualReminder = switchStartMenstrualReminder;
        this.tipsLayout = tipsLayout;
        // Registers the included tip layout's binding as contained in this one, so data binding
        // treats it as a child of this binding rather than as a separate one.
        setContainedBinding(this.tipsLayout);
        this.titleLayout = titleLayout;
        this.tvActivityParticipationReminder = tvActivityParticipationReminder;
        this.tvActivityParticipationReminderDesc = tvActivityParticipationReminderDesc;
        this.tvActivityReminder = tvActivityReminder;
        this.tvBeConcernedByTA = tvBeConcernedByTA;
        this.tvEndOfMenstrualReminder = tvEndOfMenstrualReminder;
        this.tvInteractiveReminder = tvInteractiveReminder;
        this.tvMenstrualReminder = tvMenstrualReminder;
        this.tvMenstrualReminderDesc = tvMenstrualReminderDesc;
        this.tvNewCommentsReceived = tvNewCommentsReceived;
        this.tvNnewLikesReceived = tvNnewLikesReceived;
        this.tvStepRecord = tvStepRecord;
    }

    /**
     * Abstract: how the bean is stored and what it updates is up to the concrete subclass; code
     * outside the class goes through this setter because the field is protected.
     */
    public abstract void setMessagePushSettingBean(
            @Nullable MessagePushSettingBean messagePushSettingBean);

    /**
     * Returns the field as last stored, which may be null.
     */
    @Nullable
    public MessagePushSettingBean getMessagePushSettingBean() {
        return mMessagePushSettingBean;
    }

    /**
     * Abstract, like setMessagePushSettingBean; getOnChecked reads mOnChecked back.
     */
    public abstract void setOnChecked(@Nullable CompoundButton.OnCheckedChangeListener onChecked);

    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnChecked() {
        return mOnChecked;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Inflates without a parent, using the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, using the default component; root may be null when
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_message_push and returns its data binding;
        // the cast to this type relies on that layout id.
        return (ActivityMessagePushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_push, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Two-argument deprecated form: inflates with no parent, does not attach, and uses the
        // given component.
        return (ActivityMessagePushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_push, null, false, component);
    }

    /**
     * view should be the root of an inflated activity_message_push layout, because binding is
     * keyed on that layout id.
     */
    public static ActivityMessagePushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessagePushBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for R.layout.activity_message_push over the
        // given view with the given component, and the result is cast to this type.
        return (ActivityMessagePushBinding) ViewDataBinding.bind(component, view, R.layout.activity_message_push);
    }
}
