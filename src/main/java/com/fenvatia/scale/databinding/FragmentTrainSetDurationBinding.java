/*
 * Maps the fragment_train_set_duration layout, rooted at a NestedScrollView, onto six final typed
 * fields. These are a LinearLayout, three TrainStepFilterRoundView options and two TextViews. Both
 * inflate overloads inflate the tree and pass it to bind. bind checks each child in a fixed order
 * and either builds the object through the private constructor or throws naming the first missing
 * id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.set.step.TrainStepFilterRoundView;

public final class FragmentTrainSetDurationBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot and never reassigned.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout layoutDurationFilter;

    @NonNull
    public final TrainStepFilterRoundView layoutForty;

    @NonNull
    public final TrainStepFilterRoundView layoutThirty;

    @NonNull
    public final TrainStepFilterRoundView layoutTwenty;

    @NonNull
    public final TextView tvPlanDurationDesc;

    @NonNull
    public final TextView tvPlanDurationTitle;

    /**
     * Reachable only from bind, so every field it sets has already been checked to be non-null.
     */
    private FragmentTrainSetDurationBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout layoutDurationFilter, @NonNull TrainStepFilterRoundView layoutForty,
            @NonNull TrainStepFilterRoundView layoutThirty, @NonNull TrainStepFilterRoundView layoutTwenty,
            @NonNull TextView tvPlanDurationDesc, @NonNull TextView tvPlanDurationTitle) {
        this.rootView = rootView;
        this.layoutDurationFilter = layoutDurationFilter;
        this.layoutForty = layoutForty;
        this.layoutThirty = layoutThirty;
        this.layoutTwenty = layoutTwenty;
        this.tvPlanDurationDesc = tvPlanDurationDesc;
        this.tvPlanDurationTitle = tvPlanDurationTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent means no container layout params for the root; the caller attaches the returned
     * root itself.
     */
    @NonNull
    public static FragmentTrainSetDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetDurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root instead of the parent; the parent
        // still lets the inflater derive layout params.
        View root = inflater.inflate(R.layout.fragment_train_set_duration, parent, false);
        // Adding the view here instead of inside inflate means a null parent with attachToParent
        // true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetDurationBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so once the block is left early it names the view that
        // was absent.
        int id;
        // Six lookups run in order: layout_duration_filter, layout_forty, layout_thirty,
        // layout_twenty, then the two TextViews. For example, if both layout_thirty and
        // tv_plan_duration_title are missing, the break after layout_thirty leaves id at
        // R.id.layout_thirty and only that name is reported.
        missingId: {
            id = R.id.layout_duration_filter;
            LinearLayout layoutDurationFilter = (LinearLayout) rootView.findViewById(id);
            if (layoutDurationFilter == null) {
                break missingId;
            }

            id = R.id.layout_forty;
            TrainStepFilterRoundView layoutForty = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutForty == null) {
                break missingId;
            }

            id = R.id.layout_thirty;
            TrainStepFilterRoundView layoutThirty = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutThirty == null) {
                break missingId;
            }

            id = R.id.layout_twenty;
            TrainStepFilterRoundView layoutTwenty = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutTwenty == null) {
                break missingId;
            }

            id = R.id.tv_plan_duration_desc;
            TextView tvPlanDurationDesc = (TextView) rootView.findViewById(id);
            if (tvPlanDurationDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_duration_title;
            TextView tvPlanDurationTitle = (TextView) rootView.findViewById(id);
            if (tvPlanDurationTitle == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView; passing any other root type throws
            // ClassCastException.
            return new FragmentTrainSetDurationBinding((NestedScrollView) rootView,
                    layoutDurationFilter, layoutForty, layoutThirty, layoutTwenty,
                    tvPlanDurationDesc, tvPlanDurationTitle);
        }
        // Converts the failing id to its resource name for the message; the code throws
        // NullPointerException rather than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
