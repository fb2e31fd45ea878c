/*
 * Binds TrainReportActivity's fields to views found under its window's decor view and wires the
 * share and close controls to clickEvent. Each lookup throws if its id is missing or the view has
 * a different type. The two clickable views are kept so unbind can remove their listeners. unbind
 * nulls the fields, detaches both listeners, and throws if called a second time.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.reportCurve.TrainReportCurveView;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarGraphView;

public class TrainReportActivity_ViewBinding implements Unbinder {
    private TrainReportActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View shareClickView;
    private View closeClickView;

    @UiThread
    public TrainReportActivity_ViewBinding(TrainReportActivity target) {
        // Views are searched from the decor view, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainReportActivity_ViewBinding(final TrainReportActivity target, View source) {
        this.target = target;

        target.barViewTime = Utils.findRequiredViewAsType(source, R.id.barView_time, "field 'barViewTime'", ReportBarGraphView.class);
        target.barViewFat = Utils.findRequiredViewAsType(source, R.id.barView_fat, "field 'barViewFat'", ReportBarGraphView.class);
        target.curveView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'curveView'", TrainReportCurveView.class);
        // The name field is found by R.id.tv_name here.
        target.mTrainNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTrainNameTv'", TextView.class);
        target.mTrainDataTv = Utils.findRequiredViewAsType(source, R.id.tv_train_date, "field 'mTrainDataTv'", TextView.class);
        target.mTrainDesignImg = Utils.findRequiredViewAsType(source, R.id.img_designation, "field 'mTrainDesignImg'", ImageView.class);
        target.mTrainDesignNameTv = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mTrainDesignNameTv'", TextView.class);
        target.mAllCourseNumTv = Utils.findRequiredViewAsType(source, R.id.tv_all_course_num, "field 'mAllCourseNumTv'", AppCompatTextView.class);
        target.mAllFatTv = Utils.findRequiredViewAsType(source, R.id.tv_all_fat, "field 'mAllFatTv'", AppCompatTextView.class);
        target.mAllTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'mAllTimeTv'", AppCompatTextView.class);

        // tv_share is both a field and a click target, so it is found once as a plain View and
        // then cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'clickEvent'");
        target.mShareTv = Utils.castView(view, R.id.tv_share, "field 'mShareTv'", TextView.class);
        shareClickView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // fast double tap calls clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        target.weightCardView = Utils.findRequiredViewAsType(source, R.id.card_4, "field 'weightCardView'", ConstraintLayout.class);

        // ll_close has no field in the activity; it is found only to attach the close listener.
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'clickEvent'");
        closeClickView = view;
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
        TrainReportActivity target = this.target;
        // Calling unbind twice throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barViewTime = null;
        target.barViewFat = null;
        target.curveView = null;
        target.mTrainNameTv = null;
        target.mTrainDataTv = null;
        target.mTrainDesignImg = null;
        target.mTrainDesignNameTv = null;
        target.mAllCourseNumTv = null;
        target.mAllFatTv = null;
        target.mAllTimeTv = null;
        target.mShareTv = null;
        target.weightCardView = null;

        // Detaching the listeners stops the views from calling clickEvent on an unbound activity.
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
