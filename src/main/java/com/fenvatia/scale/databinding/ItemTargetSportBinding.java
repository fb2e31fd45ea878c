/*
 * Holds typed references to the views of the item_target_sport layout so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up the twelve child views by id in a fixed order and hands them all to
 * the private constructor. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException, so a binding exists only when every view was found. All
 * fields are final and set once, so one instance stays tied to one inflated view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class ItemTargetSportBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and exposed through getRoot. bind casts the root to
     * ConstraintLayout only after every lookup has succeeded, so a root of another type fails
     * there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and Space are layout helpers with no content of their own, but they are still
     * required here, so removing their ids from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrierState;

    @NonNull
    public final ImageDraweeView ivCourseLogo;

    @NonNull
    public final ImageView ivSportLock;

    @NonNull
    public final GeneralRoundConstraintLayout layoutSport;

    @NonNull
    public final GeneralRoundConstraintLayout moreLayout;

    @NonNull
    public final TextView moreTv;

    @NonNull
    public final Space spaceTargetSport;

    @NonNull
    public final TextView tvCourseSource;

    @NonNull
    public final TextView tvCourseSourceTips;

    @NonNull
    public final TextView tvSportName;

    @NonNull
    public final TextView tvSportPlanItemIntro;

    @NonNull
    public final TextView tvStartSport;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null
     * and found under the same root.
     */
    private ItemTargetSportBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierState, @NonNull ImageDraweeView ivCourseLogo,
            @NonNull ImageView ivSportLock, @NonNull GeneralRoundConstraintLayout layoutSport,
            @NonNull GeneralRoundConstraintLayout moreLayout, @NonNull TextView moreTv,
            @NonNull Space spaceTargetSport, @NonNull TextView tvCourseSource,
            @NonNull TextView tvCourseSourceTips, @NonNull TextView tvSportName,
            @NonNull TextView tvSportPlanItemIntro, @NonNull TextView tvStartSport) {
        this.rootView = rootView;
        this.barrierState = barrierState;
        this.ivCourseLogo = ivCourseLogo;
        this.ivSportLock = ivSportLock;
        this.layoutSport = layoutSport;
        this.moreLayout = moreLayout;
        this.moreTv = moreTv;
        this.spaceTargetSport = spaceTargetSport;
        this.tvCourseSource = tvCourseSource;
        this.tvCourseSourceTips = tvCourseSourceTips;
        this.tvSportName = tvSportName;
        this.tvSportPlanItemIntro = tvSportPlanItemIntro;
        this.tvStartSport = tvStartSport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTargetSportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params from the layout
        // file are not applied and the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTargetSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by the addView below, and when attachToParent
        // is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_target_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTargetSportBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id it tried, so
        // the code after the block knows which view was missing. Example: if tv_course_source is
        // absent, the seven lookups before it succeed, id is left as R.id.tv_course_source, and
        // the exception names that resource.
        missingId: {
            id = R.id.barrier_state;
            Barrier barrierState = ViewBindings.findChildViewById(rootView, id);
            if (barrierState == null) {
                break missingId;
            }

            id = R.id.iv_course_logo;
            ImageDraweeView ivCourseLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseLogo == null) {
                break missingId;
            }

            id = R.id.iv_sport_lock;
            ImageView ivSportLock = ViewBindings.findChildViewById(rootView, id);
            if (ivSportLock == null) {
                break missingId;
            }

            id = R.id.layout_sport;
            GeneralRoundConstraintLayout layoutSport = ViewBindings.findChildViewById(rootView, id);
            if (layoutSport == null) {
                break missingId;
            }

            id = R.id.more_layout;
            GeneralRoundConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.more_tv;
            TextView moreTv = ViewBindings.findChildViewById(rootView, id);
            if (moreTv == null) {
                break missingId;
            }

            id = R.id.space_target_sport;
            Space spaceTargetSport = ViewBindings.findChildViewById(rootView, id);
            if (spaceTargetSport == null) {
                break missingId;
            }

            id = R.id.tv_course_source;
            TextView tvCourseSource = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseSource == null) {
                break missingId;
            }

            id = R.id.tv_course_source_tips;
            TextView tvCourseSourceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseSourceTips == null) {
                break missingId;
            }

            id = R.id.tv_sport_name;
            TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
            if (tvSportName == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_item_intro;
            TextView tvSportPlanItemIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanItemIntro == null) {
                break missingId;
            }

            id = R.id.tv_start_sport;
            TextView tvStartSport = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSport == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast requires the layout's root
            // to be a ConstraintLayout, matching getRoot's return type.
            return new ItemTargetSportBinding((ConstraintLayout) rootView, barrierState,
                    ivCourseLogo, ivSportLock, layoutSport, moreLayout, moreTv, spaceTargetSport,
                    tvCourseSource, tvCourseSourceTips, tvSportName, tvSportPlanItemIntro,
                    tvStartSport);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
