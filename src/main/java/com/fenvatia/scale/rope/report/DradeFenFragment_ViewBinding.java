/*
 * Binds DradeFenFragment's views by id and routes its clicks. The constructor finds each required
 * view in the inflated source, casts it to the field's type and assigns it to the fragment. It
 * then wires the three radio buttons and the share icon to the fragment's clickEvent through
 * debouncing listeners. The four clickable views are kept in fields so that unbind can detach
 * their listeners after nulling every fragment field. Binding must happen before the fragment
 * touches any of these fields, and unbind may run only once.
 */
package com.fenvatia.scale.rope.report;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.rope.view.reportBar.ReportChartView;
import com.fenvatia.scale.ui.view.MainTitleLayout;

/**
 * Binds DradeFenFragment's fields and click handlers. unbind() reverses each assignment.
 */
public class DradeFenFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and null marks the binding as already released.
     */
    private DradeFenFragment target;

    /**
     * These are kept only so that unbind can remove the click listeners.
     */
    private View rb1View;
    private View rb2View;
    private View rb3View;
    private View shareView;


    @UiThread
    public DradeFenFragment_ViewBinding(final DradeFenFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or if the view is not of the given
        // class. The quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.allNumTv = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'allNumTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
        target.energyTv = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'energyTv'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
        target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ReportChartView.class);

        // All four clickable views call the same clickEvent, which tells them apart by view id.
        View view;
        view = Utils.findRequiredView(source, R.id.rb1, "method 'clickEvent'");
        rb1View = view;
        // The debouncing listener drops further clicks, on any debounced view, until the main
        // thread runs the reset it posts after a click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb2, "method 'clickEvent'");
        rb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb3, "method 'clickEvent'");
        rb3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickEvent'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DradeFenFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a failure further down still leaves the binding marked as released.
        this.target = null;

        target.recyclerView = null;
        target.allNumTv = null;
        target.numTv = null;
        target.energyTv = null;
        target.timeTV = null;
        target.text = null;
        target.radioGroup = null;
        target.mMainTitleLayout = null;
        target.chartView = null;
        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listeners.
        rb1View.setOnClickListener(null);
        rb1View = null;
        rb2View.setOnClickListener(null);
        rb2View = null;
        rb3View.setOnClickListener(null);
        rb3View = null;
        shareView.setOnClickListener(null);
        shareView = null;

    }
}
