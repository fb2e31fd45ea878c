/*
 * Connects MenstruationSettingActivityNew to its layout in the ButterKnife style. The constructor
 * looks up the five annotated views and assigns them to the activity's package-private fields. It
 * also attaches debouncing click listeners to four views, each of which calls clickEvent, where a
 * switch on the view id picks the action. unbind reverses this, clearing the fields and the
 * listeners so the activity and its views can be released.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class MenstruationSettingActivityNew_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private MenstruationSettingActivityNew target;

    /**
     * The four clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewPeriodDays;

    private View viewCycleDays;

    private View viewComplete;

    private View viewInformTime;

    @UiThread
    public MenstruationSettingActivityNew_ViewBinding(MenstruationSettingActivityNew target) {
        // Uses the window's decor view as the search root, so every bound id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenstruationSettingActivityNew_ViewBinding(final MenstruationSettingActivityNew target, View source) {
        this.target = target;

        View view;
        target.mPeriodDaysTv = Utils.f(source, R.id.tv_period_days, "field 'mPeriodDaysTv'", TextView.class);
        target.mCycleDaysTv = Utils.f(source, R.id.tv_cycle_days, "field 'mCycleDaysTv'", TextView.class);
        target.mInformStartSwitch = Utils.f(source, R.id.swith_inform, "field 'mInformStartSwitch'", Switch.class);
        target.mInformEndSwitch = Utils.f(source, R.id.swith_end_inform, "field 'mInformEndSwitch'", Switch.class);
        target.mLinearLayoutMenstrualReminder = Utils.f(source, R.id.ll_menstrual_reminder, "field 'mLinearLayoutMenstrualReminder'", LinearLayout.class);
        // findRequiredView throws when the id is absent. DebouncingOnClickListener drops a click
        // that arrives while an earlier click is still being debounced, which guards against quick
        // repeated taps.
        view = Utils.findRequiredView(source, R.id.ll_period_days, "method 'clickEvent'");
        viewPeriodDays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cycle_days, "method 'clickEvent'");
        viewCycleDays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'clickEvent'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_inform_time, "method 'clickEvent'");
        viewInformTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenstruationSettingActivityNew target = this.target;
        // A second unbind call throws instead of clearing again. target is nulled before the
        // fields are cleared, so that check holds even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPeriodDaysTv = null;
        target.mCycleDaysTv = null;
        target.mInformStartSwitch = null;
        target.mInformEndSwitch = null;
        target.mLinearLayoutMenstrualReminder = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the anonymous listener that references target.
        viewPeriodDays.setOnClickListener(null);
        viewPeriodDays = null;
        viewCycleDays.setOnClickListener(null);
        viewCycleDays = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewInformTime.setOnClickListener(null);
        viewInformTime = null;
    }
}
