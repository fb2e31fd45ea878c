/*
 * Binds a view tree whose root is a LinearLayout to typed references, so callers reach each child
 * through a field instead of repeated lookups. Both inflate overloads load the layout resource and
 * hand its root to bind. bind looks up every required child by ID in a fixed order and fails on
 * the first one that is absent. bind is the only caller of the private constructor, so every
 * instance holds non-null references to all twenty-three children plus the root. The fields are
 * final and set once, so an instance always reflects the tree it was bound to.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.report.reportview.ReportBarView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class EmsReportDetailLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public reference has been checked non-null in bind before construction, so callers can
     * use these fields without null checks.
     */
    @NonNull
    public final FrameLayout flLast;
    @NonNull
    public final FrameLayout flNext;
    @NonNull
    public final ImageView ivLast;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivTypeBg;
    @NonNull
    public final RecyclerView recycleview;
    @NonNull
    public final ReportBarView reportBar;
    @NonNull
    public final CustomTitleView titleView;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTotalCalorieTitle;
    @NonNull
    public final TextView tvTotalCalorieValue;
    @NonNull
    public final TextView tvTotalDaysTitle;
    @NonNull
    public final TextView tvTotalDaysValue;
    @NonNull
    public final TextView tvTotalTimeTitle;
    @NonNull
    public final TextView tvTotalTimeValue;
    @NonNull
    public final TextView tvWeekCalorieTitle;
    @NonNull
    public final TextView tvWeekCalorieValue;
    @NonNull
    public final TextView tvWeekDaysTitle;
    @NonNull
    public final TextView tvWeekDaysValue;
    @NonNull
    public final TextView tvWeekNumTitle;
    @NonNull
    public final TextView tvWeekNumValue;
    @NonNull
    public final TextView tvWeekTimeTitle;
    @NonNull
    public final TextView tvWeekTimeValue;

    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * constructor only stores references and does no lookup or check of its own.
     */
    private EmsReportDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLast,
            @NonNull FrameLayout flNext, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
            @NonNull ImageView ivTypeBg, @NonNull RecyclerView recycleview, @NonNull ReportBarView reportBar,
            @NonNull CustomTitleView titleView, @NonNull TextView tvMonth,
            @NonNull TextView tvTotalCalorieTitle, @NonNull TextView tvTotalCalorieValue,
            @NonNull TextView tvTotalDaysTitle, @NonNull TextView tvTotalDaysValue,
            @NonNull TextView tvTotalTimeTitle, @NonNull TextView tvTotalTimeValue,
            @NonNull TextView tvWeekCalorieTitle, @NonNull TextView tvWeekCalorieValue,
            @NonNull TextView tvWeekDaysTitle, @NonNull TextView tvWeekDaysValue,
            @NonNull TextView tvWeekNumTitle, @NonNull TextView tvWeekNumValue,
            @NonNull TextView tvWeekTimeTitle, @NonNull TextView tvWeekTimeValue) {
        this.rootView = rootView;
        this.flLast = flLast;
        this.flNext = flNext;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivTypeBg = ivTypeBg;
        this.recycleview = recycleview;
        this.reportBar = reportBar;
        this.titleView = titleView;
        this.tvMonth = tvMonth;
        this.tvTotalCalorieTitle = tvTotalCalorieTitle;
        this.tvTotalCalorieValue = tvTotalCalorieValue;
        this.tvTotalDaysTitle = tvTotalDaysTitle;
        this.tvTotalDaysValue = tvTotalDaysValue;
        this.tvTotalTimeTitle = tvTotalTimeTitle;
        this.tvTotalTimeValue = tvTotalTimeValue;
        this.tvWeekCalorieTitle = tvWeekCalorieTitle;
        this.tvWeekCalorieValue = tvWeekCalorieValue;
        this.tvWeekDaysTitle = tvWeekDaysTitle;
        this.tvWeekDaysValue = tvWeekDaysValue;
        this.tvWeekNumTitle = tvWeekNumTitle;
        this.tvWeekNumValue = tvWeekNumValue;
        this.tvWeekTimeTitle = tvWeekTimeTitle;
        this.tvWeekTimeValue = tvWeekTimeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has nothing to resolve the root's layout_ attributes
     * against, so the view gets whatever params it receives when it is later added to a container.
     */
    @NonNull
    public static EmsReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmsReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but it still receives parent so it can build
        // layout params from the root's attributes. Attaching is done by hand below, so bind
        // always receives the inflated root rather than the parent that an attaching inflate would
        // return.
        View root = inflater.inflate(R.layout.ems_report_detail_layout, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmsReportDetailLayoutBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break out of the labeled block it still
        // holds the ID that failed, and the code after the block can report it.
        int id;
        // Every lookup sits inside this labeled block. A missing view breaks out to the error
        // path, while success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so only that ID is
            // reported. For example, if fl_last is present but fl_next and iv_last are both
            // missing, the message names fl_next alone. findViewById also matches the root itself,
            // not only its descendants.
            id = R.id.fl_last;
            FrameLayout flLast = rootView.findViewById(id);
            if (flLast == null) {
                break missingId;
            }

            id = R.id.fl_next;
            FrameLayout flNext = rootView.findViewById(id);
            if (flNext == null) {
                break missingId;
            }

            id = R.id.iv_last;
            ImageView ivLast = rootView.findViewById(id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_type_bg;
            ImageView ivTypeBg = rootView.findViewById(id);
            if (ivTypeBg == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.report_bar;
            ReportBarView reportBar = rootView.findViewById(id);
            if (reportBar == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_total_calorie_title;
            TextView tvTotalCalorieTitle = rootView.findViewById(id);
            if (tvTotalCalorieTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_calorie_value;
            TextView tvTotalCalorieValue = rootView.findViewById(id);
            if (tvTotalCalorieValue == null) {
                break missingId;
            }

            id = R.id.tv_total_days_title;
            TextView tvTotalDaysTitle = rootView.findViewById(id);
            if (tvTotalDaysTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_days_value;
            TextView tvTotalDaysValue = rootView.findViewById(id);
            if (tvTotalDaysValue == null) {
                break missingId;
            }

            id = R.id.tv_total_time_title;
            TextView tvTotalTimeTitle = rootView.findViewById(id);
            if (tvTotalTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_time_value;
            TextView tvTotalTimeValue = rootView.findViewById(id);
            if (tvTotalTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_week_calorie_title;
            TextView tvWeekCalorieTitle = rootView.findViewById(id);
            if (tvWeekCalorieTitle == null) {
                break missingId;
            }

            id = R.id.tv_week_calorie_value;
            TextView tvWeekCalorieValue = rootView.findViewById(id);
            if (tvWeekCalorieValue == null) {
                break missingId;
            }

            id = R.id.tv_week_days_title;
            TextView tvWeekDaysTitle = rootView.findViewById(id);
            if (tvWeekDaysTitle == null) {
                break missingId;
            }

            id = R.id.tv_week_days_value;
            TextView tvWeekDaysValue = rootView.findViewById(id);
            if (tvWeekDaysValue == null) {
                break missingId;
            }

            id = R.id.tv_week_num_title;
            TextView tvWeekNumTitle = rootView.findViewById(id);
            if (tvWeekNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_week_num_value;
            TextView tvWeekNumValue = rootView.findViewById(id);
            if (tvWeekNumValue == null) {
                break missingId;
            }

            id = R.id.tv_week_time_title;
            TextView tvWeekTimeTitle = rootView.findViewById(id);
            if (tvWeekTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_week_time_value;
            TextView tvWeekTimeValue = rootView.findViewById(id);
            if (tvWeekTimeValue == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all twenty-three lookups succeed; a root
            // of another type throws ClassCastException here instead of the missing-view error.
            return new EmsReportDetailLayoutBinding((LinearLayout) rootView, flLast, flNext,
                    ivLast, ivNext, ivTypeBg, recycleview, reportBar, titleView, tvMonth,
                    tvTotalCalorieTitle, tvTotalCalorieValue, tvTotalDaysTitle, tvTotalDaysValue,
                    tvTotalTimeTitle, tvTotalTimeValue, tvWeekCalorieTitle, tvWeekCalorieValue,
                    tvWeekDaysTitle, tvWeekDaysValue, tvWeekNumTitle, tvWeekNumValue, tvWeekTimeTitle,
                    tvWeekTimeValue);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // carries a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception needs no declaration or catch in callers of bind or
        // either inflate overload, and it propagates straight out of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
