/*
 * Binds one report chart entry: a date TextView and a RopeV2HistogramView under a ConstraintLayout
 * root. bind finds the date label, then the histogram, and builds the binding only when both are
 * present; inflate creates the entry and routes it through bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.rope.RopeV2HistogramView;

/**
 * View references for one dralerex_report_chart_item. The date label and the histogram view are both
 * required.
 */
public final class Ropev2ReportChartItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ropeRecordDateTv;

    @NonNull
    public final RopeV2HistogramView ropeRecordHistogram;

    private Ropev2ReportChartItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ropeRecordDateTv, @NonNull RopeV2HistogramView ropeRecordHistogram) {
        this.rootView = rootView;
        this.ropeRecordDateTv = ropeRecordDateTv;
        this.ropeRecordHistogram = ropeRecordHistogram;
    }

    @NonNull
    public static Ropev2ReportChartItemBinding bind(@NonNull View view) {
        // If rope_record_date_tv is missing, i still holds its id and the histogram is never
        // looked up; if only the histogram is missing, i has moved on to rope_record_histogram.
        int i = R.id.rope_record_date_tv;
        TextView ropeRecordDateTv = view.findViewById(R.id.rope_record_date_tv);
        if (ropeRecordDateTv != null) {
            i = R.id.rope_record_histogram;
            RopeV2HistogramView ropeRecordHistogram = view.findViewById(R.id.rope_record_histogram);
            if (ropeRecordHistogram != null) {
                return new Ropev2ReportChartItemBinding((ConstraintLayout) view, ropeRecordDateTv, ropeRecordHistogram);
            }
        }
        // Converts the failing id in i into its resource name, so the message identifies the child
        // by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Ropev2ReportChartItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2ReportChartItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When inflated for a parent with z false, the entry gets the parent's layout params but
        // is not attached, which is left to the caller.
        View view = layoutInflater.inflate(R.layout.dralerex_report_chart_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
