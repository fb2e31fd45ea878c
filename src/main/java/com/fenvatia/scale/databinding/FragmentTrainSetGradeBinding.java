/*
 * Gives typed access to the views of the fragment_train_set_grade layout, whose root is a
 * NestedScrollView. There are seven required children: an ImageView, a LinearLayout, three
 * TrainStepGradeView options and two TextViews. The inflate overloads create the tree and hand it
 * to bind. bind finds each child by id in a fixed order and constructs the object only when all
 * are present, otherwise it throws with the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.set.step.TrainStepGradeView;

public final class FragmentTrainSetGradeBinding implements ViewBinding {
    /**
     * Private and returned unchanged by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivGradeTip;

    @NonNull
    public final LinearLayout layoutGradeFilter;

    @NonNull
    public final TrainStepGradeView layoutHigh;

    @NonNull
    public final TrainStepGradeView layoutJunior;

    @NonNull
    public final TrainStepGradeView layoutMiddle;

    @NonNull
    public final TextView tvPlanDeviceDesc;

    @NonNull
    public final TextView tvPlanGradeTitle;

    /**
     * Private, so the only way to get an instance is through bind or the inflate methods that call
     * it.
     */
    private FragmentTrainSetGradeBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivGradeTip, @NonNull LinearLayout layoutGradeFilter,
            @NonNull TrainStepGradeView layoutHigh, @NonNull TrainStepGradeView layoutJunior,
            @NonNull TrainStepGradeView layoutMiddle, @NonNull TextView tvPlanDeviceDesc,
            @NonNull TextView tvPlanGradeTitle) {
        this.rootView = rootView;
        this.ivGradeTip = ivGradeTip;
        this.layoutGradeFilter = layoutGradeFilter;
        this.layoutHigh = layoutHigh;
        this.layoutJunior = layoutJunior;
        this.layoutMiddle = layoutMiddle;
        this.tvPlanDeviceDesc = tvPlanDeviceDesc;
        this.tvPlanGradeTitle = tvPlanGradeTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout params until the caller
     * attaches it.
     */
    @NonNull
    public static FragmentTrainSetGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false so the root view, not the parent,
        // comes back for binding; the parent only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_train_set_grade, parent, false);
        // Requires a non-null parent; a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetGradeBinding bind(@NonNull View rootView) {
        // Set just before each lookup so the failure path knows exactly which id was not found.
        int id;
        // The order is iv_grade_tip, layout_grade_filter, layout_high, layout_junior,
        // layout_middle, then the two TextViews. For example, a tree lacking only layout_junior
        // passes the first three checks and breaks with id equal to R.id.layout_junior. Each cast
        // also throws ClassCastException if a view with a matching id has a different type.
        missingId: {
            id = R.id.iv_grade_tip;
            ImageView ivGradeTip = (ImageView) rootView.findViewById(id);
            if (ivGradeTip == null) {
                break missingId;
            }

            id = R.id.layout_grade_filter;
            LinearLayout layoutGradeFilter = (LinearLayout) rootView.findViewById(id);
            if (layoutGradeFilter == null) {
                break missingId;
            }

            id = R.id.layout_high;
            TrainStepGradeView layoutHigh = (TrainStepGradeView) rootView.findViewById(id);
            if (layoutHigh == null) {
                break missingId;
            }

            id = R.id.layout_junior;
            TrainStepGradeView layoutJunior = (TrainStepGradeView) rootView.findViewById(id);
            if (layoutJunior == null) {
                break missingId;
            }

            id = R.id.layout_middle;
            TrainStepGradeView layoutMiddle = (TrainStepGradeView) rootView.findViewById(id);
            if (layoutMiddle == null) {
                break missingId;
            }

            id = R.id.tv_plan_device_desc;
            TextView tvPlanDeviceDesc = (TextView) rootView.findViewById(id);
            if (tvPlanDeviceDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_grade_title;
            TextView tvPlanGradeTitle = (TextView) rootView.findViewById(id);
            if (tvPlanGradeTitle == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentTrainSetGradeBinding((NestedScrollView) rootView, ivGradeTip,
                    layoutGradeFilter, layoutHigh, layoutJunior, layoutMiddle, tvPlanDeviceDesc,
                    tvPlanGradeTitle);
        }
        // The id is turned into its package:type/name string so the thrown message points at the
        // layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
