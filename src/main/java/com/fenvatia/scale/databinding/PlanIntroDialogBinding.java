/*
 * Wraps the views of the plan_intro_dialog layout: a close ImageView, a NestedScrollView and three
 * TextViews under a LinearLayout root. inflate, with or without a parent, inflates the layout and
 * passes its root to bind. bind checks the five children in order and throws a
 * NullPointerException naming the first absent one. A returned binding therefore never carries a
 * null view.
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

public final class PlanIntroDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView tvFitPerson;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvPlanIntro;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private PlanIntroDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull NestedScrollView scroll, @NonNull TextView tvFitPerson,
            @NonNull TextView tvNotice, @NonNull TextView tvPlanIntro) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.scroll = scroll;
        this.tvFitPerson = tvFitPerson;
        this.tvNotice = tvNotice;
        this.tvPlanIntro = tvPlanIntro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root with no parent-derived layout parameters.
     */
    @NonNull
    public static PlanIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root even when a parent is given.
        // The parent then only supplies layout parameters until addView attaches the root.
        View root = inflater.inflate(R.layout.plan_intro_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanIntroDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id on the first view not found.
        // For example, if scroll is absent, id stays R.id.scroll and the three TextViews are never
        // searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.scroll;
            // A view under this id that is not a NestedScrollView fails the cast with a
            // ClassCastException before the null check.
            NestedScrollView scroll = (NestedScrollView) rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tv_fitPerson;
            TextView tvFitPerson = (TextView) rootView.findViewById(id);
            if (tvFitPerson == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = (TextView) rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_planIntro;
            TextView tvPlanIntro = (TextView) rootView.findViewById(id);
            if (tvPlanIntro == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other class fails this cast.
            return new PlanIntroDialogBinding((LinearLayout) rootView, ivClose, scroll, tvFitPerson,
                    tvNotice, tvPlanIntro);
        }
        // getResourceName turns the id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
