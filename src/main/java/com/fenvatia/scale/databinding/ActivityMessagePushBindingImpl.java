/*
 * Binds a message push settings screen to a settings bean and two listeners, and drives an
 * included notification tip layout. Setters store a value, OR a bit into mDirtyFlags under the
 * object lock and request a rebind; onFieldChange does the same when the observed bean or the
 * include reports a change. executeBindings later takes and clears the flags and touches only the
 * views whose bits are set: four switches follow the bean, six switches get the checked listener,
 * and two layouts plus the include get the click listener. The invalidateAll call at the end of
 * construction forces the first full pass.
 */
package com.fenvatia.scale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CompoundButtonAdapters;

public class ActivityMessagePushBindingImpl extends ActivityMessagePushBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty binding slots, the same count passed to mapBindings, so indices 0 to 29 in the
        // constructor's array are all in range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The tip layout is included inside slot 1, the LinearLayout later held as
        // llSystemNotificationTip, and its binding lands in slot 10.
        sIncludes.setIncludes(1, new String[] {"view_system_notification_tip"}, new int[] {10}, new int[] {com.fenvatia.scale.R.layout.view_system_notification_tip});
        // Views found by resource id rather than by binding tag are mapped to slots 11 to 29; this
        // class sets no values on them and only hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvatia.scale.R.id.title_layout, 11);
        sViewsWithIds.put(com.fenvatia.scale.R.id.ssss, 12);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_interactive_reminder, 13);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_new_comments_received, 14);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_new_comments_received, 15);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_new_likes_received, 16);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_nnew_likes_received, 17);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_be_concerned_by_TA, 18);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_be_concerned_by_TA, 19);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_menstrual_reminder, 20);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_start_menstrual_reminder, 21);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_step_record, 22);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_end_of_menstrual_reminder, 23);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_end_of_menstrual_reminder, 24);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_menstrual_reminder_desc, 25);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_activity_reminder, 26);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_activity_participation_reminder, 27);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_activity_participation_reminder, 28);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_activity_participation_reminder_desc, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessagePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 30-element array by slot, which the
        // private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMessagePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: slot 0 for the bean and slot 1 for the
        // tip include, matching the cases in onFieldChange.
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
            , (com.fenvatia.scale.databinding.ViewSystemNotificationTipBinding) bindings[10]
            , (com.fenvatia.scale.ui.view.CustomTitleView) bindings[11]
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
        // Clears the layout's binding tags on the views this class writes to, leaving their tag
        // slots empty.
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
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first bind; without it the switches and listeners would keep their
        // inflated defaults until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x11,
                // 0x18, 0x14), so every section reruns.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        tipsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the include alone, so both this binding and the include are
        // checked.
        if (tipsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 4 and 3 are the same variable ids the matching setters pass to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setMessagePushSettingBean((com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean) variable);
        }
        else if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setOnChecked((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id; nothing
            // is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessagePushSettingBean(@Nullable com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean MessagePushSettingBean) {
        // Moves observation slot 0 to the new bean, so later property changes on it arrive in
        // onFieldChange case 0.
        updateRegistration(0, MessagePushSettingBean);
        this.mMessagePushSettingBean = MessagePushSettingBean;
        synchronized(this) {
            // Bit 0x1 is read by the 0x11 mask, so only the four bean-driven switches are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Picked up by mask 0x14, which reassigns the click listener on two layouts and the
            // include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnChecked(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnChecked) {
        this.mOnChecked = OnChecked;
        synchronized(this) {
            // Picked up by mask 0x18 only; for example 0x8 & 0x11 is 0, so replacing the listener
            // does not reset any switch state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        tipsLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeMessagePushSettingBean(com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean MessagePushSettingBean, int fieldId) {
        // Only field id 0 counts as a change of the bean; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipsLayout(com.fenvatia.scale.databinding.ViewSystemNotificationTipBinding TipsLayout, int fieldId) {
        // Any set bit makes hasPendingBindings report true for this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 is the bean, 1 the tip include; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessagePushSettingBean((com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean) object, fieldId);
            case 1 :
                return onChangeTipsLayout((com.fenvatia.scale.databinding.ViewSystemNotificationTipBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter running during the bind
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Fields are read once into locals so the whole pass uses one consistent bean and
            // listener set.
            com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean messagePushSettingBean = mMessagePushSettingBean;
            int messagePushSettingBeanFollowStatus = 0;
            int messagePushSettingBeanCommentStatus = 0;
            boolean messagePushSettingBeanFollowStatusChecked = false;
            boolean messagePushSettingBeanCommentStatusChecked = false;
            int messagePushSettingBeanPraiseStatus = 0;
            int messagePushSettingBeanActivityStatus = 0;
            boolean messagePushSettingBeanActivityStatusChecked = false;
            android.view.View.OnClickListener onClick = mOnClick;
            boolean messagePushSettingBeanPraiseStatusChecked = false;
        android.widget.CompoundButton.OnCheckedChangeListener onChecked = mOnChecked;

        // 0x11 covers a new or changed bean (0x1) and a full invalidation (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null bean every status stays 0, and 0 != 2, so all four switches end up
                // checked.
                if (messagePushSettingBean != null) {
                    // read messagePushSettingBean.followStatus
                    messagePushSettingBeanFollowStatus = messagePushSettingBean.getFollowStatus();
                    // read messagePushSettingBean.commentStatus
                    messagePushSettingBeanCommentStatus = messagePushSettingBean.getCommentStatus();
                    // read messagePushSettingBean.praiseStatus
                    messagePushSettingBeanPraiseStatus = messagePushSettingBean.getPraiseStatus();
                    // read messagePushSettingBean.activityStatus
                    messagePushSettingBeanActivityStatus = messagePushSettingBean.getActivityStatus();
                }

                // a status of 2 leaves the switch unchecked
                messagePushSettingBeanFollowStatusChecked = messagePushSettingBeanFollowStatus != 2;
                // Any value other than 2, such as 0 or 1, reads as on.
                messagePushSettingBeanCommentStatusChecked = messagePushSettingBeanCommentStatus != 2;
                messagePushSettingBeanPraiseStatusChecked = messagePushSettingBeanPraiseStatus != 2;
                messagePushSettingBeanActivityStatusChecked = messagePushSettingBeanActivityStatus != 2;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Only four of the six switches take their state from the bean; the two menstrual
            // reminder switches keep whatever checked state they already have.
            CompoundButtonAdapters.setChecked(this.switchActivityParticipationReminder, messagePushSettingBeanActivityStatusChecked);
            CompoundButtonAdapters.setChecked(this.switchBeConcernedByTA, messagePushSettingBeanFollowStatusChecked);
            CompoundButtonAdapters.setChecked(this.switchNewCommentsReceived, messagePushSettingBeanCommentStatusChecked);
            CompoundButtonAdapters.setChecked(this.switchNewLikesReceived, messagePushSettingBeanPraiseStatusChecked);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One checked listener is shared by all six switches; it receives the button that
            // changed, which is how the switches can be told apart.
            CompoundButtonAdapters.setListeners(this.switchActivityParticipationReminder, onChecked, null);
            CompoundButtonAdapters.setListeners(this.switchBeConcernedByTA, onChecked, null);
            CompoundButtonAdapters.setListeners(this.switchEndOfMenstrualReminder, onChecked, null);
            CompoundButtonAdapters.setListeners(this.switchNewCommentsReceived, onChecked, null);
            CompoundButtonAdapters.setListeners(this.switchNewLikesReceived, onChecked, null);
            CompoundButtonAdapters.setListeners(this.switchStartMenstrualReminder, onChecked, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null onClick clears the click listener on these views.
            this.layoutSmartReminder.setOnClickListener(onClick);
            this.layoutSportReminder.setOnClickListener(onClick);
            // Pushes the click listener into the include before executeBindingsOn below runs its
            // pending binds.
            this.tipsLayout.setOnClick(onClick);
        }
        // Runs the include's own pending binds in the same pass, after this binding has set its
        // click listener.
        executeBindingsOn(tipsLayout);
    }
    // dirty flag: 0x1 messagePushSettingBean, 0x2 tipsLayout, 0x4 onClick, 0x8 onChecked, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
