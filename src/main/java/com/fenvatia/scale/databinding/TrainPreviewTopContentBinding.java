/*
 * Holds typed references to the views of the train_preview_top_content layout so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and fails on the first one that is absent. When
 * all are present, it passes them to the private constructor, which stores them once in final
 * fields. getRoot returns the outermost ConstraintLayout, which is also exposed as parentLayout;
 * filling the views with content is left to callers.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Every public field is final and non-null after construction, so callers can read any of them
 * directly once bind has returned, with no null checks.
 */
public final class TrainPreviewTopContentBinding implements ViewBinding {
    /**
     * Outermost view of the layout, taken as-is from bind's argument rather than looked up by id,
     * and the same object as parentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space bottomLine;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clTrainCountDay;

    @NonNull
    public final ImageView ivTrainPreviewBg;

    @NonNull
    public final ImageView ivTrainPreviewBgMask;

    @NonNull
    public final FrameLayout layoutSwitch;

    @NonNull
    public final LinearLayout layoutTrainNotify;

    /**
     * Not found by id: bind casts the root itself into this field, so it always refers to the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ImageView tipsImg;

    @NonNull
    public final Switch trainSwitch;

    @NonNull
    public final TextView tvPlanDuration;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvTrainCountBurn;

    @NonNull
    public final TextView tvTrainCountBurnTitle;

    @NonNull
    public final TextView tvTrainCountBurnUnit;

    @NonNull
    public final TextView tvTrainCountDay;

    @NonNull
    public final TextView tvTrainCountDayTitle;

    @NonNull
    public final TextView tvTrainCountDuration;

    @NonNull
    public final TextView tvTrainCountDurationTitle;

    @NonNull
    public final TextView tvTrainCountDurationUnit;

    @NonNull
    public final TextView tvTrainCountGrade;

    @NonNull
    public final TextView tvTrainCountGradeTitle;

    @NonNull
    public final TextView tvTrainNotifyTime;

    @NonNull
    public final TextView tvTrainPlanNameTip;

    @NonNull
    public final TextView tvTrainWeekCountDay;

    @NonNull
    public final TextView tvTrainWeekCountDayTitle;

    /**
     * Private, so every instance comes through bind, which has already rejected any null view; the
     * arguments follow the field order one for one.
     */
    private TrainPreviewTopContentBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomLine,
            @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clTrainCountDay,
            @NonNull ImageView ivTrainPreviewBg, @NonNull ImageView ivTrainPreviewBgMask,
            @NonNull FrameLayout layoutSwitch, @NonNull LinearLayout layoutTrainNotify,
            @NonNull ConstraintLayout parentLayout, @NonNull ImageView tipsImg, @NonNull Switch trainSwitch,
            @NonNull TextView tvPlanDuration, @NonNull TextView tvPlanName, @NonNull TextView tvTrainCountBurn,
            @NonNull TextView tvTrainCountBurnTitle, @NonNull TextView tvTrainCountBurnUnit,
            @NonNull TextView tvTrainCountDay, @NonNull TextView tvTrainCountDayTitle,
            @NonNull TextView tvTrainCountDuration, @NonNull TextView tvTrainCountDurationTitle,
            @NonNull TextView tvTrainCountDurationUnit, @NonNull TextView tvTrainCountGrade,
            @NonNull TextView tvTrainCountGradeTitle, @NonNull TextView tvTrainNotifyTime,
            @NonNull TextView tvTrainPlanNameTip, @NonNull TextView tvTrainWeekCountDay,
            @NonNull TextView tvTrainWeekCountDayTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cl = cl;
        this.clTrainCountDay = clTrainCountDay;
        this.ivTrainPreviewBg = ivTrainPreviewBg;
        this.ivTrainPreviewBgMask = ivTrainPreviewBgMask;
        this.layoutSwitch = layoutSwitch;
        this.layoutTrainNotify = layoutTrainNotify;
        this.parentLayout = parentLayout;
        this.tipsImg = tipsImg;
        this.trainSwitch = trainSwitch;
        this.tvPlanDuration = tvPlanDuration;
        this.tvPlanName = tvPlanName;
        this.tvTrainCountBurn = tvTrainCountBurn;
        this.tvTrainCountBurnTitle = tvTrainCountBurnTitle;
        this.tvTrainCountBurnUnit = tvTrainCountBurnUnit;
        this.tvTrainCountDay = tvTrainCountDay;
        this.tvTrainCountDayTitle = tvTrainCountDayTitle;
        this.tvTrainCountDuration = tvTrainCountDuration;
        this.tvTrainCountDurationTitle = tvTrainCountDurationTitle;
        this.tvTrainCountDurationUnit = tvTrainCountDurationUnit;
        this.tvTrainCountGrade = tvTrainCountGrade;
        this.tvTrainCountGradeTitle = tvTrainCountGradeTitle;
        this.tvTrainNotifyTime = tvTrainNotifyTime;
        this.tvTrainPlanNameTip = tvTrainPlanNameTip;
        this.tvTrainWeekCountDay = tvTrainWeekCountDay;
        this.tvTrainWeekCountDayTitle = tvTrainWeekCountDayTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
     * root as a layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into layout params; the caller must still add getRoot() to a container for it to
     * appear.
     */
    @NonNull
    public static TrainPreviewTopContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root's layout_ attributes become layout
     * params of the parent's type; attaching is a separate step below.
     */
    @NonNull
    public static TrainPreviewTopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root instead of the parent, so
        // bind receives the view it expects.
        View root = inflater.inflate(R.layout.train_preview_top_content, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that already holds this layout, not only one made by inflate.
     * findViewById searches rootView and all its descendants, so nested children are found at any
     * depth. A found view whose class does not match its local variable throws ClassCastException
     * at that assignment.
     */
    @NonNull
    public static TrainPreviewTopContentBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error below.
        int id;
        missingId: {
            // Lookups run in field order, and id is overwritten before each one, so after a break
            // it holds the id that failed. For example, if bottom_line exists but cl does not, the
            // error names cl and no later view is looked up.
            id = R.id.bottom_line;
            Space bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl_train_count_day;
            ConstraintLayout clTrainCountDay = rootView.findViewById(id);
            if (clTrainCountDay == null) {
                break missingId;
            }

            id = R.id.iv_train_preview_bg;
            ImageView ivTrainPreviewBg = rootView.findViewById(id);
            if (ivTrainPreviewBg == null) {
                break missingId;
            }

            id = R.id.iv_train_preview_bg_mask;
            ImageView ivTrainPreviewBgMask = rootView.findViewById(id);
            if (ivTrainPreviewBgMask == null) {
                break missingId;
            }

            id = R.id.layout_switch;
            FrameLayout layoutSwitch = rootView.findViewById(id);
            if (layoutSwitch == null) {
                break missingId;
            }

            id = R.id.layout_train_notify;
            LinearLayout layoutTrainNotify = rootView.findViewById(id);
            if (layoutTrainNotify == null) {
                break missingId;
            }

            // The root serves as parentLayout with no lookup; this cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout, and it leaves id untouched because
            // this step cannot break out of the block.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.tipsImg;
            ImageView tipsImg = rootView.findViewById(id);
            if (tipsImg == null) {
                break missingId;
            }

            id = R.id.train_switch;
            Switch trainSwitch = rootView.findViewById(id);
            if (trainSwitch == null) {
                break missingId;
            }

            id = R.id.tv_plan_duration;
            TextView tvPlanDuration = rootView.findViewById(id);
            if (tvPlanDuration == null) {
                break missingId;
            }

            id = R.id.tv_plan_name;
            TextView tvPlanName = rootView.findViewById(id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_train_count_burn;
            TextView tvTrainCountBurn = rootView.findViewById(id);
            if (tvTrainCountBurn == null) {
                break missingId;
            }

            id = R.id.tv_train_count_burn_title;
            TextView tvTrainCountBurnTitle = rootView.findViewById(id);
            if (tvTrainCountBurnTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_count_burn_unit;
            TextView tvTrainCountBurnUnit = rootView.findViewById(id);
            if (tvTrainCountBurnUnit == null) {
                break missingId;
            }

            id = R.id.tv_train_count_day;
            TextView tvTrainCountDay = rootView.findViewById(id);
            if (tvTrainCountDay == null) {
                break missingId;
            }

            id = R.id.tv_train_count_day_title;
            TextView tvTrainCountDayTitle = rootView.findViewById(id);
            if (tvTrainCountDayTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_count_duration;
            TextView tvTrainCountDuration = rootView.findViewById(id);
            if (tvTrainCountDuration == null) {
                break missingId;
            }

            id = R.id.tv_train_count_duration_title;
            TextView tvTrainCountDurationTitle = rootView.findViewById(id);
            if (tvTrainCountDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_count_duration_unit;
            TextView tvTrainCountDurationUnit = rootView.findViewById(id);
            if (tvTrainCountDurationUnit == null) {
                break missingId;
            }

            id = R.id.tv_train_count_grade;
            TextView tvTrainCountGrade = rootView.findViewById(id);
            if (tvTrainCountGrade == null) {
                break missingId;
            }

            id = R.id.tv_train_count_grade_title;
            TextView tvTrainCountGradeTitle = rootView.findViewById(id);
            if (tvTrainCountGradeTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_notify_time;
            TextView tvTrainNotifyTime = rootView.findViewById(id);
            if (tvTrainNotifyTime == null) {
                break missingId;
            }

            id = R.id.tv_train_plan_name_tip;
            TextView tvTrainPlanNameTip = rootView.findViewById(id);
            if (tvTrainPlanNameTip == null) {
                break missingId;
            }

            id = R.id.tv_train_week_count_day;
            TextView tvTrainWeekCountDay = rootView.findViewById(id);
            if (tvTrainWeekCountDay == null) {
                break missingId;
            }

            id = R.id.tv_train_week_count_day_title;
            TextView tvTrainWeekCountDayTitle = rootView.findViewById(id);
            if (tvTrainWeekCountDayTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view, so each argument meets the
            // constructor's non-null annotations.
            return new TrainPreviewTopContentBinding((ConstraintLayout) rootView, bottomLine, cl, clTrainCountDay,
                    ivTrainPreviewBg, ivTrainPreviewBgMask, layoutSwitch, layoutTrainNotify, parentLayout, tipsImg,
                    trainSwitch, tvPlanDuration, tvPlanName, tvTrainCountBurn, tvTrainCountBurnTitle,
                    tvTrainCountBurnUnit, tvTrainCountDay, tvTrainCountDayTitle, tvTrainCountDuration,
                    tvTrainCountDurationTitle, tvTrainCountDurationUnit, tvTrainCountGrade, tvTrainCountGradeTitle,
                    tvTrainNotifyTime, tvTrainPlanNameTip, tvTrainWeekCountDay, tvTrainWeekCountDayTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // says which view is missing; it throws Resources.NotFoundException if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding; the only return is after
        // all lookups succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
