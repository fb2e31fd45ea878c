/*
 * Binds CourseCompleteActivity's view fields to views looked up by id under a root view, and sends
 * clicks on three of those views to the activity's onClickEvent. The one-argument constructor uses
 * the activity window's decor view as the root. The three clickable views are also kept in this
 * object, so unbind can remove their listeners after nulling the activity's fields. unbind can
 * succeed only once. A few ids come from the R classes of other modules, so the inflated layout
 * must use those exact ids.
 */
package com.fenvatia.scale.ui.activity.course.complete;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

import com.fenvatia.scale.ui.activity.cydetor.view.CourseFeedbackView;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;

public class CourseCompleteActivity_ViewBinding implements Unbinder {
    private CourseCompleteActivity target;

    /**
     * Kept only so that unbind can detach the click listeners set on these views.
     */
    private View viewTrainCourseNext;
    private View viewTrainCourseComplete;
    private View viewMedalAll;

    @UiThread
    public CourseCompleteActivity_ViewBinding(CourseCompleteActivity target) {
        // The decor view is searched, so this works only after the activity's content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCompleteActivity_ViewBinding(final CourseCompleteActivity target, View source) {
        this.target = target;

        // This id belongs to the doodle library's R class, not the app's own.
        target.scrollView = Utils.findRequiredViewAsType(source, cn.hzw.doodle.R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", FrameLayout.class);
        // Looked up without a type check, so the field takes any View.
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseNameTv'", TextView.class);
        target.mActionNumTv = Utils.findRequiredViewAsType(source, R.id.tv_action_num, "field 'mActionNumTv'", TextView.class);
        target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationTv'", TextView.class);
        target.mBurnTv = Utils.findRequiredViewAsType(source, R.id.tv_burn, "field 'mBurnTv'", TextView.class);
        target.mRecommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mRecommentLayout'", LinearLayout.class);
        target.mCourseListLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_list, "field 'mCourseListLayout'", LinearLayout.class);
        // The close-button ids here and for mBackIv come from the ucrop module's R class.
        target.mCloseButton = Utils.findRequiredViewAsType(source, com.fenvatia.ucrop.R.id.ll_close_button, "field 'mCloseButton'", LinearLayout.class);
        target.mCloseTv = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mCloseTv'", TextView.class);
        target.mCompleteNumTv = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'mCompleteNumTv'", TextView.class);
        target.mIsFinishTv = Utils.findRequiredViewAsType(source, R.id.tv_is_finish, "field 'mIsFinishTv'", TextView.class);
        target.mIsFinishIv = Utils.findRequiredViewAsType(source, R.id.iv_is_finish, "field 'mIsFinishIv'", ImageView.class);
        target.mIvCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'mIvCourseCover'", ImageDraweeView.class);
        target.mIvUserCover = Utils.findRequiredViewAsType(source, R.id.iv_user_cover, "field 'mIvUserCover'", ImageDraweeView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, com.fenvatia.ucrop.R.id.close_button, "field 'mBackIv'", ImageView.class);
        target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
        // A ConstraintLayout Group, whose visibility applies to every view it references.
        target.mGroupActionInfo = Utils.findRequiredViewAsType(source, R.id.group_action_info, "field 'mGroupActionInfo'", Group.class);
        target.mTvBurnUnit = Utils.findRequiredViewAsType(source, R.id.tv_burn_unit, "field 'mTvBurnUnit'", TextView.class);
        target.mGroupRecommendCourse = Utils.findRequiredViewAsType(source, R.id.groupRecommendCourse, "field 'mGroupRecommendCourse'", Group.class);
        target.mTvAllTrainCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_train_course_all_complete, "field 'mTvAllTrainCourseStatus'", TextView.class);
        // The description names both the field and the method, so a lookup failure says what both
        // needed the view for.
        View view = Utils.findRequiredView(source, R.id.tv_train_course_next, "field 'mTvTrainCourseNextAction' and method 'onClickEvent'");
        target.mTvTrainCourseNextAction = Utils.castView(view, R.id.tv_train_course_next, "field 'mTvTrainCourseNextAction'", TextView.class);
        viewTrainCourseNext = view;
        // The debouncing listener ignores extra clicks that arrive in quick succession, so one tap
        // does not run onClickEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // All three listeners call the same onClickEvent with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onClickEvent(source);
            }
        });
        // The local view variable is reused for each clickable view; its value is first stored in
        // the matching field.
        view = Utils.findRequiredView(source, R.id.tv_train_course_complete, "field 'mTvTrainCourseCompleteAction' and method 'onClickEvent'");
        target.mTvTrainCourseCompleteAction = Utils.castView(view, R.id.tv_train_course_complete, "field 'mTvTrainCourseCompleteAction'", TextView.class);
        viewTrainCourseComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickEvent(source);
            }
        });
        target.mShareLayout = Utils.findRequiredView(source, R.id.rlBottomShare, "field 'mShareLayout'");
        target.mPublishLayout = Utils.findRequiredView(source, R.id.rlBottomPublish, "field 'mPublishLayout'");
        target.mTvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'mTvFooter'", TextView.class);
        target.mTvFooterDotLeft = Utils.findRequiredViewAsType(source, R.id.tv_foot_dot_left, "field 'mTvFooterDotLeft'", TextView.class);
        target.mTvFooterDotRight = Utils.findRequiredViewAsType(source, R.id.tv_foot_dot_right, "field 'mTvFooterDotRight'", TextView.class);
        target.mLinearLayoutChoiceFeeling = Utils.findRequiredViewAsType(source, R.id.linear_choice_feeling, "field 'mLinearLayoutChoiceFeeling'", LinearLayout.class);
        target.mCourseFeedbackView = Utils.findRequiredViewAsType(source, R.id.course_feedback_view, "field 'mCourseFeedbackView'", CourseFeedbackView.class);
        target.mLlSportMedal = Utils.findRequiredViewAsType(source, R.id.ll_sport_medal, "field 'mLlSportMedal'", LinearLayout.class);
        target.mLlMedalList = Utils.findRequiredViewAsType(source, R.id.ll_medal_list, "field 'mLlMedalList'", LinearLayout.class);
        target.mLtCourseCompleteCup = Utils.findRequiredViewAsType(source, R.id.lt_course_complete, "field 'mLtCourseCompleteCup'", CustomLottieView.class);
        target.mLtFlower = Utils.findRequiredViewAsType(source, R.id.lt_flower, "field 'mLtFlower'", CustomLottieView.class);
        target.mFlowerBg = Utils.findRequiredView(source, R.id.flower_bg, "field 'mFlowerBg'");
        target.mShareRootView = Utils.findRequiredViewAsType(source, R.id.share_root_view, "field 'mShareRootView'", ViewGroup.class);
        // This view only gets a click handler and has no field in the activity; viewMedalAll is
        // its only reference.
        view = Utils.findRequiredView(source, R.id.ll_medal_all, "method 'onClickEvent'");
        viewMedalAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickEvent(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCompleteActivity target = this.target;
        // A second call throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later unbind fails fast instead of nulling the fields again.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.scrollView = null;
        target.mTitleLayout = null;
        target.mTitleLine = null;
        target.mCourseNameTv = null;
        target.mActionNumTv = null;
        target.mDurationTv = null;
        target.mBurnTv = null;
        target.mRecommentLayout = null;
        target.mCourseListLayout = null;
        target.mCloseButton = null;
        target.mCloseTv = null;
        target.mCompleteNumTv = null;
        target.mIsFinishTv = null;
        target.mIsFinishIv = null;
        target.mIvCourseCover = null;
        target.mIvUserCover = null;
        target.mTvUserName = null;
        target.mTvCompleteTime = null;
        target.mBackIv = null;
        target.mTvPublish = null;
        target.mGroupActionInfo = null;
        target.mTvBurnUnit = null;
        target.mGroupRecommendCourse = null;
        target.mTvAllTrainCourseStatus = null;
        target.mTvTrainCourseNextAction = null;
        target.mTvTrainCourseCompleteAction = null;
        target.mShareLayout = null;
        target.mPublishLayout = null;
        target.mTvFooter = null;
        target.mTvFooterDotLeft = null;
        target.mTvFooterDotRight = null;
        target.mLinearLayoutChoiceFeeling = null;
        target.mCourseFeedbackView = null;
        target.mLlSportMedal = null;
        target.mLlMedalList = null;
        target.mLtCourseCompleteCup = null;
        target.mLtFlower = null;
        target.mFlowerBg = null;
        target.mShareRootView = null;

        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding onto it. These fields are set in the constructor, so they are non-null on the
        // first call.
        viewTrainCourseNext.setOnClickListener(null);
        viewTrainCourseNext = null;
        viewTrainCourseComplete.setOnClickListener(null);
        viewTrainCourseComplete = null;
        viewMedalAll.setOnClickListener(null);
        viewMedalAll = null;
    }
}
