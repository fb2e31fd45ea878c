/*
 * Wraps the view tree of the activity_share_train_day_complete layout in an object that holds one
 * typed, non-null reference for each of twenty-one child views plus the root ConstraintLayout. A
 * caller gets an instance in one of two ways: an inflate overload builds the tree and passes its
 * root to bind, or bind is called on a tree that already exists. bind resolves the IDs in a fixed
 * order and builds the instance only after every lookup has succeeded, so no field can be null.
 * The first ID that is not found ends the search with a NullPointerException that names it. All
 * fields are final and set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.course.export.view.CourseFeedbackView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind, called directly or
 * through inflate.
 */
public final class ActivityShareTrainDayCompleteBinding implements ViewBinding {
    /**
     * Space draws nothing, so this reference is useful only for changing its size, visibility or
     * layout params at run time.
     */
    @NonNull
    public final Space bottom;
    @NonNull
    public final CourseFeedbackView feedbackView;
    @NonNull
    public final CustomLottieView flowerLayout;
    /**
     * A ConstraintLayout Group draws nothing of its own. Visibility and elevation set on it are
     * copied to every view it references when the layout updates, so setting those on a single
     * member can be overwritten by the group.
     */
    @NonNull
    public final Group groupFeedBackResult;
    /**
     * Works the same way as groupFeedBackResult, over the views referenced by group_share.
     */
    @NonNull
    public final Group groupShare;
    @NonNull
    public final ImageDraweeView ivCourseCover;
    @NonNull
    public final ImageView ivFeedbackResult;
    @NonNull
    public final FrameLayout layoutPublish;
    @NonNull
    public final FrameLayout layoutShare;
    @NonNull
    public final ConstraintLayout layoutShareContent;
    @NonNull
    public final NestedScrollView layoutShareToday;
    @NonNull
    public final GeneralRoundConstraintLayout layoutTrainInfo;
    /**
     * The view given to bind, cast to ConstraintLayout; it is private and read only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvTrainDayCourse;
    @NonNull
    public final FrameLayout shareLayoutRoot;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCompleteTip;
    @NonNull
    public final TextView tvFeedbackResult;
    @NonNull
    public final TextView tvFeedbackResultTitle;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final YMShareHeaderView ymShareHeader;

    private ActivityShareTrainDayCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottom, @NonNull CourseFeedbackView feedbackView, @NonNull CustomLottieView flowerLayout, @NonNull Group groupFeedBackResult, @NonNull Group groupShare, @NonNull ImageDraweeView ivCourseCover, @NonNull ImageView ivFeedbackResult, @NonNull FrameLayout layoutPublish, @NonNull FrameLayout layoutShare, @NonNull ConstraintLayout layoutShareContent, @NonNull NestedScrollView layoutShareToday, @NonNull GeneralRoundConstraintLayout layoutTrainInfo, @NonNull RecyclerView rvTrainDayCourse, @NonNull FrameLayout shareLayoutRoot, @NonNull TextView tvClose, @NonNull TextView tvCompleteTip, @NonNull TextView tvFeedbackResult, @NonNull TextView tvFeedbackResultTitle, @NonNull TextView tvPublish, @NonNull TextView tvShare, @NonNull YMShareHeaderView ymShareHeader) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.feedbackView = feedbackView;
        this.flowerLayout = flowerLayout;
        this.groupFeedBackResult = groupFeedBackResult;
        this.groupShare = groupShare;
        this.ivCourseCover = ivCourseCover;
        this.ivFeedbackResult = ivFeedbackResult;
        this.layoutPublish = layoutPublish;
        this.layoutShare = layoutShare;
        this.layoutShareContent = layoutShareContent;
        this.layoutShareToday = layoutShareToday;
        this.layoutTrainInfo = layoutTrainInfo;
        this.rvTrainDayCourse = rvTrainDayCourse;
        this.shareLayoutRoot = shareLayoutRoot;
        this.tvClose = tvClose;
        this.tvCompleteTip = tvCompleteTip;
        this.tvFeedbackResult = tvFeedbackResult;
        this.tvFeedbackResultTitle = tvFeedbackResultTitle;
        this.tvPublish = tvPublish;
        this.tvShare = tvShare;
        this.ymShareHeader = ymShareHeader;
    }

    /**
     * Returns the root stored at construction, the same instance on every call. It is typed as
     * ConstraintLayout, so callers that need ConstraintLayout methods can skip a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment. With no parent, LayoutInflater
     * builds no LayoutParams for the root, so the root's layout_ attributes in the XML are not
     * applied, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityShareTrainDayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to LayoutInflater with attachToRoot always false, so it serves only to build
     * the root's LayoutParams, and attaching is then done here with addView. If the inflater
     * attached the view itself, it would return the parent instead of the layout root, and bind
     * would receive the parent as its root. When attachToParent is true, parent must not be null,
     * or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityShareTrainDayCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_train_day_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view is found with findViewById, which searches rootView and all of its descendants,
     * and is then cast to its field type; the nested checks stop at the first null. Because i is
     * set to each ID just before its lookup, it still holds the failing ID when control drops to
     * the throw. A view that exists under the right ID but has a different class fails the cast
     * with ClassCastException, not with the NullPointerException below.
     */
    @NonNull
    public static ActivityShareTrainDayCompleteBinding bind(@NonNull View rootView) {
        // The order of these assignments decides which ID is reported when several are absent. For
        // example, if both feedback_view and tv_close are missing, the message names
        // feedback_view, because it is checked second and tv_close fifteenth.
        int i = R.id.bottom;
        Space bottom = (Space) rootView.findViewById(i);
        if (bottom != null) {
            i = R.id.feedback_view;
            CourseFeedbackView feedbackView = (CourseFeedbackView) rootView.findViewById(i);
            if (feedbackView != null) {
                i = R.id.flower_layout;
                CustomLottieView flowerLayout = (CustomLottieView) rootView.findViewById(i);
                if (flowerLayout != null) {
                    i = R.id.group_feed_back_result;
                    // Group is a ConstraintLayout helper, but it is found by ID and cast exactly
                    // like an ordinary child view.
                    Group groupFeedBackResult = (Group) rootView.findViewById(i);
                    if (groupFeedBackResult != null) {
                        i = R.id.group_share;
                        Group groupShare = (Group) rootView.findViewById(i);
                        if (groupShare != null) {
                            i = R.id.iv_course_cover;
                            ImageDraweeView ivCourseCover = (ImageDraweeView) rootView.findViewById(i);
                            if (ivCourseCover != null) {
                                i = R.id.iv_feedback_result;
                                ImageView ivFeedbackResult = (ImageView) rootView.findViewById(i);
                                if (ivFeedbackResult != null) {
                                    i = R.id.layout_publish;
                                    FrameLayout layoutPublish = (FrameLayout) rootView.findViewById(i);
                                    if (layoutPublish != null) {
                                        i = R.id.layout_share;
                                        FrameLayout layoutShare = (FrameLayout) rootView.findViewById(i);
                                        if (layoutShare != null) {
                                            i = R.id.layout_share_content;
                                            ConstraintLayout layoutShareContent = (ConstraintLayout) rootView.findViewById(i);
                                            if (layoutShareContent != null) {
                                                i = R.id.layout_share_today;
                                                NestedScrollView layoutShareToday = (NestedScrollView) rootView.findViewById(i);
                                                if (layoutShareToday != null) {
                                                    i = R.id.layout_train_info;
                                                    // Succeeds only if the view under layout_train_info
                                                    // is a GeneralRoundConstraintLayout or a subclass of
                                                    // it; a plain ConstraintLayout there fails the cast.
                                                    GeneralRoundConstraintLayout layoutTrainInfo = (GeneralRoundConstraintLayout) rootView.findViewById(i);
                                                    if (layoutTrainInfo != null) {
                                                        i = R.id.rv_train_day_course;
                                                        RecyclerView rvTrainDayCourse = (RecyclerView) rootView.findViewById(i);
                                                        if (rvTrainDayCourse != null) {
                                                            i = R.id.share_layout_root;
                                                            FrameLayout shareLayoutRoot = (FrameLayout) rootView.findViewById(i);
                                                            if (shareLayoutRoot != null) {
                                                                i = R.id.tv_close;
                                                                TextView tvClose = (TextView) rootView.findViewById(i);
                                                                if (tvClose != null) {
                                                                    i = R.id.tv_complete_tip;
                                                                    TextView tvCompleteTip = (TextView) rootView.findViewById(i);
                                                                    if (tvCompleteTip != null) {
                                                                        i = R.id.tv_feedback_result;
                                                                        TextView tvFeedbackResult = (TextView) rootView.findViewById(i);
                                                                        if (tvFeedbackResult != null) {
                                                                            i = R.id.tv_feedback_result_title;
                                                                            TextView tvFeedbackResultTitle = (TextView) rootView.findViewById(i);
                                                                            if (tvFeedbackResultTitle != null) {
                                                                                i = R.id.tv_publish;
                                                                                TextView tvPublish = (TextView) rootView.findViewById(i);
                                                                                if (tvPublish != null) {
                                                                                    i = R.id.tv_share;
                                                                                    TextView tvShare = (TextView) rootView.findViewById(i);
                                                                                    if (tvShare != null) {
                                                                                        i = R.id.ym_share_header;
                                                                                        // Last of the twenty-one lookups, so no ID after
                                                                                        // this one can appear in the message.
                                                                                        YMShareHeaderView ymShareHeader = (YMShareHeaderView) rootView.findViewById(i);
                                                                                        if (ymShareHeader != null) {
                                                                                            // Runs only when all twenty-one views are non-null.
                                                                                            // The root itself is cast to ConstraintLayout only
                                                                                            // here, so a root of another class passes every
                                                                                            // lookup and then fails with ClassCastException at
                                                                                            // this point.
                                                                                            return new ActivityShareTrainDayCompleteBinding((ConstraintLayout) rootView, bottom, feedbackView, flowerLayout, groupFeedBackResult, groupShare, ivCourseCover, ivFeedbackResult, layoutPublish, layoutShare, layoutShareContent, layoutShareToday, layoutTrainInfo, rvTrainDayCourse, shareLayoutRoot, tvClose, tvCompleteTip, tvFeedbackResult, tvFeedbackResultTitle, tvPublish, tvShare, ymShareHeader);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this line. getResourceName expands the numeric
        // ID in i into its full package:type/entry name for the message, for example one ending in
        // id/feedback_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
