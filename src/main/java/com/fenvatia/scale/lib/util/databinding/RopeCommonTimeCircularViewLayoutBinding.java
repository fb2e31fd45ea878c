/*
 * Binds the rope_common_time_circular_view_layout layout, which has a ConstraintLayout root
 * holding a CircularView and two TextViews. The inflate overloads create a new tree from the
 * layout, optionally add it to a parent, and hand its root to bind. bind resolves the three
 * children in a fixed order and either builds the binding or throws with the name of the first
 * child it could not find.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;
import com.fenvatia.scale.R;

public final class RopeCommonTimeCircularViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularView timeCircularView;

    @NonNull
    public final TextView timeCircularViewTargetDurationDescription;

    @NonNull
    public final TextView timeCircularViewTargetDurationTv;

    private RopeCommonTimeCircularViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularView timeCircularView,
            @NonNull TextView timeCircularViewTargetDurationDescription,
            @NonNull TextView timeCircularViewTargetDurationTv) {
        this.rootView = rootView;
        this.timeCircularView = timeCircularView;
        this.timeCircularViewTargetDurationDescription = timeCircularViewTargetDurationDescription;
        this.timeCircularViewTargetDurationTv = timeCircularViewTargetDurationTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RopeCommonTimeCircularViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to giving no parent and not attaching; the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RopeCommonTimeCircularViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root instead of parent, while a non-null
        // parent still supplies LayoutParams for it; the addView below does the attaching.
        View root = inflater.inflate(R.layout.rope_common_time_circular_view_layout, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RopeCommonTimeCircularViewLayoutBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Order is time_circular_view, then the description TextView, then the duration TextView;
        // a null at any step breaks out with id still set to that step's id.
        missingId: {
            id = R.id.time_circular_view;
            CircularView timeCircularView = ViewBindings.findChildViewById(rootView, id);
            if (timeCircularView == null) {
                break missingId;
            }

            id = R.id.time_circular_view_target_duration_description;
            TextView timeCircularViewTargetDurationDescription = ViewBindings.findChildViewById(rootView, id);
            if (timeCircularViewTargetDurationDescription == null) {
                break missingId;
            }

            id = R.id.time_circular_view_target_duration_tv;
            TextView timeCircularViewTargetDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (timeCircularViewTargetDurationTv == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only after
            // all three lookups have passed.
            return new RopeCommonTimeCircularViewLayoutBinding((ConstraintLayout) rootView,
                    timeCircularView, timeCircularViewTargetDurationDescription,
                    timeCircularViewTargetDurationTv);
        }
        // For example, if time_circular_view is missing, the first check breaks and the message
        // names time_circular_view, although neither TextView was looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
