/*
 * Holds typed references to the views of the activity_menstruation_report_choice layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up seven child views by id and gives them, with the root, to the private constructor.
 * The fields are final and set once, so an instance refers to the view tree it was built from for
 * its whole life. If any required view is missing, bind throws instead of returning a partly
 * filled binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityMenstruationReportChoiceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; the cast in bind ensures it is a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView avgCycleDay;

    @NonNull
    public final TextView avgPeriodsDay;

    @NonNull
    public final Button finishBtn;

    @NonNull
    public final LinearLayout menstruationReportHistoryRootLayout;

    @NonNull
    public final TextView reportHistoryTitleTv;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final CustomTitleView title;

    private ActivityMenstruationReportChoiceBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView avgCycleDay, @NonNull TextView avgPeriodsDay,
            @NonNull Button finishBtn, @NonNull LinearLayout menstruationReportHistoryRootLayout,
            @NonNull TextView reportHistoryTitleTv, @NonNull CustomScrollView scrollView,
            @NonNull CustomTitleView title) {
        this.rootView = rootView;
        this.avgCycleDay = avgCycleDay;
        this.avgPeriodsDay = avgPeriodsDay;
        this.finishBtn = finishBtn;
        this.menstruationReportHistoryRootLayout = menstruationReportHistoryRootLayout;
        this.reportHistoryTitleTv = reportHistoryTitleTv;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenstruationReportChoiceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a parent
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstruationReportChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root; parent is still passed so the root's layout params are generated for
        // it.
        View root = inflater.inflate(R.layout.activity_menstruation_report_choice, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, because it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenstruationReportChoiceBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so after a break it holds the id of the first view
        // that was not found.
        int id;
        // Labeled block: any missing view breaks out to the exception below, and only the path
        // where all seven views are found reaches the return.
        missingId: {
            id = R.id.avg_cycle_day;
            // findViewById searches the root and all its descendants; the cast throws
            // ClassCastException if the view with this id has a different type.
            TextView avgCycleDay = (TextView) rootView.findViewById(id);
            if (avgCycleDay == null) {
                break missingId;
            }

            id = R.id.avg_periods_day;
            TextView avgPeriodsDay = (TextView) rootView.findViewById(id);
            if (avgPeriodsDay == null) {
                break missingId;
            }

            id = R.id.finish_btn;
            Button finishBtn = (Button) rootView.findViewById(id);
            if (finishBtn == null) {
                break missingId;
            }

            id = R.id.menstruation_report_history_root_layout;
            LinearLayout menstruationReportHistoryRootLayout = (LinearLayout) rootView.findViewById(id);
            if (menstruationReportHistoryRootLayout == null) {
                break missingId;
            }

            id = R.id.report_history_title_tv;
            TextView reportHistoryTitleTv = (TextView) rootView.findViewById(id);
            if (reportHistoryTitleTv == null) {
                break missingId;
            }

            id = R.id.scrollView;
            CustomScrollView scrollView = (CustomScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new ActivityMenstruationReportChoiceBinding((RelativeLayout) rootView,
                    avgCycleDay, avgPeriodsDay, finishBtn, menstruationReportHistoryRootLayout,
                    reportHistoryTitleTv, scrollView, title);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // avg_cycle_day and avg_periods_day are found but finish_btn is not, id is R.id.finish_btn
        // and the message names finish_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
