/*
 * Holds typed references to the views of the activity_health_drink_home layout, so callers can
 * reach them without doing their own lookups. The inflate overloads inflate that layout and hand
 * its root to bind. bind looks up every other view by id under that root in a fixed order. It
 * stops at the first absent view and throws with that id's resource name; otherwise it passes all
 * the views to the private constructor. The resulting object holds only final references and no
 * other state, and getRoot returns the same root that bind received.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthDrinkRecordView;
import com.fenvatia.haoqing.health.view.WaterView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once bind returns, since bind throws rather than pass a null on.
 */
public final class ActivityHealthDrinkHomeBinding implements ViewBinding {

    /**
     * The view that was passed to bind, cast to ConstraintLayout, kept private and handed out
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this points into the tree under rootView and is set once in
     * the constructor, so it stays tied to that one inflated hierarchy for the life of the
     * binding.
     */
    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final ConstraintLayout clDrinkRecord;

    @NonNull
    public final ConstraintLayout clDrinkRecordHeader;

    @NonNull
    public final ConstraintLayout clHomeCompletionRate;

    @NonNull
    public final ConstraintLayout clHomeContinuousClock;

    @NonNull
    public final ConstraintLayout clHomeDrinkWater;

    @NonNull
    public final ConstraintLayout clHomeFinished;

    @NonNull
    public final ConstraintLayout clWaterView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up an id for this
     * field, so anything done through either field acts on one view.
     */
    @NonNull
    public final ConstraintLayout habitRootView;

    @NonNull
    public final ImageView ivBottomRipple;

    @NonNull
    public final ImageView ivDrinkAdd;

    @NonNull
    public final ImageView ivHomeCompletionRate;

    @NonNull
    public final ImageView ivHomeContinuousClock;

    @NonNull
    public final ImageView ivHomeDrinkWater;

    @NonNull
    public final ImageView ivHomeFinished;

    @NonNull
    public final ImageView ivReplace;

    @NonNull
    public final ImageView ivRevoke;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTitleArrow;

    @NonNull
    public final LinearLayout llCapacity;

    @NonNull
    public final LinearLayout llCloseButton;

    @NonNull
    public final LinearLayout llDrinkRecordShowAll;

    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final RecyclerView rvDrinkRecentWeek;

    @NonNull
    public final RecyclerView rvDrinkRecord;

    @NonNull
    public final RecyclerView rvQuickAdd;

    /**
     * Declared as the app's own HealthDrinkRecordView, so the view with this id in the layout must
     * be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final HealthDrinkRecordView shareDrinkRecordView;

    @NonNull
    public final NestedScrollView shareSvDrinkRecord;

    @NonNull
    public final LinearLayout titleDate;

    @NonNull
    public final TextView tvCompletedToday;

    @NonNull
    public final TextView tvDrink;

    @NonNull
    public final TextView tvDrinkAdd;

    @NonNull
    public final TextView tvDrinkRecord;

    @NonNull
    public final TextView tvDrinkRecordEdit;

    @NonNull
    public final TextView tvHomeCompletionRate;

    @NonNull
    public final TextView tvHomeCompletionRateValue;

    @NonNull
    public final TextView tvHomeContinuousClock;

    @NonNull
    public final TextView tvHomeContinuousClockValue;

    @NonNull
    public final TextView tvHomeDrinkWater;

    @NonNull
    public final TextView tvHomeDrinkWaterValue;

    @NonNull
    public final TextView tvHomeFinished;

    @NonNull
    public final TextView tvHomeFinishedValue;

    @NonNull
    public final TextView tvQuickAdd;

    @NonNull
    public final TextView tvTitle;

    /**
     * As with shareDrinkRecordView, the layout must give this id a WaterView or subclass for the
     * cast in bind to pass.
     */
    @NonNull
    public final WaterView waterView;

    private ActivityHealthDrinkHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerLine,
            @NonNull ConstraintLayout clDrinkRecord, @NonNull ConstraintLayout clDrinkRecordHeader,
            @NonNull ConstraintLayout clHomeCompletionRate, @NonNull ConstraintLayout clHomeContinuousClock,
            @NonNull ConstraintLayout clHomeDrinkWater, @NonNull ConstraintLayout clHomeFinished,
            @NonNull ConstraintLayout clWaterView, @NonNull ImageView closeButton,
            @NonNull ConstraintLayout habitRootView, @NonNull ImageView ivBottomRipple,
            @NonNull ImageView ivDrinkAdd, @NonNull ImageView ivHomeCompletionRate,
            @NonNull ImageView ivHomeContinuousClock, @NonNull ImageView ivHomeDrinkWater,
            @NonNull ImageView ivHomeFinished, @NonNull ImageView ivReplace, @NonNull ImageView ivRevoke,
            @NonNull ImageView ivSet, @NonNull ImageView ivShare, @NonNull ImageView ivTitleArrow,
            @NonNull LinearLayout llCapacity, @NonNull LinearLayout llCloseButton,
            @NonNull LinearLayout llDrinkRecordShowAll, @NonNull FrameLayout llTitle,
            @NonNull RecyclerView rvDrinkRecentWeek, @NonNull RecyclerView rvDrinkRecord,
            @NonNull RecyclerView rvQuickAdd, @NonNull HealthDrinkRecordView shareDrinkRecordView,
            @NonNull NestedScrollView shareSvDrinkRecord, @NonNull LinearLayout titleDate,
            @NonNull TextView tvCompletedToday, @NonNull TextView tvDrink, @NonNull TextView tvDrinkAdd,
            @NonNull TextView tvDrinkRecord, @NonNull TextView tvDrinkRecordEdit,
            @NonNull TextView tvHomeCompletionRate, @NonNull TextView tvHomeCompletionRateValue,
            @NonNull TextView tvHomeContinuousClock, @NonNull TextView tvHomeContinuousClockValue,
            @NonNull TextView tvHomeDrinkWater, @NonNull TextView tvHomeDrinkWaterValue,
            @NonNull TextView tvHomeFinished, @NonNull TextView tvHomeFinishedValue,
            @NonNull TextView tvQuickAdd, @NonNull TextView tvTitle, @NonNull WaterView waterView) {
        // Each parameter goes to the field of the same name, so the argument order at the single
        // call in bind must match this parameter list; swapping two views of the same type there
        // would still compile and silently bind the wrong views.
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.clDrinkRecord = clDrinkRecord;
        this.clDrinkRecordHeader = clDrinkRecordHeader;
        this.clHomeCompletionRate = clHomeCompletionRate;
        this.clHomeContinuousClock = clHomeContinuousClock;
        this.clHomeDrinkWater = clHomeDrinkWater;
        this.clHomeFinished = clHomeFinished;
        this.clWaterView = clWaterView;
        this.closeButton = closeButton;
        this.habitRootView = habitRootView;
        this.ivBottomRipple = ivBottomRipple;
        this.ivDrinkAdd = ivDrinkAdd;
        this.ivHomeCompletionRate = ivHomeCompletionRate;
        this.ivHomeContinuousClock = ivHomeContinuousClock;
        this.ivHomeDrinkWater = ivHomeDrinkWater;
        this.ivHomeFinished = ivHomeFinished;
        this.ivReplace = ivReplace;
        this.ivRevoke = ivRevoke;
        this.ivSet = ivSet;
        this.ivShare = ivShare;
        this.ivTitleArrow = ivTitleArrow;
        this.llCapacity = llCapacity;
        this.llCloseButton = llCloseButton;
        this.llDrinkRecordShowAll = llDrinkRecordShowAll;
        this.llTitle = llTitle;
        this.rvDrinkRecentWeek = rvDrinkRecentWeek;
        this.rvDrinkRecord = rvDrinkRecord;
        this.rvQuickAdd = rvQuickAdd;
        this.shareDrinkRecordView = shareDrinkRecordView;
        this.shareSvDrinkRecord = shareSvDrinkRecord;
        this.titleDate = titleDate;
        this.tvCompletedToday = tvCompletedToday;
        this.tvDrink = tvDrink;
        this.tvDrinkAdd = tvDrinkAdd;
        this.tvDrinkRecord = tvDrinkRecord;
        this.tvDrinkRecordEdit = tvDrinkRecordEdit;
        this.tvHomeCompletionRate = tvHomeCompletionRate;
        this.tvHomeCompletionRateValue = tvHomeCompletionRateValue;
        this.tvHomeContinuousClock = tvHomeContinuousClock;
        this.tvHomeContinuousClockValue = tvHomeContinuousClockValue;
        this.tvHomeDrinkWater = tvHomeDrinkWater;
        this.tvHomeDrinkWaterValue = tvHomeDrinkWaterValue;
        this.tvHomeFinished = tvHomeFinished;
        this.tvHomeFinishedValue = tvHomeFinishedValue;
        this.tvQuickAdd = tvQuickAdd;
        this.tvTitle = tvTitle;
        this.waterView = waterView;
    }

    /**
     * Builds a binding from an already inflated tree. rootView must be a ConstraintLayout and each
     * id must map to a view of the declared type. A missing view ends in NullPointerException; a
     * present view of the wrong type fails at its cast with ClassCastException.
     */
    @NonNull
    public static ActivityHealthDrinkHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its value survives a break; before each lookup it
        // is set to the id being searched, which makes it the id of the failing view when control
        // leaves the block early.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.center_line;
            // findViewById checks rootView itself and all of its descendants, so the view may sit
            // at any depth. The cast runs before the null check, but casting null succeeds in
            // Java, so only a present view of the wrong type throws at this point.
            Guideline centerLine = (Guideline) rootView.findViewById(id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.cl_drink_record;
            ConstraintLayout clDrinkRecord = (ConstraintLayout) rootView.findViewById(id);
            if (clDrinkRecord == null) {
                break missingId;
            }

            id = R.id.cl_drink_record_header;
            ConstraintLayout clDrinkRecordHeader = (ConstraintLayout) rootView.findViewById(id);
            if (clDrinkRecordHeader == null) {
                break missingId;
            }

            id = R.id.cl_home_completion_rate;
            ConstraintLayout clHomeCompletionRate = (ConstraintLayout) rootView.findViewById(id);
            if (clHomeCompletionRate == null) {
                break missingId;
            }

            id = R.id.cl_home_continuous_clock;
            ConstraintLayout clHomeContinuousClock = (ConstraintLayout) rootView.findViewById(id);
            if (clHomeContinuousClock == null) {
                break missingId;
            }

            id = R.id.cl_home_drink_water;
            ConstraintLayout clHomeDrinkWater = (ConstraintLayout) rootView.findViewById(id);
            if (clHomeDrinkWater == null) {
                break missingId;
            }

            id = R.id.cl_home_finished;
            ConstraintLayout clHomeFinished = (ConstraintLayout) rootView.findViewById(id);
            if (clHomeFinished == null) {
                break missingId;
            }

            id = R.id.cl_water_view;
            ConstraintLayout clWaterView = (ConstraintLayout) rootView.findViewById(id);
            if (clWaterView == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // No lookup here: the root itself is used. This cast throws ClassCastException when
            // rootView is not a ConstraintLayout, which can only be reached after the nine lookups
            // above have all succeeded.
            ConstraintLayout habitRootView = (ConstraintLayout) rootView;

            id = R.id.iv_bottom_ripple;
            ImageView ivBottomRipple = (ImageView) rootView.findViewById(id);
            if (ivBottomRipple == null) {
                break missingId;
            }

            id = R.id.iv_drink_add;
            ImageView ivDrinkAdd = (ImageView) rootView.findViewById(id);
            if (ivDrinkAdd == null) {
                break missingId;
            }

            id = R.id.iv_home_completion_rate;
            ImageView ivHomeCompletionRate = (ImageView) rootView.findViewById(id);
            if (ivHomeCompletionRate == null) {
                break missingId;
            }

            id = R.id.iv_home_continuous_clock;
            ImageView ivHomeContinuousClock = (ImageView) rootView.findViewById(id);
            if (ivHomeContinuousClock == null) {
                break missingId;
            }

            id = R.id.iv_home_drink_water;
            ImageView ivHomeDrinkWater = (ImageView) rootView.findViewById(id);
            if (ivHomeDrinkWater == null) {
                break missingId;
            }

            id = R.id.iv_home_finished;
            ImageView ivHomeFinished = (ImageView) rootView.findViewById(id);
            if (ivHomeFinished == null) {
                break missingId;
            }

            id = R.id.iv_replace;
            ImageView ivReplace = (ImageView) rootView.findViewById(id);
            if (ivReplace == null) {
                break missingId;
            }

            id = R.id.iv_revoke;
            ImageView ivRevoke = (ImageView) rootView.findViewById(id);
            if (ivRevoke == null) {
                break missingId;
            }

            id = R.id.iv_set;
            ImageView ivSet = (ImageView) rootView.findViewById(id);
            // Example: in a layout without iv_set, every lookup from center_line through iv_revoke
            // succeeds and id is set to R.id.iv_set. findViewById then returns null, the break
            // leaves the block, and the exception message ends with that id's resource name, of
            // the form package:id/iv_set.
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_title_arrow;
            ImageView ivTitleArrow = (ImageView) rootView.findViewById(id);
            if (ivTitleArrow == null) {
                break missingId;
            }

            id = R.id.ll_capacity;
            LinearLayout llCapacity = (LinearLayout) rootView.findViewById(id);
            if (llCapacity == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = (LinearLayout) rootView.findViewById(id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.ll_drink_record_show_all;
            LinearLayout llDrinkRecordShowAll = (LinearLayout) rootView.findViewById(id);
            if (llDrinkRecordShowAll == null) {
                break missingId;
            }

            id = R.id.ll_title;
            FrameLayout llTitle = (FrameLayout) rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rv_drink_recent_week;
            RecyclerView rvDrinkRecentWeek = (RecyclerView) rootView.findViewById(id);
            if (rvDrinkRecentWeek == null) {
                break missingId;
            }

            id = R.id.rv_drink_record;
            RecyclerView rvDrinkRecord = (RecyclerView) rootView.findViewById(id);
            if (rvDrinkRecord == null) {
                break missingId;
            }

            id = R.id.rv_quick_add;
            RecyclerView rvQuickAdd = (RecyclerView) rootView.findViewById(id);
            if (rvQuickAdd == null) {
                break missingId;
            }

            id = R.id.share_drink_record_view;
            // The custom view type matters only for the cast; the lookup and null check work
            // exactly as for the platform widgets.
            HealthDrinkRecordView shareDrinkRecordView = (HealthDrinkRecordView) rootView.findViewById(id);
            if (shareDrinkRecordView == null) {
                break missingId;
            }

            id = R.id.share_sv_drink_record;
            NestedScrollView shareSvDrinkRecord = (NestedScrollView) rootView.findViewById(id);
            if (shareSvDrinkRecord == null) {
                break missingId;
            }

            id = R.id.title_date;
            LinearLayout titleDate = (LinearLayout) rootView.findViewById(id);
            if (titleDate == null) {
                break missingId;
            }

            id = R.id.tv_completed_today;
            TextView tvCompletedToday = (TextView) rootView.findViewById(id);
            if (tvCompletedToday == null) {
                break missingId;
            }

            id = R.id.tv_drink;
            TextView tvDrink = (TextView) rootView.findViewById(id);
            if (tvDrink == null) {
                break missingId;
            }

            id = R.id.tv_drink_add;
            TextView tvDrinkAdd = (TextView) rootView.findViewById(id);
            if (tvDrinkAdd == null) {
                break missingId;
            }

            id = R.id.tv_drink_record;
            TextView tvDrinkRecord = (TextView) rootView.findViewById(id);
            if (tvDrinkRecord == null) {
                break missingId;
            }

            id = R.id.tv_drink_record_edit;
            TextView tvDrinkRecordEdit = (TextView) rootView.findViewById(id);
            if (tvDrinkRecordEdit == null) {
                break missingId;
            }

            id = R.id.tv_home_completion_rate;
            TextView tvHomeCompletionRate = (TextView) rootView.findViewById(id);
            if (tvHomeCompletionRate == null) {
                break missingId;
            }

            id = R.id.tv_home_completion_rate_value;
            TextView tvHomeCompletionRateValue = (TextView) rootView.findViewById(id);
            if (tvHomeCompletionRateValue == null) {
                break missingId;
            }

            id = R.id.tv_home_continuous_clock;
            TextView tvHomeContinuousClock = (TextView) rootView.findViewById(id);
            if (tvHomeContinuousClock == null) {
                break missingId;
            }

            id = R.id.tv_home_continuous_clock_value;
            TextView tvHomeContinuousClockValue = (TextView) rootView.findViewById(id);
            if (tvHomeContinuousClockValue == null) {
                break missingId;
            }

            id = R.id.tv_home_drink_water;
            TextView tvHomeDrinkWater = (TextView) rootView.findViewById(id);
            if (tvHomeDrinkWater == null) {
                break missingId;
            }

            id = R.id.tv_home_drink_water_value;
            TextView tvHomeDrinkWaterValue = (TextView) rootView.findViewById(id);
            if (tvHomeDrinkWaterValue == null) {
                break missingId;
            }

            id = R.id.tv_home_finished;
            TextView tvHomeFinished = (TextView) rootView.findViewById(id);
            if (tvHomeFinished == null) {
                break missingId;
            }

            id = R.id.tv_home_finished_value;
            TextView tvHomeFinishedValue = (TextView) rootView.findViewById(id);
            if (tvHomeFinishedValue == null) {
                break missingId;
            }

            id = R.id.tv_quick_add;
            TextView tvQuickAdd = (TextView) rootView.findViewById(id);
            if (tvQuickAdd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.water_view;
            // Last lookup; passing this check means all 46 lookups in the block returned views, so
            // the constructor below receives no nulls.
            WaterView waterView = (WaterView) rootView.findViewById(id);
            if (waterView == null) {
                break missingId;
            }

            // rootView is cast here and is also passed as habitRootView, so both fields end up
            // holding the same object. The arguments follow the constructor's parameter order one
            // for one, 48 in all.
            return new ActivityHealthDrinkHomeBinding((ConstraintLayout) rootView, centerLine,
                    clDrinkRecord, clDrinkRecordHeader, clHomeCompletionRate, clHomeContinuousClock,
                    clHomeDrinkWater, clHomeFinished, clWaterView, closeButton, habitRootView,
                    ivBottomRipple, ivDrinkAdd, ivHomeCompletionRate, ivHomeContinuousClock,
                    ivHomeDrinkWater, ivHomeFinished, ivReplace, ivRevoke, ivSet, ivShare,
                    ivTitleArrow, llCapacity, llCloseButton, llDrinkRecordShowAll, llTitle,
                    rvDrinkRecentWeek, rvDrinkRecord, rvQuickAdd, shareDrinkRecordView,
                    shareSvDrinkRecord, titleDate, tvCompletedToday, tvDrink, tvDrinkAdd,
                    tvDrinkRecord, tvDrinkRecordEdit, tvHomeCompletionRate,
                    tvHomeCompletionRateValue, tvHomeContinuousClock, tvHomeContinuousClockValue,
                    tvHomeDrinkWater, tvHomeDrinkWaterValue, tvHomeFinished, tvHomeFinishedValue,
                    tvQuickAdd, tvTitle, waterView);
        }
        // Reached only by a break, so id names the first missing view in lookup order.
        // getResourceName turns the number into a readable name of the form package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported and the views after it are never checked, so
        // restoring one id to the layout may expose the next missing one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached, and layout parameters declared on the
        // layout's root element are not applied until the caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. That makes inflate
        // return the layout's own root rather than the parent, and that root is what bind needs. A
        // non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_health_drink_home, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to the parent at this point, so if bind throws, the parent
        // still holds the inflated root.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as the public habitRootView field.
        return rootView;
    }
}
