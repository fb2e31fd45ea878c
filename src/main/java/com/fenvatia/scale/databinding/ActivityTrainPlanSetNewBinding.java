/*
 * Binds the train plan set layout to eleven required views held in public final fields, among them
 * two FrameLayouts, a Group, a PAGView, a Space and a CustomTitleView, with a ConstraintLayout
 * root kept private. The one-argument inflate calls the three-argument one, which inflates
 * activity_train_plan_set_new, optionally adds the root to a parent and passes it to bind. bind
 * walks the eleven IDs in a fixed sequence and stops at the first one whose view cannot be found,
 * reporting it by resource name in a NullPointerException. The binding object is created only when
 * every lookup succeeded, so its fields are never null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class ActivityTrainPlanSetNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnLayout;

    @NonNull
    public final Group groupTrainSet;

    @NonNull
    public final ImageView ivTrainSetTopBg;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final Space topGuide;

    @NonNull
    public final FrameLayout trainSetDateFragment;

    @NonNull
    public final FrameLayout trainSetFragment;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvNext;

    /**
     * Takes the root and the eleven children in declaration order; only bind calls it, after all
     * lookups have returned non-null views.
     */
    private ActivityTrainPlanSetNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnLayout, @NonNull Group groupTrainSet,
            @NonNull ImageView ivTrainSetTopBg, @NonNull PAGView pagView, @NonNull TextView tipsTv,
            @NonNull CustomTitleView titleLayout, @NonNull Space topGuide,
            @NonNull FrameLayout trainSetDateFragment, @NonNull FrameLayout trainSetFragment,
            @NonNull TextView tvHint, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.groupTrainSet = groupTrainSet;
        this.ivTrainSetTopBg = ivTrainSetTopBg;
        this.pagView = pagView;
        this.tipsTv = tipsTv;
        this.titleLayout = titleLayout;
        this.topGuide = topGuide;
        this.trainSetDateFragment = trainSetDateFragment;
        this.trainSetFragment = trainSetFragment;
        this.tvHint = tvHint;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainPlanSetNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainPlanSetNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_train_plan_set_new, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the add happens before bind,
            // so a failed lookup leaves the root already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainPlanSetNewBinding bind(@NonNull View rootView) {
        int id;
        // Exiting this labeled block early skips the constructor; for example, if btnLayout
        // through titleLayout are found but top_guide is missing, id is left at R.id.top_guide and
        // the four later lookups are skipped.
        missingId: {
            id = R.id.btnLayout;
            ConstraintLayout btnLayout = rootView.findViewById(id);
            if (btnLayout == null) {
                break missingId;
            }
            id = R.id.group_train_set;
            Group groupTrainSet = rootView.findViewById(id);
            if (groupTrainSet == null) {
                break missingId;
            }
            id = R.id.iv_train_set_top_bg;
            ImageView ivTrainSetTopBg = rootView.findViewById(id);
            if (ivTrainSetTopBg == null) {
                break missingId;
            }
            id = R.id.pagView;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }
            id = R.id.tipsTv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }
            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.top_guide;
            Space topGuide = rootView.findViewById(id);
            if (topGuide == null) {
                break missingId;
            }
            id = R.id.train_set_date_fragment;
            FrameLayout trainSetDateFragment = rootView.findViewById(id);
            if (trainSetDateFragment == null) {
                break missingId;
            }
            id = R.id.train_set_fragment;
            FrameLayout trainSetFragment = rootView.findViewById(id);
            if (trainSetFragment == null) {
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

            // The cast to ConstraintLayout holds only if the layout's outermost element is one;
            // otherwise ClassCastException is thrown here.
            return new ActivityTrainPlanSetNewBinding((ConstraintLayout) rootView, btnLayout,
                    groupTrainSet, ivTrainSetTopBg, pagView, tipsTv, titleLayout, topGuide,
                    trainSetDateFragment, trainSetFragment, tvHint, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
