/*
 * Wraps the views of the fragment_train_set_device_rope layout, rooted at a NestedScrollView, in
 * final typed fields. The inflate overloads create the tree and delegate to bind. bind resolves
 * five required children by id and constructs the object only if every lookup succeeds, otherwise
 * it throws. bind can also be called directly on a tree that was inflated elsewhere.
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

public final class FragmentTrainSetDeviceRopeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns this exact instance each time.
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
     * Only bind calls this constructor, and it does so after confirming every view is non-null.
     */
    private FragmentTrainSetDeviceRopeBinding(@NonNull NestedScrollView rootView,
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
     * With no parent the root receives no container layout params, and attaching it is left to the
     * caller.
     */
    @NonNull
    public static FragmentTrainSetDeviceRopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetDeviceRopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root; the parent argument only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_train_set_device_rope, parent, false);
        // parent is dereferenced here, so attachToParent true with a null parent fails with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetDeviceRopeBinding bind(@NonNull View rootView) {
        // Updated before every findViewById call, so the error path can report which id failed.
        int id;
        // Lookups run in a fixed order, and the first missing view ends the block, so only that
        // one id is reported even if later ones are also absent.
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

            // A root that is not a NestedScrollView fails this cast with ClassCastException.
            return new FragmentTrainSetDeviceRopeBinding((NestedScrollView) rootView, layoutAdd,
                    layoutNone, layoutRunFilter, tvPlanRunDesc, tvPlanRunTitle);
        }
        // The resource name of the failing id makes the message readable instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
