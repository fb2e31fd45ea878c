/*
 * Gives typed, null-checked access to the views of the layout_share_rope_record_detail layout,
 * whose root is a GeneralRoundConstraintLayout. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. In both cases bind looks up
 * each required child by id in a fixed order, stops at the first one that is absent and reports
 * its resource name, and otherwise hands all of them to the private constructor. The resulting
 * object holds only final references, so it reflects the view tree as found at bind time and has
 * no state to update afterwards.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.main.train.record.chart.HeartLineChart;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, while screen code
 * reads the 30 public final fields directly; none of them can be reassigned once bind has built
 * the instance.
 */
public final class LayoutShareRopeRecordDetailBinding implements ViewBinding {

    /**
     * Root of the bound tree, kept private and exposed only through getRoot; bind stores the same
     * object here and in layoutShareRecordDetail, so both always refer to one instance.
     */
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline is an invisible anchor that other views constrain to and that
     * draws nothing, so this reference is useful mainly for reading or moving its position at run
     * time.
     */
    @NonNull
    public final Guideline endGuideLine;

    /**
     * Despite its name this is a full ConstraintLayout container found under the group_pie_chart
     * id, not a Group, so changing its visibility affects its own child views directly.
     */
    @NonNull
    public final ConstraintLayout groupPieChart;

    /**
     * A ConstraintLayout Group has no children of its own; it applies its visibility and elevation
     * to the views it references by id, so toggling it changes views placed elsewhere in the same
     * ConstraintLayout.
     */
    @NonNull
    public final Group groupTrainCalculateData;

    @NonNull
    public final LinearLayout heartRateInfoLayout;

    /**
     * Project chart type; bind casts the found view to HeartLineChart, so the layout must declare
     * that class or a subclass under heart_rate_line_chart, or bind fails with ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final HeartLineChart heartRateLineChart;

    /**
     * An MPAndroidChart PieChart, cast in bind the same way as the line chart, so the declared
     * class in the layout must match.
     */
    @NonNull
    public final PieChart heartRatePieChart;

    /**
     * Not looked up by id: bind casts the root view passed to it and stores it here, so this is
     * the same object returned by getRoot.
     */
    @NonNull
    public final GeneralRoundConstraintLayout layoutShareRecordDetail;

    /**
     * Required by bind like every other field, even though a Guideline draws nothing; removing it
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline startGuideLine;

    /**
     * Typed as a plain View, so bind applies no cast and any view class may sit under the
     * title_line id.
     */
    @NonNull
    public final View titleLine;

    /**
     * The heart rate TextViews are all required; bind throws if any of them is absent from the
     * layout, whether or not a caller ever writes to it.
     */
    @NonNull
    public final TextView tvAverageHeartRate;

    @NonNull
    public final TextView tvHeartRateInfo;

    @NonNull
    public final TextView tvMaxHeartRate;

    @NonNull
    public final TextView tvMinHeartRate;

    /**
     * Each of the five rope labels (aerobic, anaerobic, burn, limit, warm) has a matching Duration
     * TextView, and bind looks each label up immediately before its Duration partner.
     */
    @NonNull
    public final TextView tvRopeAerobic;

    @NonNull
    public final TextView tvRopeAerobicDuration;

    @NonNull
    public final TextView tvRopeAnaerobic;

    @NonNull
    public final TextView tvRopeAnaerobicDuration;

    @NonNull
    public final TextView tvRopeBurn;

    @NonNull
    public final TextView tvRopeBurnDuration;

    @NonNull
    public final TextView tvRopeLimit;

    @NonNull
    public final TextView tvRopeLimitDuration;

    @NonNull
    public final TextView tvRopeWarm;

    @NonNull
    public final TextView tvRopeWarmDuration;

    @NonNull
    public final TextView tvShareRecordTitle;

    /**
     * The six tvSkip fields are the last lookups in bind, so a layout missing several of them
     * reports only the first in that order, tv_skip_consume before tv_skip_time.
     */
    @NonNull
    public final TextView tvSkipConsume;

    @NonNull
    public final TextView tvSkipErrorNum;

    @NonNull
    public final TextView tvSkipFrequency;

    @NonNull
    public final TextView tvSkipKeepNum;

    @NonNull
    public final TextView tvSkipNum;

    @NonNull
    public final TextView tvSkipTime;

    /**
     * Private, so bind is the only way to build an instance. The 31 arguments are positional, and
     * 21 of them are TextViews, so reordering parameters here without changing the call in bind
     * would silently swap same-typed views, which the compiler cannot detect.
     */
    private LayoutShareRopeRecordDetailBinding(@NonNull GeneralRoundConstraintLayout generalRoundConstraintLayout,
            @NonNull Guideline endGuideLine, @NonNull ConstraintLayout groupPieChart, @NonNull Group groupTrainCalculateData,
            @NonNull LinearLayout heartRateInfoLayout, @NonNull HeartLineChart heartRateLineChart,
            @NonNull PieChart heartRatePieChart, @NonNull GeneralRoundConstraintLayout layoutShareRecordDetail,
            @NonNull Guideline startGuideLine, @NonNull View titleLine, @NonNull TextView tvAverageHeartRate,
            @NonNull TextView tvHeartRateInfo, @NonNull TextView tvMaxHeartRate, @NonNull TextView tvMinHeartRate,
            @NonNull TextView tvRopeAerobic, @NonNull TextView tvRopeAerobicDuration, @NonNull TextView tvRopeAnaerobic,
            @NonNull TextView tvRopeAnaerobicDuration, @NonNull TextView tvRopeBurn, @NonNull TextView tvRopeBurnDuration,
            @NonNull TextView tvRopeLimit, @NonNull TextView tvRopeLimitDuration, @NonNull TextView tvRopeWarm,
            @NonNull TextView tvRopeWarmDuration, @NonNull TextView tvShareRecordTitle, @NonNull TextView tvSkipConsume,
            @NonNull TextView tvSkipErrorNum, @NonNull TextView tvSkipFrequency, @NonNull TextView tvSkipKeepNum,
            @NonNull TextView tvSkipNum, @NonNull TextView tvSkipTime) {
        // The first argument becomes the private root; bind passes the same view again as the
        // eighth argument, layoutShareRecordDetail.
        this.rootView = generalRoundConstraintLayout;
        this.endGuideLine = endGuideLine;
        this.groupPieChart = groupPieChart;
        this.groupTrainCalculateData = groupTrainCalculateData;
        this.heartRateInfoLayout = heartRateInfoLayout;
        this.heartRateLineChart = heartRateLineChart;
        this.heartRatePieChart = heartRatePieChart;
        this.layoutShareRecordDetail = layoutShareRecordDetail;
        this.startGuideLine = startGuideLine;
        this.titleLine = titleLine;
        this.tvAverageHeartRate = tvAverageHeartRate;
        this.tvHeartRateInfo = tvHeartRateInfo;
        this.tvMaxHeartRate = tvMaxHeartRate;
        this.tvMinHeartRate = tvMinHeartRate;
        this.tvRopeAerobic = tvRopeAerobic;
        this.tvRopeAerobicDuration = tvRopeAerobicDuration;
        this.tvRopeAnaerobic = tvRopeAnaerobic;
        this.tvRopeAnaerobicDuration = tvRopeAnaerobicDuration;
        this.tvRopeBurn = tvRopeBurn;
        this.tvRopeBurnDuration = tvRopeBurnDuration;
        this.tvRopeLimit = tvRopeLimit;
        this.tvRopeLimitDuration = tvRopeLimitDuration;
        this.tvRopeWarm = tvRopeWarm;
        this.tvRopeWarmDuration = tvRopeWarmDuration;
        this.tvShareRecordTitle = tvShareRecordTitle;
        this.tvSkipConsume = tvSkipConsume;
        this.tvSkipErrorNum = tvSkipErrorNum;
        this.tvSkipFrequency = tvSkipFrequency;
        this.tvSkipKeepNum = tvSkipKeepNum;
        this.tvSkipNum = tvSkipNum;
        this.tvSkipTime = tvSkipTime;
    }

    /**
     * Expects the root of a tree inflated from this layout, and that root must be a
     * GeneralRoundConstraintLayout. Every lookup goes through findViewById on the root, which
     * searches the root and all of its descendants, and each result is cast to the declared field
     * type. Lookups run in alphabetical id order, from end_guide_line to tv_skip_time.
     */
    @NonNull
    public static LayoutShareRopeRecordDetailBinding bind(@NonNull View view) {
        // id2 always holds the id of the lookup in progress because it is set just before each
        // findViewById, so when a check fails it names the missing view. Example: if every view up
        // to tv_rope_burn is present and that one is absent, id2 equals R.id.tv_rope_burn when the
        // throw at the end runs.
        int id2 = R.id.end_guide_line;
        Guideline guideline = (Guideline) view.findViewById(R.id.end_guide_line);
        // Each non-null check nests the next lookup, so the return is reached only when all 29
        // lookups succeed; any null falls through every closing brace straight to the throw.
        if (guideline != null) {
            id2 = R.id.group_pie_chart;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.group_pie_chart);
            if (constraintLayout != null) {
                id2 = R.id.group_train_calculate_data;
                Group group = (Group) view.findViewById(R.id.group_train_calculate_data);
                if (group != null) {
                    id2 = R.id.heart_rate_info_layout;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.heart_rate_info_layout);
                    if (linearLayout != null) {
                        id2 = R.id.heart_rate_line_chart;
                        HeartLineChart heartLineChart = (HeartLineChart) view.findViewById(R.id.heart_rate_line_chart);
                        if (heartLineChart != null) {
                            id2 = R.id.heart_rate_pie_chart;
                            PieChart pieChart = (PieChart) view.findViewById(R.id.heart_rate_pie_chart);
                            if (pieChart != null) {
                                // The root is cast here rather than looked up, so it has no null
                                // check and id2 is left unchanged; a root of any other class
                                // throws ClassCastException instead of the missing-view error.
                                GeneralRoundConstraintLayout generalRoundConstraintLayout = (GeneralRoundConstraintLayout) view;
                                id2 = R.id.start_guide_line;
                                Guideline guideline2 = (Guideline) view.findViewById(R.id.start_guide_line);
                                if (guideline2 != null) {
                                    id2 = R.id.title_line;
                                    // Stored as a plain View, with no cast, matching the titleLine
                                    // field type.
                                    View findViewById = view.findViewById(R.id.title_line);
                                    if (findViewById != null) {
                                        id2 = R.id.tv_average_heart_rate;
                                        TextView textView = (TextView) view.findViewById(R.id.tv_average_heart_rate);
                                        if (textView != null) {
                                            id2 = R.id.tv_heart_rate_info;
                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_heart_rate_info);
                                            if (textView2 != null) {
                                                id2 = R.id.tv_max_heart_rate;
                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_max_heart_rate);
                                                if (textView3 != null) {
                                                    id2 = R.id.tv_min_heart_rate;
                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_min_heart_rate);
                                                    if (textView4 != null) {
                                                        id2 = R.id.tv_rope_aerobic;
                                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_rope_aerobic);
                                                        if (textView5 != null) {
                                                            id2 = R.id.tv_rope_aerobic_duration;
                                                            TextView textView6 = (TextView) view.findViewById(R.id.tv_rope_aerobic_duration);
                                                            if (textView6 != null) {
                                                                id2 = R.id.tv_rope_anaerobic;
                                                                TextView textView7 = (TextView) view.findViewById(R.id.tv_rope_anaerobic);
                                                                if (textView7 != null) {
                                                                    id2 = R.id.tv_rope_anaerobic_duration;
                                                                    TextView textView8 = (TextView) view.findViewById(R.id.tv_rope_anaerobic_duration);
                                                                    if (textView8 != null) {
                                                                        id2 = R.id.tv_rope_burn;
                                                                        TextView textView9 = (TextView) view.findViewById(R.id.tv_rope_burn);
                                                                        if (textView9 != null) {
                                                                            id2 = R.id.tv_rope_burn_duration;
                                                                            TextView textView10 = (TextView) view.findViewById(R.id.tv_rope_burn_duration);
                                                                            if (textView10 != null) {
                                                                                id2 = R.id.tv_rope_limit;
                                                                                TextView textView11 = (TextView) view.findViewById(R.id.tv_rope_limit);
                                                                                if (textView11 != null) {
                                                                                    id2 = R.id.tv_rope_limit_duration;
                                                                                    TextView textView12 = (TextView) view.findViewById(R.id.tv_rope_limit_duration);
                                                                                    if (textView12 != null) {
                                                                                        id2 = R.id.tv_rope_warm;
                                                                                        TextView textView13 = (TextView) view.findViewById(R.id.tv_rope_warm);
                                                                                        if (textView13 != null) {
                                                                                            id2 = R.id.tv_rope_warm_duration;
                                                                                            TextView textView14 = (TextView) view.findViewById(R.id.tv_rope_warm_duration);
                                                                                            if (textView14 != null) {
                                                                                                id2 = R.id.tv_share_record_title;
                                                                                                TextView textView15 = (TextView) view.findViewById(R.id.tv_share_record_title);
                                                                                                if (textView15 != null) {
                                                                                                    id2 = R.id.tv_skip_consume;
                                                                                                    TextView textView16 = (TextView) view.findViewById(R.id.tv_skip_consume);
                                                                                                    if (textView16 != null) {
                                                                                                        id2 = R.id.tv_skip_error_num;
                                                                                                        TextView textView17 = (TextView) view.findViewById(R.id.tv_skip_error_num);
                                                                                                        if (textView17 != null) {
                                                                                                            id2 = R.id.tv_skip_frequency;
                                                                                                            TextView textView18 = (TextView) view.findViewById(R.id.tv_skip_frequency);
                                                                                                            if (textView18 != null) {
                                                                                                                id2 = R.id.tv_skip_keep_num;
                                                                                                                TextView textView19 = (TextView) view.findViewById(R.id.tv_skip_keep_num);
                                                                                                                if (textView19 != null) {
                                                                                                                    id2 = R.id.tv_skip_num;
                                                                                                                    TextView textView20 = (TextView) view.findViewById(R.id.tv_skip_num);
                                                                                                                    if (textView20 != null) {
                                                                                                                        id2 = R.id.tv_skip_time;
                                                                                                                        TextView textView21 = (TextView) view.findViewById(R.id.tv_skip_time);
                                                                                                                        if (textView21 != null) {
                                                                                                                            // view is cast again for the first argument, and
                                                                                                                            // generalRoundConstraintLayout, the same object,
                                                                                                                            // fills the eighth, so rootView and
                                                                                                                            // layoutShareRecordDetail are identical.
                                                                                                                            return new LayoutShareRopeRecordDetailBinding((GeneralRoundConstraintLayout) view, guideline, constraintLayout, group, linearLayout, heartLineChart, pieChart, generalRoundConstraintLayout, guideline2, findViewById, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry name, so the message identifies which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
     * against, and the caller must attach the returned root itself.
     */
    @NonNull
    public static LayoutShareRopeRecordDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static LayoutShareRopeRecordDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. Passing the parent lets LayoutInflater build matching
        // LayoutParams for the root, and attaching by hand below keeps the returned view as the
        // layout's own root instead of the parent, which is the view bind needs.
        View inflate = layoutInflater.inflate(R.layout.layout_share_rope_record_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind checks the freshly inflated tree; a layout that lacks any required id fails here
        // with the missing-view NullPointerException.
        return bind(inflate);
    }

    /**
     * Returns the narrower GeneralRoundConstraintLayout in place of the View declared by
     * ViewBinding.getRoot, so callers need no cast; the result is the same object as
     * layoutShareRecordDetail.
     */
    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return this.rootView;
    }
}
