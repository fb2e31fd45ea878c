/*
 * Inflates or wraps the item_statistics_sport_detail layout and keeps direct references to its
 * fifteen child views plus the ConstraintLayout root. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the inflated root to bind. bind looks up each child by
 * id in a fixed order, stops at the first one that is missing, and throws a NullPointerException
 * naming that id. When every lookup succeeds, bind hands the views to the private constructor, so
 * any instance a caller receives has every field set. getRoot returns the same root view the
 * lookups started from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemStatisticsSportDetailBinding implements ViewBinding {

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageDraweeView ivRunPic;

    @NonNull
    public final ImageView ivSportLogo;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutRecordSubInfo;

    @NonNull
    public final View line;

    /**
     * Kept private and exposed through getRoot. It is the exact view passed to bind, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBurn;

    @NonNull
    public final TextView tvCustomRecord;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPace;

    @NonNull
    public final TextView tvPunchcardTime;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvRopeCount;

    @NonNull
    public final TextView tvSportName;

    @NonNull
    public final TextView tvWalk;

    /**
     * Performs no checks of its own because bind has already rejected every null. The parameter
     * order must match the call in bind, since several arguments share the TextView type and a
     * swap would still compile.
     */
    private ItemStatisticsSportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageDraweeView ivRunPic, @NonNull ImageView ivSportLogo, @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutRecordSubInfo, @NonNull View line, @NonNull TextView tvBurn, @NonNull TextView tvCustomRecord, @NonNull TextView tvDuration, @NonNull TextView tvPace, @NonNull TextView tvPunchcardTime, @NonNull TextView tvRecordTime, @NonNull TextView tvRopeCount, @NonNull TextView tvSportName, @NonNull TextView tvWalk) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivRunPic = ivRunPic;
        this.ivSportLogo = ivSportLogo;
        this.layoutContent = layoutContent;
        this.layoutRecordSubInfo = layoutRecordSubInfo;
        this.line = line;
        this.tvBurn = tvBurn;
        this.tvCustomRecord = tvCustomRecord;
        this.tvDuration = tvDuration;
        this.tvPace = tvPace;
        this.tvPunchcardTime = tvPunchcardTime;
        this.tvRecordTime = tvRecordTime;
        this.tvRopeCount = tvRopeCount;
        this.tvSportName = tvSportName;
        this.tvWalk = tvWalk;
    }

    /**
     * Each successful lookup nests one level deeper, so the return statement runs only when all
     * fifteen ids resolve. Any null falls out of the nesting to the throw below.
     */
    @NonNull
    public static ItemStatisticsSportDetailBinding bind(@NonNull View rootView) {
        // i is reused for every id so that, on failure, it still holds the id whose lookup
        // returned null. For example, if iv_arrow is found but iv_run_pic is not, i equals
        // R.id.iv_run_pic when control reaches the throw.
        int i = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) rootView.findViewById(i);
        if (ivArrow != null) {
            i = R.id.iv_run_pic;
            ImageDraweeView ivRunPic = (ImageDraweeView) rootView.findViewById(i);
            if (ivRunPic != null) {
                i = R.id.iv_sport_logo;
                ImageView ivSportLogo = (ImageView) rootView.findViewById(i);
                if (ivSportLogo != null) {
                    i = R.id.layout_content;
                    ConstraintLayout layoutContent = (ConstraintLayout) rootView.findViewById(i);
                    if (layoutContent != null) {
                        i = R.id.layout_record_sub_info;
                        LinearLayout layoutRecordSubInfo = (LinearLayout) rootView.findViewById(i);
                        if (layoutRecordSubInfo != null) {
                            i = R.id.line;
                            // No cast is applied here, so a view of any type carrying this id is
                            // accepted.
                            View line = rootView.findViewById(i);
                            if (line != null) {
                                i = R.id.tv_burn;
                                TextView tvBurn = (TextView) rootView.findViewById(i);
                                if (tvBurn != null) {
                                    i = R.id.tv_custom_record;
                                    TextView tvCustomRecord = (TextView) rootView.findViewById(i);
                                    if (tvCustomRecord != null) {
                                        i = R.id.tv_duration;
                                        TextView tvDuration = (TextView) rootView.findViewById(i);
                                        if (tvDuration != null) {
                                            i = R.id.tv_pace;
                                            TextView tvPace = (TextView) rootView.findViewById(i);
                                            if (tvPace != null) {
                                                i = R.id.tv_punchcard_time;
                                                TextView tvPunchcardTime = (TextView) rootView.findViewById(i);
                                                if (tvPunchcardTime != null) {
                                                    i = R.id.tv_record_time;
                                                    TextView tvRecordTime = (TextView) rootView.findViewById(i);
                                                    if (tvRecordTime != null) {
                                                        i = R.id.tv_rope_count;
                                                        TextView tvRopeCount = (TextView) rootView.findViewById(i);
                                                        if (tvRopeCount != null) {
                                                            i = R.id.tv_sport_name;
                                                            TextView tvSportName = (TextView) rootView.findViewById(i);
                                                            if (tvSportName != null) {
                                                                i = R.id.tv_walk;
                                                                TextView tvWalk = (TextView) rootView.findViewById(i);
                                                                if (tvWalk != null) {
                                                                    // The cast of rootView itself throws
                                                                    // ClassCastException if the view passed in is not a
                                                                    // ConstraintLayout, even when all children were
                                                                    // found.
                                                                    return new ItemStatisticsSportDetailBinding((ConstraintLayout) rootView, ivArrow, ivRunPic, ivSportLogo, layoutContent, layoutRecordSubInfo, line, tvBurn, tvCustomRecord, tvDuration, tvPace, tvPunchcardTime, tvRecordTime, tvRopeCount, tvSportName, tvWalk);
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
        // getResourceName turns the numeric id left in i into its full package:type/entry name, so
        // the message names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ItemStatisticsSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatisticsSportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the inflated root rather than the parent, which
        // keeps bind working on the item itself. A non-null parent still supplies the layout
        // parameters.
        View root = inflater.inflate(R.layout.item_statistics_sport_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
