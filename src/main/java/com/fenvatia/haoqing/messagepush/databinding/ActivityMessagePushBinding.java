/*
 * Declares the typed view fields and the three bindable variables for the message push settings
 * layout. ActivityMessagePushBindingImpl supplies the setters. The inflate and bind factories all
 * go through ViewDataBinding with the activity_message_push layout id. Callers then hand a
 * MessagePushSettingBean, a click listener and a checked-change listener to the setters. Those
 * values end up as switch states and listeners on the views held here.
 */
package com.fenvatia.haoqing.messagepush.databinding;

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

import com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBinding;
import com.fenvatia.haoqing.messagepush.R;
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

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
   * Binding for an included layout rather than a plain view; the subclass forwards invalidation,
   * lifecycle owner and binding execution to it.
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

  /**
   * Only the subclass setters write these three fields, and each write also marks a dirty bit and
   * requests a rebind. The getters return null until the matching setter has run.
   */
  @Bindable
  protected MessagePushSettingBean mMessagePushSettingBean;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnChecked;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 2: slot 0 for the settings bean and slot 1 for the included tips binding. The views arrive
   * already looked up, in argument order. Swapping two arguments of the same type would still
   * compile but would wire the wrong view.
   */
  public ActivityMessagePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
      TextView tvActivityReminder, TextView tvBeConcernedByTA, TextView tvEndOfMenstrualReminder,
      TextView tvInteractiveReminder, TextView tvMenstrualReminder, TextView tvMenstrualReminderDesc,
      TextView tvNewCommentsReceived, TextView tvNnewLikesReceived, TextView tvStepRecord) {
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
   * The implementation registers the bean for change observation before storing it. With a null
   * bean, every status reads as 0, and 0 != 2, so all four bean-driven switches end up checked.
   */
  public abstract void setMessagePushSettingBean(@Nullable MessagePushSettingBean messagePushSettingBean);

  @Nullable
  public MessagePushSettingBean getMessagePushSettingBean() {
    return mMessagePushSettingBean;
  }

  /**
   * The implementation applies this one listener to the smart and sport reminder rows and to the
   * included tips binding.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * One listener is set on all six switches, so it has to tell them apart by the CompoundButton it
   * receives.
   */
  public abstract void setOnChecked(@Nullable CompoundButton.OnCheckedChangeListener onChecked);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnChecked() {
    return mOnChecked;
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The overloads that take a component are marked deprecated; the non-deprecated ones pass
    // DataBindingUtil.getDefaultComponent() into these.
    return ViewDataBinding.<ActivityMessagePushBinding>inflateInternal(inflater, R.layout.activity_message_push, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagePushBinding>inflateInternal(inflater, R.layout.activity_message_push, null, false, component);
  }

  public static ActivityMessagePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagePushBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind for the activity_message_push layout id and casts
    // the result to this type.
    return (ActivityMessagePushBinding)bind(component, view, R.layout.activity_message_push);
  }
}
