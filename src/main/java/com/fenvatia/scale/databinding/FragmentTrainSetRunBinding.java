/*
 * Binds the fragment_train_set_run layout, rooted at a NestedScrollView, to final fields. The
 * fields are two TrainStepFilterRoundView options, their LinearLayout and a title and description
 * TextView. The inflate overloads produce the tree and defer to bind. bind verifies all five
 * children in order and either creates the instance or throws naming the first missing id.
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

public final class FragmentTrainSetRunBinding implements ViewBinding {
    /**
     * Stored once and handed out by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TrainStepFilterRoundView layoutAdd;

    @NonNull
    public final TrainStepFilterRoundView layoutNone;

    @NonNull
    public final LinearLayout layoutRunFilter;

    @NonNull
    public final TextView tvPlanRunDesc;

    @NonNull
    public final TextView tvPlanRunTitle;

    /**
     * Called only from bind once all lookups have returned non-null views.
     */
    private FragmentTrainSetRunBinding(@NonNull NestedScrollView rootView,
            @NonNull TrainStepFilterRoundView layoutAdd, @NonNull TrainStepFilterRoundView layoutNone,
            @NonNull LinearLayout layoutRunFilter, @NonNull TextView tvPlanRunDesc,
            @NonNull TextView tvPlanRunTitle) {
        this.rootView = rootView;
        this.layoutAdd = layoutAdd;
        this.layoutNone = layoutNone;
        this.layoutRunFilter = layoutRunFilter;
        this.tvPlanRunDesc = tvPlanRunDesc;
        this.tvPlanRunTitle = tvPlanRunTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root has no container layout params; the caller must add it to a
     * hierarchy.
     */
    @NonNull
    public static FragmentTrainSetRunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetRunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the returned view is the root to bind; the parent is used only for
        // layout params.
        View root = inflater.inflate(R.layout.fragment_train_set_run, parent, false);
        // A null parent here throws NullPointerException, so callers requesting attachment must
        // supply one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetRunBinding bind(@NonNull View rootView) {
        // Reassigned before each search so that, after an early exit, it identifies the missing
        // view.
        int id;
        // The first absent view ends the search; for example, if layout_none is missing,
        // layout_run_filter and both TextViews are never looked up.
        missingId: {
            id = R.id.layout_add;
            TrainStepFilterRoundView layoutAdd = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.layout_none;
            TrainStepFilterRoundView layoutNone = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutNone == null) {
                break missingId;
            }

            id = R.id.layout_run_filter;
            LinearLayout layoutRunFilter = (LinearLayout) rootView.findViewById(id);
            if (layoutRunFilter == null) {
                break missingId;
            }

            id = R.id.tv_plan_run_desc;
            TextView tvPlanRunDesc = (TextView) rootView.findViewById(id);
            if (tvPlanRunDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_run_title;
            TextView tvPlanRunTitle = (TextView) rootView.findViewById(id);
            if (tvPlanRunTitle == null) {
                break missingId;
            }

            // ClassCastException results if the supplied root is not a NestedScrollView.
            return new FragmentTrainSetRunBinding((NestedScrollView) rootView, layoutAdd,
                    layoutNone, layoutRunFilter, tvPlanRunDesc, tvPlanRunTitle);
        }
        // The exception carries the resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
