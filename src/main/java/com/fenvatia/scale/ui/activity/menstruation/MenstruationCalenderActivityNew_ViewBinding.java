/*
 * Connects the calendar activity to its layout. The constructor looks up each view by id, casts it
 * and stores it in the activity's fields, then attaches click listeners to six views that all
 * forward to onClickEvent. Each clickable view is also kept in a field of its own so that unbind
 * can detach its listener. unbind clears every field and listener, and it may run only once per
 * binding.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class MenstruationCalenderActivityNew_ViewBinding implements Unbinder {
    private MenstruationCalenderActivityNew target;

    private View viewBackToday;
    private View viewExplainLayout;
    private View viewSetting;
    private View viewLast;
    private View viewNext;
    private View viewReport;

    @UiThread
    public MenstruationCalenderActivityNew_ViewBinding(MenstruationCalenderActivityNew target) {
        // Binding against the window's decor view lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenstruationCalenderActivityNew_ViewBinding(final MenstruationCalenderActivityNew target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type. Layout changes must therefore keep these ids and view types.
        target.mDateDescLayout = Utils.findRequiredViewAsType(source, R.id.tv_date_layout, "field 'mDateDescLayout'", RelativeLayout.class);
        target.mDateDescTv = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'mDateDescTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
        target.mStratLl = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mStratLl'", LinearLayout.class);
        target.mEndLl = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'mEndLl'", LinearLayout.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottomeline, "field 'mBottomLine'");
        target.mStartSwitch = Utils.findRequiredViewAsType(source, R.id.startSwitch_view, "field 'mStartSwitch'", MenstruationSwitchView.class);
        target.mEndSwitch = Utils.findRequiredViewAsType(source, R.id.endSwitch_view, "field 'mEndSwitch'", MenstruationSwitchView.class);
        // The back-today view is both a field and a click target, so it is found once, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_back_today, "field 'mBackTodayIv' and method 'onClickEvent'");
        target.mBackTodayIv = Utils.castView(view, R.id.tv_back_today, "field 'mBackTodayIv'", TextView.class);
        viewBackToday = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before
        // onClickEvent sees them. Previous and next taps are throttled again by ClickUtil inside
        // onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menstruation_explain_layout, "field 'mExplainLayout' and method 'onClickEvent'");
        target.mExplainLayout = Utils.castView(view, R.id.menstruation_explain_layout, "field 'mExplainLayout'", LinearLayout.class);
        viewExplainLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mNotRecordFl = Utils.findRequiredViewAsType(source, R.id.fl_not_record, "field 'mNotRecordFl'", FrameLayout.class);
        // The setting, previous, next and report views are click targets only and get no field in
        // the activity.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClickEvent'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_last, "method 'onClickEvent'");
        viewLast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_next, "method 'onClickEvent'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onClickEvent'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    /**
     * The annotation requires any override to call this, so the fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MenstruationCalenderActivityNew target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binding no longer holds the activity.
        this.target = null;

        target.mDateDescLayout = null;
        target.mDateDescTv = null;
        target.viewPager = null;
        target.mMonthTv = null;
        target.mStratLl = null;
        target.mEndLl = null;
        target.mBottomLine = null;
        target.mStartSwitch = null;
        target.mEndSwitch = null;
        target.mBackTodayIv = null;
        target.mExplainLayout = null;
        target.mNotRecordFl = null;

        // Listeners are detached before the stored views are released, so those views no longer
        // reach the activity through the anonymous listeners.
        viewBackToday.setOnClickListener(null);
        viewBackToday = null;
        viewExplainLayout.setOnClickListener(null);
        viewExplainLayout = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
    }
}
