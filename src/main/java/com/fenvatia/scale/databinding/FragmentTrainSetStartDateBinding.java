/*
 * Binds the four required views of the fragment_train_set_start_date layout, rooted at a
 * NestedScrollView. These are three TrainStepFilterRoundView options and their LinearLayout, with
 * no TextViews. Both inflate overloads inflate the tree and pass it to bind. bind checks each id
 * in order and either constructs the instance or throws naming the first view it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.set.step.TrainStepFilterRoundView;

public final class FragmentTrainSetStartDateBinding implements ViewBinding {
    /**
     * Private root returned unchanged by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TrainStepFilterRoundView layoutAfterTomorrow;

    @NonNull
    public final LinearLayout layoutTargetFilter;

    @NonNull
    public final TrainStepFilterRoundView layoutToday;

    @NonNull
    public final TrainStepFilterRoundView layoutTomorrow;

    /**
     * Only bind creates instances, and only after the four lookups succeed.
     */
    private FragmentTrainSetStartDateBinding(@NonNull NestedScrollView rootView,
            @NonNull TrainStepFilterRoundView layoutAfterTomorrow,
            @NonNull LinearLayout layoutTargetFilter, @NonNull TrainStepFilterRoundView layoutToday,
            @NonNull TrainStepFilterRoundView layoutTomorrow) {
        this.rootView = rootView;
        this.layoutAfterTomorrow = layoutAfterTomorrow;
        this.layoutTargetFilter = layoutTargetFilter;
        this.layoutToday = layoutToday;
        this.layoutTomorrow = layoutTomorrow;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the caller is responsible for layout params and attachment.
     */
    @NonNull
    public static FragmentTrainSetStartDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetStartDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the inflater return the layout root; the parent supplies
        // layout params only.
        View root = inflater.inflate(R.layout.fragment_train_set_start_date, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetStartDateBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched, so a break leaves it pointing at the missing
        // view.
        int id;
        // The checks run layout_after_tomorrow, layout_target_filter, layout_today,
        // layout_tomorrow. For example, if only layout_today is absent, the third check breaks and
        // the message names layout_today.
        missingId: {
            id = R.id.layout_after_tomorrow;
            TrainStepFilterRoundView layoutAfterTomorrow = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutAfterTomorrow == null) {
                break missingId;
            }

            id = R.id.layout_target_filter;
            LinearLayout layoutTargetFilter = (LinearLayout) rootView.findViewById(id);
            if (layoutTargetFilter == null) {
                break missingId;
            }

            id = R.id.layout_today;
            TrainStepFilterRoundView layoutToday = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutToday == null) {
                break missingId;
            }

            id = R.id.layout_tomorrow;
            TrainStepFilterRoundView layoutTomorrow = (TrainStepFilterRoundView) rootView.findViewById(id);
            if (layoutTomorrow == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so a different root type throws
            // ClassCastException.
            return new FragmentTrainSetStartDateBinding((NestedScrollView) rootView,
                    layoutAfterTomorrow, layoutTargetFilter, layoutToday, layoutTomorrow);
        }
        // Looks up the resource name of the failing id so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
