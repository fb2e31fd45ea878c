/*
 * Wraps the activity_menstruation_guide layout so callers reach its views through typed final
 * fields instead of repeated lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each of the
 * twenty-one required child views by ID in a fixed order. It then hands them, with the root cast
 * to LinearLayout, to the private constructor. If any lookup returns null, bind stops there and
 * throws with the resource name of that ID, so no instance ever exists with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * its constructor private, so bind is the only way an instance gets built.
 */
public final class ActivityMenstruationGuideBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot. bind casts
     * whatever view it receives to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public field below is final and set once by the constructor. bind refuses to construct
     * the object unless each view was found, so callers can use them without null checks.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView ivCycleArrow;
    @NonNull
    public final ImageView ivCycleComplete;
    @NonNull
    public final ImageView ivLastArrow;
    @NonNull
    public final ImageView ivLastComplete;
    @NonNull
    public final ImageView ivPeriodArrow;
    @NonNull
    public final ImageView ivPeriodComplete;
    @NonNull
    public final LinearLayout llCloseButton;
    @NonNull
    public final LinearLayout llCycleDays;
    @NonNull
    public final LinearLayout llLastTime;
    @NonNull
    public final LinearLayout llPeriodDays;
    @NonNull
    public final LinearLayout llSelectCycleDays;
    @NonNull
    public final LinearLayout llSelectLastTime;
    @NonNull
    public final LinearLayout llSelectPeriodDays;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCycleDays;
    @NonNull
    public final TextView tvCycleDaysTitle;
    @NonNull
    public final TextView tvLastTime;
    @NonNull
    public final TextView tvLastTimeTitle;
    @NonNull
    public final TextView tvPeriodDays;
    @NonNull
    public final TextView tvPeriodDaysTitle;

    /**
     * Private so that only bind can call it, which means every argument has already passed a null
     * check; it only stores the references.
     */
    private ActivityMenstruationGuideBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeButton, @NonNull ImageView ivCycleArrow,
            @NonNull ImageView ivCycleComplete, @NonNull ImageView ivLastArrow,
            @NonNull ImageView ivLastComplete, @NonNull ImageView ivPeriodArrow,
            @NonNull ImageView ivPeriodComplete, @NonNull LinearLayout llCloseButton,
            @NonNull LinearLayout llCycleDays, @NonNull LinearLayout llLastTime,
            @NonNull LinearLayout llPeriodDays, @NonNull LinearLayout llSelectCycleDays,
            @NonNull LinearLayout llSelectLastTime, @NonNull LinearLayout llSelectPeriodDays,
            @NonNull TextView tvComplete, @NonNull TextView tvCycleDays,
            @NonNull TextView tvCycleDaysTitle, @NonNull TextView tvLastTime,
            @NonNull TextView tvLastTimeTitle, @NonNull TextView tvPeriodDays,
            @NonNull TextView tvPeriodDaysTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ivCycleArrow = ivCycleArrow;
        this.ivCycleComplete = ivCycleComplete;
        this.ivLastArrow = ivLastArrow;
        this.ivLastComplete = ivLastComplete;
        this.ivPeriodArrow = ivPeriodArrow;
        this.ivPeriodComplete = ivPeriodComplete;
        this.llCloseButton = llCloseButton;
        this.llCycleDays = llCycleDays;
        this.llLastTime = llLastTime;
        this.llPeriodDays = llPeriodDays;
        this.llSelectCycleDays = llSelectCycleDays;
        this.llSelectLastTime = llSelectLastTime;
        this.llSelectPeriodDays = llSelectPeriodDays;
        this.tvComplete = tvComplete;
        this.tvCycleDays = tvCycleDays;
        this.tvCycleDaysTitle = tvCycleDaysTitle;
        this.tvLastTime = tvLastTime;
        this.tvLastTimeTitle = tvLastTimeTitle;
        this.tvPeriodDays = tvPeriodDays;
        this.tvPeriodDaysTitle = tvPeriodDaysTitle;
    }

    /**
     * Returns the same view that was passed to bind, whether or not it was attached to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so there is no parent from which to build layout
     * parameters for the root; the caller is left to place the root itself.
     */
    @NonNull
    public static ActivityMenstruationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstruationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested. parent is
        // still passed so the root's layout parameters are built from it. Attaching is done
        // separately so that inflate returns the layout root itself rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.activity_menstruation_guide, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must contain every required ID. findViewById searches rootView and its descendants,
     * so a view whose subtree lacks any of them fails.
     */
    @NonNull
    public static ActivityMenstruationGuideBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is assigned before each findViewById so that,
        // after a break out of the block, it names the view that was missing.
        int id;
        // Labelled block: any null lookup breaks to the code after it and skips the return, so the
        // throw below is reached only on failure.
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so the error names only the
            // earliest missing view. For example, if both close_button and iv_cycle_arrow are
            // absent, the message carries close_button's name. Each cast throws ClassCastException
            // if a view with that ID has another type.
            id = R.id.close_button;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_cycle_arrow;
            ImageView ivCycleArrow = (ImageView) rootView.findViewById(id);
            if (ivCycleArrow == null) {
                break missingId;
            }

            id = R.id.iv_cycle_complete;
            ImageView ivCycleComplete = (ImageView) rootView.findViewById(id);
            if (ivCycleComplete == null) {
                break missingId;
            }

            id = R.id.iv_last_arrow;
            ImageView ivLastArrow = (ImageView) rootView.findViewById(id);
            if (ivLastArrow == null) {
                break missingId;
            }

            id = R.id.iv_last_complete;
            ImageView ivLastComplete = (ImageView) rootView.findViewById(id);
            if (ivLastComplete == null) {
                break missingId;
            }

            id = R.id.iv_period_arrow;
            ImageView ivPeriodArrow = (ImageView) rootView.findViewById(id);
            if (ivPeriodArrow == null) {
                break missingId;
            }

            id = R.id.iv_period_complete;
            ImageView ivPeriodComplete = (ImageView) rootView.findViewById(id);
            if (ivPeriodComplete == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = (LinearLayout) rootView.findViewById(id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.ll_cycle_days;
            LinearLayout llCycleDays = (LinearLayout) rootView.findViewById(id);
            if (llCycleDays == null) {
                break missingId;
            }

            id = R.id.ll_last_time;
            LinearLayout llLastTime = (LinearLayout) rootView.findViewById(id);
            if (llLastTime == null) {
                break missingId;
            }

            id = R.id.ll_period_days;
            LinearLayout llPeriodDays = (LinearLayout) rootView.findViewById(id);
            if (llPeriodDays == null) {
                break missingId;
            }

            id = R.id.ll_select_cycle_days;
            LinearLayout llSelectCycleDays = (LinearLayout) rootView.findViewById(id);
            if (llSelectCycleDays == null) {
                break missingId;
            }

            id = R.id.ll_select_last_time;
            LinearLayout llSelectLastTime = (LinearLayout) rootView.findViewById(id);
            if (llSelectLastTime == null) {
                break missingId;
            }

            id = R.id.ll_select_period_days;
            LinearLayout llSelectPeriodDays = (LinearLayout) rootView.findViewById(id);
            if (llSelectPeriodDays == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_cycle_days;
            TextView tvCycleDays = (TextView) rootView.findViewById(id);
            if (tvCycleDays == null) {
                break missingId;
            }

            id = R.id.tv_cycle_days_title;
            TextView tvCycleDaysTitle = (TextView) rootView.findViewById(id);
            if (tvCycleDaysTitle == null) {
                break missingId;
            }

            id = R.id.tv_last_time;
            TextView tvLastTime = (TextView) rootView.findViewById(id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.tv_last_time_title;
            TextView tvLastTimeTitle = (TextView) rootView.findViewById(id);
            if (tvLastTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_period_days;
            TextView tvPeriodDays = (TextView) rootView.findViewById(id);
            if (tvPeriodDays == null) {
                break missingId;
            }

            id = R.id.tv_period_days_title;
            TextView tvPeriodDaysTitle = (TextView) rootView.findViewById(id);
            if (tvPeriodDaysTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast of rootView throws
            // ClassCastException unless the layout's root is a LinearLayout.
            return new ActivityMenstruationGuideBinding((LinearLayout) rootView, closeButton,
                    ivCycleArrow, ivCycleComplete, ivLastArrow, ivLastComplete, ivPeriodArrow,
                    ivPeriodComplete, llCloseButton, llCycleDays, llLastTime, llPeriodDays,
                    llSelectCycleDays, llSelectLastTime, llSelectPeriodDays, tvComplete, tvCycleDays,
                    tvCycleDaysTitle, tvLastTime, tvLastTimeTitle, tvPeriodDays, tvPeriodDaysTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        // It throws Resources.NotFoundException if the ID is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time rather than later when a field is first used.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
