/*
 * Turns a MessagePushSettingBean and two listeners into switch states and listeners on the push
 * settings screen. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs are flagged. The included notification-tip binding is kept in step: invalidation,
 * pending-binding checks, the lifecycle owner and the final execute are all forwarded to it. The
 * bits are 0x1 bean, 0x2 tips binding, 0x4 click listener, 0x8 checked listener and 0x10 full
 * refresh.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.base.view.R;

import com.fenvatia.haoqing.messagepush.BR;

public class ActivityMessagePushBindingImpl extends ActivityMessagePushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirty slots, the same count mapBindings fills. Slot 1, the llSystemNotificationTip
        // view, holds an include whose binding goes into slot 10. Its layout id comes from the
        // imported base.view R, while view ids below use the messagepush R by full name.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1,
                new String[] {"view_system_notification_tip"},
                new int[] {10},
                new int[] {R.layout.view_system_notification_tip});
        // Maps view ids to slots 11–29 for views found by id. Slots 0–9 are the views cleared of
        // their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.title_layout, 11);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.ssss, 12);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_interactive_reminder, 13);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.layout_new_comments_received, 14);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_new_comments_received, 15);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.layout_new_likes_received, 16);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_nnew_likes_received, 17);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.layout_be_concerned_by_TA, 18);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_be_concerned_by_TA, 19);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_menstrual_reminder, 20);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.layout_start_menstrual_reminder, 21);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_step_record, 22);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.layout_end_of_menstrual_reminder, 23);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_end_of_menstrual_reminder, 24);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_menstrual_reminder_desc, 25);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_activity_reminder, 26);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.layout_activity_participation_reminder, 27);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_activity_participation_reminder, 28);
        sViewsWithIds.put(com.fenvatia.haoqing.messagepush.R.ViewIds.tv_activity_participation_reminder_desc, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and fills a 30-slot array by index; the private
     * constructor then casts each slot to its field type.
     */
    public ActivityMessagePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMessagePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes one slot. For example, layoutActivityParticipationReminder is slot
        // 27, which the static map assigns to layout_activity_participation_reminder.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[7]
            , (com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBinding) bindings[10]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that identified slots 0–9 during mapping; the views found by id had no
        // such tags to clear.
        this.layoutSmartReminder.setTag(null);
        this.layoutSportReminder.setTag(null);
        this.llSystemNotificationTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchActivityParticipationReminder.setTag(null);
        this.switchBeConcernedByTA.setTag(null);
        this.switchEndOfMenstrualReminder.setTag(null);
        this.switchNewCommentsReceived.setTag(null);
        this.switchNewLikesReceived.setTag(null);
        this.switchStartMenstrualReminder.setTag(null);
        // Registers tipsLayout as a child binding of this one.
        setContainedBinding(this.tipsLayout);
        // Stores this binding on the root, so a later bind on the same view can return it instead
        // of mapping again.
        setRootTag(root);
        // Sets 0x10, which is in all three masks used by executeBindings (0x11, 0x14, 0x18), so
        // the first pass applies every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already selects every
                // branch.
                mDirtyFlags = 0x10L;
        }
        tipsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or the included binding has
            // bindings of its own waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.messagePushSettingBean == variableId) {
            setMessagePushSettingBean((com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onChecked == variableId) {
            setOnChecked((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        tipsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the bean and 1 for the tips
        // binding. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessagePushSettingBean((com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean) object, fieldId);
            case 1 :
                return onChangeTipsLayout((com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessagePushSettingBean(com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean MessagePushSettingBean, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the bean dirty. A change
        // reported for a single property id returns false and leaves the switches as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipsLayout(com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBinding TipsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessagePushSettingBean(@Nullable com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean MessagePushSettingBean) {
        // Moves observation in slot 0 to the new bean, so its change notifications reach
        // onFieldChange case 0; passing null drops the registration.
        updateRegistration(0, MessagePushSettingBean);
        this.mMessagePushSettingBean = MessagePushSettingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messagePushSettingBean);
        // Schedules executeBindings instead of running it now, so several setters called in a row
        // are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is only stored, not registered for observation; replacing it is the only
        // way to change what the views receive.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setOnChecked(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnChecked) {
        this.mOnChecked = OnChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onChecked);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean messagePushSettingBean = mMessagePushSettingBean;
        android.view.View.OnClickListener onClick = mOnClick;
        android.widget.CompoundButton.OnCheckedChangeListener onChecked = mOnChecked;
        // a switch is checked unless its status is 2
        boolean commentStatusChecked = false;
        boolean followStatusChecked = false;
        boolean activityStatusChecked = false;
        boolean praiseStatusChecked = false;

        // Runs on a bean change or a full refresh. For example, a commentStatus of 2 makes
        // commentStatusChecked false, and any other value, including 0 from a null bean, makes it
        // true.
        if ((dirtyFlags & 0x11L) != 0) {

                // read messagePushSettingBean != null
                boolean messagePushSettingBeanJavaLangObjectNull = false;
                // read messagePushSettingBean.commentStatus
                int messagePushSettingBeanCommentStatus = 0;
                // read messagePushSettingBean.followStatus
                int messagePushSettingBeanFollowStatus = 0;
                // read messagePushSettingBean.activityStatus
                int messagePushSettingBeanActivityStatus = 0;
                // read messagePushSettingBean.praiseStatus
                int messagePushSettingBeanPraiseStatus = 0;


                // read messagePushSettingBean != null
                messagePushSettingBeanJavaLangObjectNull = (messagePushSettingBean) != (null);
                if (messagePushSettingBeanJavaLangObjectNull) {


                    // read messagePushSettingBean.commentStatus
                    messagePushSettingBeanCommentStatus = messagePushSettingBean.getCommentStatus();
                    // read messagePushSettingBean.followStatus
                    messagePushSettingBeanFollowStatus = messagePushSettingBean.getFollowStatus();
                    // read messagePushSettingBean.activityStatus
                    messagePushSettingBeanActivityStatus = messagePushSettingBean.getActivityStatus();
                    // read messagePushSettingBean.praiseStatus
                    messagePushSettingBeanPraiseStatus = messagePushSettingBean.getPraiseStatus();
                }


                commentStatusChecked = (messagePushSettingBeanCommentStatus) != (2);
                followStatusChecked = (messagePushSettingBeanFollowStatus) != (2);
                activityStatusChecked = (messagePushSettingBeanActivityStatus) != (2);
                praiseStatusChecked = (messagePushSettingBeanPraiseStatus) != (2);
        }

        // Runs when the click listener changed (0x4) or on a full refresh. A null listener is
        // passed on as null.
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutSmartReminder.setOnClickListener(onClick);
            this.layoutSportReminder.setOnClickListener(onClick);
            this.tipsLayout.setOnClick(onClick);
        }
        // Only four of the six switches take their state from the bean; the start and end
        // menstrual switches get the listener but never a checked value here.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchActivityParticipationReminder, activityStatusChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBeConcernedByTA, followStatusChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNewCommentsReceived, commentStatusChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNewLikesReceived, praiseStatusChecked);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null InverseBindingListener means toggling a switch does not write back to the
            // bean; onChecked is the only path for user changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchActivityParticipationReminder, (android.widget.CompoundButton.OnCheckedChangeListener)onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchBeConcernedByTA, (android.widget.CompoundButton.OnCheckedChangeListener)onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchEndOfMenstrualReminder, (android.widget.CompoundButton.OnCheckedChangeListener)onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNewCommentsReceived, (android.widget.CompoundButton.OnCheckedChangeListener)onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNewLikesReceived, (android.widget.CompoundButton.OnCheckedChangeListener)onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchStartMenstrualReminder, (android.widget.CompoundButton.OnCheckedChangeListener)onChecked, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs the included binding's pending bindings after this one's, so it picks up the
        // onClick handed to it above in the same pass.
        executeBindingsOn(tipsLayout);
    }
}
