/*
 * Gives typed access to the twelve child views of the activity_jogging_main layout, so callers
 * never look them up by id themselves. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind finds every required child in a fixed order and builds the binding only when all of them
 * exist. The first absent child aborts with a NullPointerException that names its resource. The
 * field references never change after construction, so one binding stays tied to one inflated view
 * tree.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.jogging.view.JoggingProgressView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null once an instance exists.
 */
public final class ActivityJoggingMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JoggingProgressView joggingProgressView;

    @NonNull
    public final GeneralRoundConstraintLayout joggingSloganLayout;

    @NonNull
    public final LinearLayout strideRatePopular;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvBpm150;

    @NonNull
    public final TextView tvBpm180;

    @NonNull
    public final TextView tvBpm200;

    @NonNull
    public final TextView tvBpmMore;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvJoggingDurationProgress;

    @NonNull
    public final TextView tvJoggingSlogan;

    @NonNull
    public final TextView tvJoggingStrideRate;

    /**
     * Only stores the references that bind has already checked for null; it does no lookups of its
     * own.
     */
    private ActivityJoggingMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull JoggingProgressView joggingProgressView,
            @NonNull GeneralRoundConstraintLayout joggingSloganLayout,
            @NonNull LinearLayout strideRatePopular, @NonNull CustomTitleView titleView,
            @NonNull TextView tvBpm150, @NonNull TextView tvBpm180, @NonNull TextView tvBpm200,
            @NonNull TextView tvBpmMore, @NonNull TextView tvConfirm,
            @NonNull TextView tvJoggingDurationProgress, @NonNull TextView tvJoggingSlogan,
            @NonNull TextView tvJoggingStrideRate) {
        this.rootView = rootView;
        this.joggingProgressView = joggingProgressView;
        this.joggingSloganLayout = joggingSloganLayout;
        this.strideRatePopular = strideRatePopular;
        this.titleView = titleView;
        this.tvBpm150 = tvBpm150;
        this.tvBpm180 = tvBpm180;
        this.tvBpm200 = tvBpm200;
        this.tvBpmMore = tvBpmMore;
        this.tvConfirm = tvConfirm;
        this.tvJoggingDurationProgress = tvJoggingDurationProgress;
        this.tvJoggingSlogan = tvJoggingSlogan;
        this.tvJoggingStrideRate = tvJoggingStrideRate;
    }

    /**
     * Returns the same root view for the life of the binding, which is the view an activity would
     * pass to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * from a container.
     */
    @NonNull
    public static ActivityJoggingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityJoggingMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, since LayoutInflater would
        // otherwise return the parent instead of the layout root, and bind would then search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.activity_jogging_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
     * any required child is missing.
     */
    @NonNull
    public static ActivityJoggingMainBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // Each failed lookup leaves this labelled block with id still holding the resource that
        // was missing, so the error message names exactly that view.
        missingId: {
            // The lookups run in declaration order, so when several views are absent only the
            // first is reported; for example, with tv_bpm_180 and tv_confirm both gone, the
            // message names tv_bpm_180.
            id = R.id.jogging_progress_view;
            JoggingProgressView joggingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (joggingProgressView == null) {
                break missingId;
            }

            id = R.id.jogging_slogan_layout;
            GeneralRoundConstraintLayout joggingSloganLayout = ViewBindings.findChildViewById(rootView, id);
            if (joggingSloganLayout == null) {
                break missingId;
            }

            id = R.id.stride_rate_popular;
            LinearLayout strideRatePopular = ViewBindings.findChildViewById(rootView, id);
            if (strideRatePopular == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_bpm_150;
            TextView tvBpm150 = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm150 == null) {
                break missingId;
            }

            id = R.id.tv_bpm_180;
            TextView tvBpm180 = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm180 == null) {
                break missingId;
            }

            id = R.id.tv_bpm_200;
            TextView tvBpm200 = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm200 == null) {
                break missingId;
            }

            id = R.id.tv_bpm_more;
            TextView tvBpmMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBpmMore == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_jogging_duration_progress;
            TextView tvJoggingDurationProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingDurationProgress == null) {
                break missingId;
            }

            id = R.id.tv_jogging_slogan;
            TextView tvJoggingSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingSlogan == null) {
                break missingId;
            }

            id = R.id.tv_jogging_stride_rate;
            TextView tvJoggingStrideRate = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingStrideRate == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed.
            return new ActivityJoggingMainBinding((ConstraintLayout) rootView, joggingProgressView,
                    joggingSloganLayout, strideRatePopular, titleView, tvBpm150, tvBpm180, tvBpm200,
                    tvBpmMore, tvConfirm, tvJoggingDurationProgress, tvJoggingSlogan,
                    tvJoggingStrideRate);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry,
        // which is easier to read in a crash log than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
