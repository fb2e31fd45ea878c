/*
 * Wraps the statistics_sport_current_select layout. A static inflate or bind call finds twenty-two
 * child views by id under a GeneralRoundConstraintLayout root and keeps them in final fields, so
 * callers reach each view without doing their own lookups. Both inflate overloads funnel into
 * bind. Bind checks the views one at a time in a fixed order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. Once built, the object never
 * changes; it only holds references to views that belong to the inflated hierarchy.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * The constructor is private, so instances come only from bind, and every public view field is
 * non-null once an object exists.
 */
public final class StatisticsSportCurrentSelectBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the layout's concrete root class
     * rather than plain View.
     */
    @NonNull
    private final GeneralRoundConstraintLayout rootView;
    /**
     * The five Group fields are ConstraintLayout helpers; setting a Group's visibility applies to
     * every view it references in the layout, so callers can show or hide those views together
     * instead of one by one.
     */
    @NonNull
    public final Group groupSub1;
    @NonNull
    public final Group groupSub2;
    @NonNull
    public final Group groupSub3;
    @NonNull
    public final Group groupSub4;
    @NonNull
    public final Group groupValue2;
    @NonNull
    public final ImageView ivRopeTargetState;
    @NonNull
    public final LinearLayout layoutRopeTarget;
    @NonNull
    public final TextView tvCurrentSub1;
    @NonNull
    public final TextView tvCurrentSub1Title;
    @NonNull
    public final TextView tvCurrentSub2;
    @NonNull
    public final TextView tvCurrentSub2Title;
    @NonNull
    public final TextView tvCurrentSub3;
    @NonNull
    public final TextView tvCurrentSub3Title;
    @NonNull
    public final TextView tvCurrentSub4;
    @NonNull
    public final TextView tvCurrentSub4Title;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvCurrentValue;
    @NonNull
    public final TextView tvCurrentValue2;
    @NonNull
    public final TextView tvCurrentValue2Unit;
    @NonNull
    public final TextView tvCurrentValueUnit;
    @NonNull
    public final TextView tvRopeTargetCount;
    @NonNull
    public final TextView tvRopeTargetState;

    /**
     * Called only from bind after every argument has passed its null check; the argument order
     * must match the field list exactly, because several neighbours share the TextView type and a
     * swap would still compile.
     */
    private StatisticsSportCurrentSelectBinding(@NonNull GeneralRoundConstraintLayout rootView,
            @NonNull Group groupSub1, @NonNull Group groupSub2, @NonNull Group groupSub3, @NonNull Group groupSub4,
            @NonNull Group groupValue2, @NonNull ImageView ivRopeTargetState,
            @NonNull LinearLayout layoutRopeTarget, @NonNull TextView tvCurrentSub1,
            @NonNull TextView tvCurrentSub1Title, @NonNull TextView tvCurrentSub2,
            @NonNull TextView tvCurrentSub2Title, @NonNull TextView tvCurrentSub3,
            @NonNull TextView tvCurrentSub3Title, @NonNull TextView tvCurrentSub4,
            @NonNull TextView tvCurrentSub4Title, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvCurrentValue, @NonNull TextView tvCurrentValue2,
            @NonNull TextView tvCurrentValue2Unit, @NonNull TextView tvCurrentValueUnit,
            @NonNull TextView tvRopeTargetCount, @NonNull TextView tvRopeTargetState) {
        this.rootView = rootView;
        this.groupSub1 = groupSub1;
        this.groupSub2 = groupSub2;
        this.groupSub3 = groupSub3;
        this.groupSub4 = groupSub4;
        this.groupValue2 = groupValue2;
        this.ivRopeTargetState = ivRopeTargetState;
        this.layoutRopeTarget = layoutRopeTarget;
        this.tvCurrentSub1 = tvCurrentSub1;
        this.tvCurrentSub1Title = tvCurrentSub1Title;
        this.tvCurrentSub2 = tvCurrentSub2;
        this.tvCurrentSub2Title = tvCurrentSub2Title;
        this.tvCurrentSub3 = tvCurrentSub3;
        this.tvCurrentSub3Title = tvCurrentSub3Title;
        this.tvCurrentSub4 = tvCurrentSub4;
        this.tvCurrentSub4Title = tvCurrentSub4Title;
        this.tvCurrentTime = tvCurrentTime;
        this.tvCurrentValue = tvCurrentValue;
        this.tvCurrentValue2 = tvCurrentValue2;
        this.tvCurrentValue2Unit = tvCurrentValue2Unit;
        this.tvCurrentValueUnit = tvCurrentValueUnit;
        this.tvRopeTargetCount = tvRopeTargetCount;
        this.tvRopeTargetState = tvRopeTargetState;
    }

    /**
     * Returns the same root instance on every call; it is the view to add to a hierarchy or hand
     * to setContentView.
     */
    @NonNull
    @Override
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
     * not turned into LayoutParams, and the caller must add the view to a hierarchy itself.
     */
    @NonNull
    public static StatisticsSportCurrentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsSportCurrentSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach, because with true LayoutInflater would return
        // the parent instead of the layout root, and bind would then search and cast the wrong
        // view; attaching is done by hand below.
        View root = inflater.inflate(R.layout.statistics_sport_current_select, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id before its lookup, so when a lookup returns null the labeled break
     * leaves id naming exactly that view. For example, if tv_current_time is absent, the fifteen
     * lookups before it succeed, id holds R.id.tv_current_time, and the message ends with that
     * view's full resource name; views later in the list are never searched.
     */
    @NonNull
    public static StatisticsSportCurrentSelectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every null check share one exit to the error code below instead
        // of repeating the throw twenty-two times.
        missingId: {
            id = R.id.group_sub1;
            Group groupSub1 = rootView.findViewById(R.id.group_sub1);
            if (groupSub1 == null) {
                break missingId;
            }

            id = R.id.group_sub2;
            Group groupSub2 = rootView.findViewById(R.id.group_sub2);
            if (groupSub2 == null) {
                break missingId;
            }

            id = R.id.group_sub3;
            Group groupSub3 = rootView.findViewById(R.id.group_sub3);
            if (groupSub3 == null) {
                break missingId;
            }

            id = R.id.group_sub4;
            Group groupSub4 = rootView.findViewById(R.id.group_sub4);
            if (groupSub4 == null) {
                break missingId;
            }

            id = R.id.group_value2;
            Group groupValue2 = rootView.findViewById(R.id.group_value2);
            if (groupValue2 == null) {
                break missingId;
            }

            id = R.id.iv_rope_target_state;
            ImageView ivRopeTargetState = rootView.findViewById(R.id.iv_rope_target_state);
            if (ivRopeTargetState == null) {
                break missingId;
            }

            id = R.id.layout_rope_target;
            LinearLayout layoutRopeTarget = rootView.findViewById(R.id.layout_rope_target);
            if (layoutRopeTarget == null) {
                break missingId;
            }

            id = R.id.tv_current_sub1;
            TextView tvCurrentSub1 = rootView.findViewById(R.id.tv_current_sub1);
            if (tvCurrentSub1 == null) {
                break missingId;
            }

            id = R.id.tv_current_sub1_title;
            TextView tvCurrentSub1Title = rootView.findViewById(R.id.tv_current_sub1_title);
            if (tvCurrentSub1Title == null) {
                break missingId;
            }

            id = R.id.tv_current_sub2;
            TextView tvCurrentSub2 = rootView.findViewById(R.id.tv_current_sub2);
            if (tvCurrentSub2 == null) {
                break missingId;
            }

            id = R.id.tv_current_sub2_title;
            TextView tvCurrentSub2Title = rootView.findViewById(R.id.tv_current_sub2_title);
            if (tvCurrentSub2Title == null) {
                break missingId;
            }

            id = R.id.tv_current_sub3;
            TextView tvCurrentSub3 = rootView.findViewById(R.id.tv_current_sub3);
            if (tvCurrentSub3 == null) {
                break missingId;
            }

            id = R.id.tv_current_sub3_title;
            TextView tvCurrentSub3Title = rootView.findViewById(R.id.tv_current_sub3_title);
            if (tvCurrentSub3Title == null) {
                break missingId;
            }

            id = R.id.tv_current_sub4;
            TextView tvCurrentSub4 = rootView.findViewById(R.id.tv_current_sub4);
            if (tvCurrentSub4 == null) {
                break missingId;
            }

            id = R.id.tv_current_sub4_title;
            TextView tvCurrentSub4Title = rootView.findViewById(R.id.tv_current_sub4_title);
            if (tvCurrentSub4Title == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_current_value;
            TextView tvCurrentValue = rootView.findViewById(R.id.tv_current_value);
            if (tvCurrentValue == null) {
                break missingId;
            }

            id = R.id.tv_current_value2;
            TextView tvCurrentValue2 = rootView.findViewById(R.id.tv_current_value2);
            if (tvCurrentValue2 == null) {
                break missingId;
            }

            id = R.id.tv_current_value2_unit;
            TextView tvCurrentValue2Unit = rootView.findViewById(R.id.tv_current_value2_unit);
            if (tvCurrentValue2Unit == null) {
                break missingId;
            }

            id = R.id.tv_current_value_unit;
            TextView tvCurrentValueUnit = rootView.findViewById(R.id.tv_current_value_unit);
            if (tvCurrentValueUnit == null) {
                break missingId;
            }

            id = R.id.tv_rope_target_count;
            TextView tvRopeTargetCount = rootView.findViewById(R.id.tv_rope_target_count);
            if (tvRopeTargetCount == null) {
                break missingId;
            }

            id = R.id.tv_rope_target_state;
            TextView tvRopeTargetState = rootView.findViewById(R.id.tv_rope_target_state);
            if (tvRopeTargetState == null) {
                break missingId;
            }

            // The cast assumes bind got the layout's own root; any other view type throws
            // ClassCastException here, and only after all twenty-two lookups have passed.
            return new StatisticsSportCurrentSelectBinding((GeneralRoundConstraintLayout) rootView,
                    groupSub1, groupSub2, groupSub3, groupSub4, groupValue2, ivRopeTargetState,
                    layoutRopeTarget, tvCurrentSub1, tvCurrentSub1Title, tvCurrentSub2,
                    tvCurrentSub2Title, tvCurrentSub3, tvCurrentSub3Title, tvCurrentSub4,
                    tvCurrentSub4Title, tvCurrentTime, tvCurrentValue, tvCurrentValue2,
                    tvCurrentValue2Unit, tvCurrentValueUnit, tvRopeTargetCount, tvRopeTargetState);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate need no try block; a
        // layout lacking one of these ids fails at the first bind rather than at some later use of
        // a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
