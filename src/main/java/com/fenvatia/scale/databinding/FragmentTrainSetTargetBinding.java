/*
 * Gives typed access to the views of the fragment_train_set_target layout so callers avoid
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * six child views by ID, stops at the first missing one, and only then builds the holder through
 * the private constructor.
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

public final class FragmentTrainSetTargetBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the incoming view to NestedScrollView, so a layout
     * with any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The three TrainStepFilterRoundView fields are looked up in fat, keep, muscle order. When
     * several are absent, that order decides which ID gets reported.
     */
    @NonNull
    public final TrainStepFilterRoundView layoutFat;

    @NonNull
    public final TrainStepFilterRoundView layoutKeep;

    @NonNull
    public final TrainStepFilterRoundView layoutMuscle;

    @NonNull
    public final LinearLayout layoutTargetFilter;

    @NonNull
    public final TextView tvPlanTargetDesc;

    @NonNull
    public final TextView tvPlanTargetTitle;

    /**
     * Private, so instances only come from bind, which has already null-checked every argument.
     */
    private FragmentTrainSetTargetBinding(@NonNull NestedScrollView rootView,
            @NonNull TrainStepFilterRoundView layoutFat,
            @NonNull TrainStepFilterRoundView layoutKeep,
            @NonNull TrainStepFilterRoundView layoutMuscle,
            @NonNull LinearLayout layoutTargetFilter, @NonNull TextView tvPlanTargetDesc,
            @NonNull TextView tvPlanTargetTitle) {
        this.rootView = rootView;
        this.layoutFat = layoutFat;
        this.layoutKeep = layoutKeep;
        this.layoutMuscle = layoutMuscle;
        this.layoutTargetFilter = layoutTargetFilter;
        this.tvPlanTargetDesc = tvPlanTargetDesc;
        this.tvPlanTargetTitle = tvPlanTargetTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Returns a detached tree, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentTrainSetTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it. attachToRoot stays false
        // because inflate would otherwise return the parent instead of this layout's root, and
        // bind needs the root. If attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_train_set_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetTargetBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A break therefore leaves id naming the
        // first view not found. Reaching the return means all six exist.
        missingId: {
            id = R.id.layout_fat;
            TrainStepFilterRoundView layoutFat = rootView.findViewById(id);
            if (layoutFat == null) {
                break missingId;
            }

            id = R.id.layout_keep;
            TrainStepFilterRoundView layoutKeep = rootView.findViewById(id);
            if (layoutKeep == null) {
                break missingId;
            }

            id = R.id.layout_muscle;
            TrainStepFilterRoundView layoutMuscle = rootView.findViewById(id);
            if (layoutMuscle == null) {
                break missingId;
            }

            id = R.id.layout_target_filter;
            LinearLayout layoutTargetFilter = rootView.findViewById(id);
            if (layoutTargetFilter == null) {
                break missingId;
            }

            id = R.id.tv_plan_target_desc;
            TextView tvPlanTargetDesc = rootView.findViewById(id);
            if (tvPlanTargetDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_target_title;
            TextView tvPlanTargetTitle = rootView.findViewById(id);
            if (tvPlanTargetTitle == null) {
                break missingId;
            }

            return new FragmentTrainSetTargetBinding((NestedScrollView) rootView, layoutFat,
                    layoutKeep, layoutMuscle, layoutTargetFilter, tvPlanTargetDesc,
                    tvPlanTargetTitle);
        }
        // For example, if only layout_keep is absent, the block breaks with id equal to
        // R.id.layout_keep. The message then ends with its resource name in package:id/layout_keep
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
