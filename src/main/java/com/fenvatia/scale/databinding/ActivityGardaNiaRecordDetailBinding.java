/*
 * Holds typed references to the views of the layout R.layout.activity_fascia_gun_record_detail, so
 * callers can reach them without their own lookups. An instance comes from inflate, which builds
 * the view tree and hands it to bind, or from calling bind directly on a tree the caller already
 * has. bind looks up each required id in a fixed order and constructs the object only when all of
 * them exist, so every public field of a finished instance is set. All fields are final and set
 * once, and the instance keeps no other state.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.main.train.views.CircularView;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot; instances come only
 * from the static factories because the constructor is private.
 */
public final class ActivityGardaNiaRecordDetailBinding implements ViewBinding {
    /**
     * The tree's top view, the same object given to bind but cast to ConstraintLayout; it is
     * private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and points at a view inside rootView with the matching id;
     * none is null in a constructed instance, because bind rejects the tree before construction if
     * any lookup fails.
     */
    @NonNull
    public final View bottomBg;

    @NonNull
    public final ConstraintLayout clScoreDescription;

    @NonNull
    public final FrameLayout clTitleBar;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View courseCompleteInfoPreview;

    /**
     * A ConstraintLayout Guideline is an invisible helper used only as an anchor for constraints;
     * it draws nothing but still has to be present for bind to succeed.
     */
    @NonNull
    public final Guideline endGuideLine;

    /**
     * A ConstraintLayout Group refers to other views by id, and changing its visibility applies to
     * every view it refers to, so setting visibility on this field shows or hides that set
     * together.
     */
    @NonNull
    public final Group groupRecommendCourse;

    @NonNull
    public final ImageDraweeView ivCourseCover;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final ImageView ivScoreDescription;

    @NonNull
    public final ImageDraweeView ivUserCover;

    @NonNull
    public final LinearLayout layoutPublish;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutShareRegion;

    @NonNull
    public final LinearLayout llCloseButton;

    @NonNull
    public final LinearLayout llCourseList;

    @NonNull
    public final LinearLayout llRecommend;

    /**
     * A Space draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space placeSpace;

    @NonNull
    public final CircularView scoreView;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final FrameLayout shareLayoutRoot;

    @NonNull
    public final Guideline startGuideLine;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCompleteNum;

    @NonNull
    public final TextView tvCompleteTime;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDotLeft;

    @NonNull
    public final TextView tvDotRight;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDurationTitle;

    @NonNull
    public final TextView tvGardaNiaProductName;

    @NonNull
    public final TextView tvIsFinish;

    @NonNull
    public final TextView tvNoMoreContent;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTitle;

    @NonNull
    public final TextView tvScoreUnit;

    @NonNull
    public final TextView tvTrainCourseAllComplete;

    @NonNull
    public final TextView tvTrainCourseComplete;

    @NonNull
    public final TextView tvTrainCourseNext;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View userInfoLine;

    /**
     * Private so that only bind creates instances, which means each argument was already found and
     * is non-null; the parameter order must match the argument order in bind, since many
     * parameters share a type and a swap would still compile.
     */
    private ActivityGardaNiaRecordDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomBg, @NonNull ConstraintLayout clScoreDescription,
            @NonNull FrameLayout clTitleBar, @NonNull ImageView closeButton,
            @NonNull View courseCompleteInfoPreview, @NonNull Guideline endGuideLine,
            @NonNull Group groupRecommendCourse, @NonNull ImageDraweeView ivCourseCover,
            @NonNull ImageView ivFinish, @NonNull ImageView ivScoreDescription,
            @NonNull ImageDraweeView ivUserCover, @NonNull LinearLayout layoutPublish,
            @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutShareRegion,
            @NonNull LinearLayout llCloseButton, @NonNull LinearLayout llCourseList,
            @NonNull LinearLayout llRecommend, @NonNull Space placeSpace,
            @NonNull CircularView scoreView, @NonNull CustomScrollView scrollView,
            @NonNull FrameLayout shareLayoutRoot, @NonNull Guideline startGuideLine,
            @NonNull View titleLine, @NonNull TextView tvClose, @NonNull TextView tvCompleteNum,
            @NonNull TextView tvCompleteTime, @NonNull TextView tvCourseName,
            @NonNull TextView tvDotLeft, @NonNull TextView tvDotRight, @NonNull TextView tvDuration,
            @NonNull TextView tvDurationTitle, @NonNull TextView tvGardaNiaProductName,
            @NonNull TextView tvIsFinish, @NonNull TextView tvNoMoreContent,
            @NonNull TextView tvPublish, @NonNull TextView tvScore, @NonNull TextView tvScoreTitle,
            @NonNull TextView tvScoreUnit, @NonNull TextView tvTrainCourseAllComplete,
            @NonNull TextView tvTrainCourseComplete, @NonNull TextView tvTrainCourseNext,
            @NonNull TextView tvUserName, @NonNull View userInfoLine) {
        // Plain assignments with no checks; the non-null guarantee comes from bind.
        this.rootView = rootView;
        this.bottomBg = bottomBg;
        this.clScoreDescription = clScoreDescription;
        this.clTitleBar = clTitleBar;
        this.closeButton = closeButton;
        this.courseCompleteInfoPreview = courseCompleteInfoPreview;
        this.endGuideLine = endGuideLine;
        this.groupRecommendCourse = groupRecommendCourse;
        this.ivCourseCover = ivCourseCover;
        this.ivFinish = ivFinish;
        this.ivScoreDescription = ivScoreDescription;
        this.ivUserCover = ivUserCover;
        this.layoutPublish = layoutPublish;
        this.layoutShare = layoutShare;
        this.layoutShareRegion = layoutShareRegion;
        this.llCloseButton = llCloseButton;
        this.llCourseList = llCourseList;
        this.llRecommend = llRecommend;
        this.placeSpace = placeSpace;
        this.scoreView = scoreView;
        this.scrollView = scrollView;
        this.shareLayoutRoot = shareLayoutRoot;
        this.startGuideLine = startGuideLine;
        this.titleLine = titleLine;
        this.tvClose = tvClose;
        this.tvCompleteNum = tvCompleteNum;
        this.tvCompleteTime = tvCompleteTime;
        this.tvCourseName = tvCourseName;
        this.tvDotLeft = tvDotLeft;
        this.tvDotRight = tvDotRight;
        this.tvDuration = tvDuration;
        this.tvDurationTitle = tvDurationTitle;
        this.tvGardaNiaProductName = tvGardaNiaProductName;
        this.tvIsFinish = tvIsFinish;
        this.tvNoMoreContent = tvNoMoreContent;
        this.tvPublish = tvPublish;
        this.tvScore = tvScore;
        this.tvScoreTitle = tvScoreTitle;
        this.tvScoreUnit = tvScoreUnit;
        this.tvTrainCourseAllComplete = tvTrainCourseAllComplete;
        this.tvTrainCourseComplete = tvTrainCourseComplete;
        this.tvTrainCourseNext = tvTrainCourseNext;
        this.tvUserName = tvUserName;
        this.userInfoLine = userInfoLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; no inflation or lookup happens here.
        return rootView;
    }

    /**
     * Inflates without a parent: with a null parent the inflater has no container to build layout
     * parameters from, so layout attributes set on the layout's root element are dropped.
     */
    @NonNull
    public static ActivityGardaNiaRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent must be false here, because a null parent cannot be attached to.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; attachToParent decides whether the new root is added to
     * parent inside this call.
     */
    @NonNull
    public static ActivityGardaNiaRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout parameters from
        // parent without attaching it; attaching by hand below means bind always gets the inflated
        // root itself, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_fascia_gun_record_detail, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent this call
        // throws a NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a view is missing the exception is thrown
        // while the root stays added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree: rootView must itself be a ConstraintLayout and must
     * contain a view for every required id, otherwise an exception is thrown and nothing is
     * returned.
     */
    @NonNull
    public static ActivityGardaNiaRecordDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block is a shared exit: any failed lookup breaks out to the code after the
        // block, and only reaching the end of the block returns a binding.
        missingId: {
            // id is written before each lookup so that, after a break, it still holds the id that
            // failed; dropping one of these assignments would make the error name the previous
            // view instead.
            id = R.id.bottom_bg;
            // findViewById searches rootView and its descendants and returns the match or null;
            // its generic result is cast to the declared type on assignment, so a view with the
            // right id but another class throws ClassCastException here rather than taking the
            // missing-view path.
            View bottomBg = rootView.findViewById(id);
            if (bottomBg == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first missing id: if both bottom_bg and
            // cl_score_description were absent, only bottom_bg would be reported and this lookup
            // would never run.
            id = R.id.cl_score_description;
            ConstraintLayout clScoreDescription = rootView.findViewById(id);
            if (clScoreDescription == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            FrameLayout clTitleBar = rootView.findViewById(id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.course_complete_info_preview;
            View courseCompleteInfoPreview = rootView.findViewById(id);
            if (courseCompleteInfoPreview == null) {
                break missingId;
            }

            id = R.id.end_guide_line;
            Guideline endGuideLine = rootView.findViewById(id);
            if (endGuideLine == null) {
                break missingId;
            }

            id = R.id.group_recommend_course;
            // The Group is found by id like any other view; the views it refers to are not checked
            // by this lookup.
            Group groupRecommendCourse = rootView.findViewById(id);
            if (groupRecommendCourse == null) {
                break missingId;
            }

            id = R.id.iv_course_cover;
            ImageDraweeView ivCourseCover = rootView.findViewById(id);
            if (ivCourseCover == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView ivFinish = rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.iv_score_description;
            ImageView ivScoreDescription = rootView.findViewById(id);
            if (ivScoreDescription == null) {
                break missingId;
            }

            id = R.id.iv_user_cover;
            ImageDraweeView ivUserCover = rootView.findViewById(id);
            if (ivUserCover == null) {
                break missingId;
            }

            id = R.id.layout_publish;
            LinearLayout layoutPublish = rootView.findViewById(id);
            if (layoutPublish == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layout_share_region;
            LinearLayout layoutShareRegion = rootView.findViewById(id);
            if (layoutShareRegion == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = rootView.findViewById(id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.ll_course_list;
            LinearLayout llCourseList = rootView.findViewById(id);
            if (llCourseList == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = rootView.findViewById(id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.place_space;
            Space placeSpace = rootView.findViewById(id);
            if (placeSpace == null) {
                break missingId;
            }

            id = R.id.score_view;
            CircularView scoreView = rootView.findViewById(id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            CustomScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share_layout_root;
            FrameLayout shareLayoutRoot = rootView.findViewById(id);
            if (shareLayoutRoot == null) {
                break missingId;
            }

            id = R.id.start_guide_line;
            Guideline startGuideLine = rootView.findViewById(id);
            if (startGuideLine == null) {
                break missingId;
            }

            id = R.id.title_line;
            View titleLine = rootView.findViewById(id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_complete_num;
            TextView tvCompleteNum = rootView.findViewById(id);
            if (tvCompleteNum == null) {
                break missingId;
            }

            id = R.id.tv_complete_time;
            TextView tvCompleteTime = rootView.findViewById(id);
            if (tvCompleteTime == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_dot_left;
            TextView tvDotLeft = rootView.findViewById(id);
            if (tvDotLeft == null) {
                break missingId;
            }

            id = R.id.tv_dot_right;
            TextView tvDotRight = rootView.findViewById(id);
            if (tvDotRight == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration_title;
            TextView tvDurationTitle = rootView.findViewById(id);
            if (tvDurationTitle == null) {
                break missingId;
            }

            // The field name and the id name differ; only the id decides which view is found, so
            // renaming the field leaves the lookup unchanged.
            id = R.id.tv_fascia_gun_product_name;
            TextView tvGardaNiaProductName = rootView.findViewById(id);
            if (tvGardaNiaProductName == null) {
                break missingId;
            }

            id = R.id.tv_is_finish;
            TextView tvIsFinish = rootView.findViewById(id);
            if (tvIsFinish == null) {
                break missingId;
            }

            id = R.id.tv_no_more_content;
            TextView tvNoMoreContent = rootView.findViewById(id);
            if (tvNoMoreContent == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_title;
            TextView tvScoreTitle = rootView.findViewById(id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_score_unit;
            TextView tvScoreUnit = rootView.findViewById(id);
            if (tvScoreUnit == null) {
                break missingId;
            }

            id = R.id.tv_train_course_all_complete;
            TextView tvTrainCourseAllComplete = rootView.findViewById(id);
            if (tvTrainCourseAllComplete == null) {
                break missingId;
            }

            id = R.id.tv_train_course_complete;
            TextView tvTrainCourseComplete = rootView.findViewById(id);
            if (tvTrainCourseComplete == null) {
                break missingId;
            }

            id = R.id.tv_train_course_next;
            TextView tvTrainCourseNext = rootView.findViewById(id);
            if (tvTrainCourseNext == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The last required id; reaching the return below means every lookup returned a
            // non-null view.
            id = R.id.user_info_line;
            View userInfoLine = rootView.findViewById(id);
            if (userInfoLine == null) {
                break missingId;
            }

            // The cast assumes the root view itself is a ConstraintLayout; any other root type
            // throws ClassCastException even when every child lookup succeeded. Arguments must
            // follow the constructor's parameter order.
            return new ActivityGardaNiaRecordDetailBinding((ConstraintLayout) rootView, bottomBg,
                    clScoreDescription, clTitleBar, closeButton, courseCompleteInfoPreview,
                    endGuideLine, groupRecommendCourse, ivCourseCover, ivFinish, ivScoreDescription,
                    ivUserCover, layoutPublish, layoutShare, layoutShareRegion, llCloseButton,
                    llCourseList, llRecommend, placeSpace, scoreView, scrollView, shareLayoutRoot,
                    startGuideLine, titleLine, tvClose, tvCompleteNum, tvCompleteTime, tvCourseName,
                    tvDotLeft, tvDotRight, tvDuration, tvDurationTitle, tvGardaNiaProductName,
                    tvIsFinish, tvNoMoreContent, tvPublish, tvScore, tvScoreTitle, tvScoreUnit,
                    tvTrainCourseAllComplete, tvTrainCourseComplete, tvTrainCourseNext, tvUserName,
                    userInfoLine);
        }
        // Reached only through a break; getResourceName turns the saved id into its full resource
        // name in package:type/entry form, so a missing bottom_bg gives a message ending in
        // id/bottom_bg.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
