/*
 * Collects the five required child views of the train plan adjust layout, a CustomTitleView, a
 * FrameLayout, a ConstraintLayout and two TextViews, as public final fields beside a private
 * ConstraintLayout root. Inflation and binding are split: inflate creates the tree and optionally
 * attaches it, then bind resolves every ID and constructs the binding. A child that is absent
 * makes bind throw instead of returning a partial binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityTrainPlanAdjustBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final FrameLayout trainSetDateFragment;

    /**
     * Bound as a ConstraintLayout, so only ConstraintLayout and View methods are available on it
     * without a cast.
     */
    @NonNull
    public final ConstraintLayout tvBtn;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvNext;

    private ActivityTrainPlanAdjustBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTitleView titleLayout, @NonNull FrameLayout trainSetDateFragment,
            @NonNull ConstraintLayout tvBtn, @NonNull TextView tvHint, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.trainSetDateFragment = trainSetDateFragment;
        this.tvBtn = tvBtn;
        this.tvHint = tvHint;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; nothing is inflated or looked up again.
        return rootView;
    }

    @NonNull
    public static ActivityTrainPlanAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainPlanAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root only; the call returns the inflated root
        // itself because attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_train_plan_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainPlanAdjustBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order, and each assigns id first, so a break leaves id naming
            // the earliest of the five that is missing.
            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.train_set_date_fragment;
            FrameLayout trainSetDateFragment = rootView.findViewById(id);
            if (trainSetDateFragment == null) {
                break missingId;
            }
            id = R.id.tv_btn;
            ConstraintLayout tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // The unchecked cast assumes the layout's outermost element is a ConstraintLayout; any
            // other root type fails here with ClassCastException.
            return new ActivityTrainPlanAdjustBinding((ConstraintLayout) rootView, titleLayout,
                    trainSetDateFragment, tvBtn, tvHint, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
