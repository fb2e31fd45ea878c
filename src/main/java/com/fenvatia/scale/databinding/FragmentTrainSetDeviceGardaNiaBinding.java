/*
 * Holds typed references to the views of the fragment_train_set_device_fascia_gun layout, whose
 * root is a NestedScrollView. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id and only then calls the private constructor. The fields
 * hold two TrainStepFilterRoundView options, a LinearLayout and two TextViews, all final and
 * assigned once.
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

public final class FragmentTrainSetDeviceGardaNiaBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the same instance on every
     * call.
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
     * Private, so instances come only from bind, after all five child lookups have succeeded.
     */
    private FragmentTrainSetDeviceGardaNiaBinding(@NonNull NestedScrollView rootView,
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
     * Passes no parent, so the root gets no layout params from a container and the caller must
     * attach it.
     */
    @NonNull
    public static FragmentTrainSetDeviceGardaNiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetDeviceGardaNiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the inflater returns the layout root itself
        // rather than the parent; the parent is still passed so matching layout params can be
        // built.
        View root = inflater.inflate(R.layout.fragment_train_set_device_fascia_gun, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetDeviceGardaNiaBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id of the first
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this block to the error path below; the return inside is
        // reached only when every view exists.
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

            // The cast requires the root to be a NestedScrollView; any other root type throws
            // ClassCastException.
            return new FragmentTrainSetDeviceGardaNiaBinding((NestedScrollView) rootView, layoutAdd,
                    layoutNone, layoutRunFilter, tvPlanRunDesc, tvPlanRunTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
