/*
 * Connects MenstruationCalenderActivity's view fields to views in its layout by id, and routes
 * clicks on four views to onClickEvent. The fields are filled from the supplied root view. The
 * back-to-today, setting, previous and next views get debouncing click listeners that call
 * onClickEvent, and each of these views is kept so unbind can remove its listener. unbind clears
 * every field and listener once and throws if it is called again.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class MenstruationCalenderActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is set to null in unbind, and that null value marks the bindings as
     * cleared.
     */
    private MenstruationCalenderActivity target;

    /**
     * Views holding click listeners, kept only so unbind can detach those listeners.
     */
    private View backTodayView;
    private View settingView;
    private View lastView;
    private View nextView;

    @UiThread
    public MenstruationCalenderActivity_ViewBinding(MenstruationCalenderActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenstruationCalenderActivity_ViewBinding(final MenstruationCalenderActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with an exception naming the field when the id is absent,
        // so the layout must contain every bound view.
        target.mDateDescTv = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'mDateDescTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
        target.mStratLl = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mStratLl'", LinearLayout.class);
        target.mEndLl = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'mEndLl'", LinearLayout.class);
        target.mStartSwitch = Utils.findRequiredViewAsType(source, R.id.switch_start, "field 'mStartSwitch'", Switch.class);
        target.mEndSwitch = Utils.findRequiredViewAsType(source, R.id.switch_end, "field 'mEndSwitch'", Switch.class);
        // This view is both assigned to mBackTodayIv and given a click handler, so it is looked up
        // untyped first and then cast.
        view = Utils.findRequiredView(source, R.id.iv_back_today, "field 'mBackTodayIv' and method 'onClickEvent'");
        target.mBackTodayIv = Utils.castView(view, R.id.iv_back_today, "field 'mBackTodayIv'", ImageView.class);
        backTodayView =view;
        // The debouncing listener drops clicks that arrive in quick succession before they reach
        // onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mNotRecordFl = Utils.findRequiredViewAsType(source, R.id.fl_not_record, "field 'mNotRecordFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickEvent'");
        settingView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_last, "method 'onClickEvent'");
        lastView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_next, "method 'onClickEvent'");
        nextView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MenstruationCalenderActivity target = this.target;
        // A second unbind call fails here, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateDescTv = null;
        target.viewPager = null;
        target.mMonthTv = null;
        target.mStratLl = null;
        target.mEndLl = null;
        target.mStartSwitch = null;
        target.mEndSwitch = null;
        target.mBackTodayIv = null;
        target.mNotRecordFl = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it after unbinding.
        backTodayView.setOnClickListener(null);
        backTodayView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
