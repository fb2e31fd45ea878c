/*
 * Binds the rope_common_count_circular_view_layout layout, whose root is a ConstraintLayout
 * holding an ImageView, two TextViews and a CircularView. Both inflate overloads build a new view
 * tree from the layout and pass its root to bind; the one-argument form is the same as giving no
 * parent and not attaching. bind resolves the four children in a fixed order, throws an error
 * naming the first one that is missing, and casts the root to ConstraintLayout once all are found.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;
import com.fenvatia.scale.R;

public final class RopeCommonCountCircularViewLayoutBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot hands callers that type directly; bind does the one
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView countCircularCountTargetCompleteImg;

    @NonNull
    public final TextView countCircularCountTargetDescription;

    @NonNull
    public final TextView countCircularCountTv;

    @NonNull
    public final CircularView countCircularView;

    private RopeCommonCountCircularViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView countCircularCountTargetCompleteImg,
            @NonNull TextView countCircularCountTargetDescription,
            @NonNull TextView countCircularCountTv, @NonNull CircularView countCircularView) {
        this.rootView = rootView;
        this.countCircularCountTargetCompleteImg = countCircularCountTargetCompleteImg;
        this.countCircularCountTargetDescription = countCircularCountTargetDescription;
        this.countCircularCountTv = countCircularCountTv;
        this.countCircularView = countCircularView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RopeCommonCountCircularViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left unattached and gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RopeCommonCountCircularViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
        // new root rather than parent; parent, if given, only supplies LayoutParams, and the
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.rope_common_count_circular_view_layout, parent, false);
        // Passing true requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RopeCommonCountCircularViewLayoutBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.count_circular_count_target_complete_img;
            ImageView countCircularCountTargetCompleteImg = ViewBindings.findChildViewById(rootView, id);
            if (countCircularCountTargetCompleteImg == null) {
                break missingId;
            }

            id = R.id.count_circular_count_target_description;
            TextView countCircularCountTargetDescription = ViewBindings.findChildViewById(rootView, id);
            if (countCircularCountTargetDescription == null) {
                break missingId;
            }

            id = R.id.count_circular_count_tv;
            TextView countCircularCountTv = ViewBindings.findChildViewById(rootView, id);
            if (countCircularCountTv == null) {
                break missingId;
            }

            id = R.id.count_circular_view;
            CircularView countCircularView = ViewBindings.findChildViewById(rootView, id);
            if (countCircularView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout; because it
            // comes after the lookups, a missing child is reported before a wrong root type.
            return new RopeCommonCountCircularViewLayoutBinding((ConstraintLayout) rootView,
                    countCircularCountTargetCompleteImg, countCircularCountTargetDescription,
                    countCircularCountTv, countCircularView);
        }
        // For example, if the image and description views exist but count_circular_count_tv does
        // not, id holds R.id.count_circular_count_tv and the message names it; count_circular_view
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
