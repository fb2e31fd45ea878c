/*
 * Connects ZalvaDexLineActivity to its inflated layout: the two-argument constructor finds each
 * required view under the source root, casts it into the activity's fields, and gives seven views
 * click listeners that call the matching activity methods. unbind() reverses this by nulling the
 * activity's fields and removing those listeners. The binding must be created after the layout
 * exists, and unbind() may run only once per binding.
 */
package com.fenvatia.scale.ui.activity.zalvadex.line;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

/**
 * Binds ZalvaDexLineActivity's view fields and click handlers from the layout. Each clickable
 * view is also kept here so unbind() can detach its listener later.
 */
public class ZalvaDexLineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null as its marker that bindings are
     * already cleared.
     */
    private ZalvaDexLineActivity target;
    /**
     * Each of these seven stays non-null until unbind(), which dereferences all of them without a
     * check, so none may be cleared elsewhere.
     */
    private View periodWeekView;
    private View periodMonthView;
    private View period90DaysView;
    private View showModeWeightView;
    private View showModeFatView;
    private View showModeMuscleView;
    private View changeLineView;

    @UiThread
    public ZalvaDexLineActivity_ViewBinding(ZalvaDexLineActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZalvaDexLineActivity_ViewBinding(final ZalvaDexLineActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the activity field, stored in this
        // binding's own field, then given a listener.
        View view;
        // findRequiredView throws when the id is absent under source; the description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.weight_summary_period_week_tv, "field 'tvPeriodWeek' and method 'periodWeekClick'");
        target.tvPeriodWeek = Utils.castView(view, R.id.weight_summary_period_week_tv, "field 'tvPeriodWeek'", AppCompatTextView.class);
        periodWeekView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous tap's
        // reset has run, so quick double taps call periodWeekClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.periodWeekClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_summary_period_month_tv, "field 'tvPeriodMonth' and method 'periodMonthClick'");
        target.tvPeriodMonth = Utils.castView(view, R.id.weight_summary_period_month_tv, "field 'tvPeriodMonth'", AppCompatTextView.class);
        periodMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.periodMonthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_summary_period_90_days_tv, "field 'tvPeriod90Days' and method 'period90DaysClick'");
        target.tvPeriod90Days = Utils.castView(view, R.id.weight_summary_period_90_days_tv, "field 'tvPeriod90Days'", AppCompatTextView.class);
        period90DaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.period90DaysClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_summary_show_mode_weight_tv, "field 'tvShowModeWeight' and method 'showModeWeightClick'");
        // The show-mode views are cast to AppCompatCheckedTextView, unlike the period views, so
        // the activity field must have that type or a compatible one, and the layout view must be
        // one, or castView throws.
        target.tvShowModeWeight = Utils.castView(view, R.id.weight_summary_show_mode_weight_tv, "field 'tvShowModeWeight'", AppCompatCheckedTextView.class);
        showModeWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showModeWeightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_summary_show_mode_fat_tv, "field 'tvShowModeFat' and method 'showModeFatClick'");
        target.tvShowModeFat = Utils.castView(view, R.id.weight_summary_show_mode_fat_tv, "field 'tvShowModeFat'", AppCompatCheckedTextView.class);
        showModeFatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showModeFatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_summary_show_mode_muscle_tv, "field 'tvShowModeMuscle' and method 'showModeMuscleClick'");
        target.tvShowModeMuscle = Utils.castView(view, R.id.weight_summary_show_mode_muscle_tv, "field 'tvShowModeMuscle'", AppCompatCheckedTextView.class);
        showModeMuscleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showModeMuscleClick();
            }
        });
        // These views get no listeners, so unbind() only nulls their activity fields for them.
        target.vPeriodIndicator = Utils.findRequiredView(source, R.id.weight_summary_period_selected_indicator, "field 'vPeriodIndicator'");
        target.vShowDataTypeIndicator = Utils.findRequiredView(source, R.id.weight_summary_show_data_type_indicator, "field 'vShowDataTypeIndicator'");
        // findRequiredViewAsType combines lookup and cast; a layout view of another class fails
        // here rather than later in the activity.
        target.cvCurveLineView = Utils.findRequiredViewAsType(source, R.id.weight_summary_curve_line_view, "field 'cvCurveLineView'", ZalvaDexCurveLineView.class);
        target.vFakeChange = Utils.findRequiredView(source, R.id.weight_summary_fake_show_mode_cl2, "field 'vFakeChange'");
        target.vFakeCurveLine = Utils.findRequiredView(source, R.id.weight_summary_fake_curve_line_view, "field 'vFakeCurveLine'");
        target.vDataChange = Utils.findRequiredViewAsType(source, R.id.weight_summary_line_data_change_view, "field 'vDataChange'", ZalvaDexDataChangeView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.id_weight_summary_view, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.tvLineType = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tvLineType'", AppCompatTextView.class);
        target.imgLineType = Utils.findRequiredViewAsType(source, R.id.img_line_type, "field 'imgLineType'", ImageView.class);

        // Bound for its click only: no activity field receives this view, and the handler is
        // passed the clicked view.
        view = Utils.findRequiredView(source, R.id.ll_change_line, "method 'showTypePopuClick'");
        changeLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTypePopuClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZalvaDexLineActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeat call is rejected from this point on.
        this.target = null;

        // Nulls the activity's view references so the view tree is no longer reachable through the
        // activity.
        target.tvPeriodWeek = null;
        target.tvPeriodMonth = null;
        target.tvPeriod90Days = null;
        target.tvShowModeWeight = null;
        target.tvShowModeFat = null;
        target.tvShowModeMuscle = null;
        target.vPeriodIndicator = null;
        target.vShowDataTypeIndicator = null;
        target.cvCurveLineView = null;
        target.vFakeChange = null;
        target.vFakeCurveLine = null;
        target.vDataChange = null;
        target.mConstraintLayout = null;
        target.tvLineType = null;
        target.imgLineType = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        periodWeekView.setOnClickListener(null);
        periodWeekView = null;
        periodMonthView.setOnClickListener(null);
        periodMonthView = null;
        period90DaysView.setOnClickListener(null);
        period90DaysView = null;
        showModeWeightView.setOnClickListener(null);
        showModeWeightView = null;
        showModeFatView.setOnClickListener(null);
        showModeFatView = null;
        showModeMuscleView.setOnClickListener(null);
        showModeMuscleView = null;
        changeLineView.setOnClickListener(null);
        changeLineView = null;
    }
}
