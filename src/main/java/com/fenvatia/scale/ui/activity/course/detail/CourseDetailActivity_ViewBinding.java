/*
 * Looks up the views of a course detail screen by resource id, stores them into fields of a
 * CourseDetailActivity, and routes taps on four of those views to the activity's onClickEvent
 * method. The constructor does every lookup at once, and a missing id or a view of the wrong class
 * makes it throw. It also keeps each clickable view in its own field so that unbind can later
 * detach the listeners. unbind then nulls every view field on the activity and removes those
 * listeners. unbind may run only once per binding instance.
 */
package com.fenvatia.scale.ui.activity.course.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ExpandableTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.mask.FrameLayoutMaskView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run, which is how a second unbind call is detected.
   */
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the collect view; the three fields
   * below serve the same purpose for their views.
   */
  private View collectView;

  private View rightMoreView;

  private View startExerciseView;

  private View actionView;

  /**
   * Convenience entry that searches the whole window, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The decor view is the root of the window's hierarchy, so every id placed by setContentView
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search under; the target is final so the anonymous click listeners
   * below can capture it.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType finds the id under source and casts it, throwing
    // IllegalStateException with the quoted description if the view is absent or of another class.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'mTitleLayout'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mBackIv'", ImageView.class);
    // Uses findRequiredView with no cast because the field is declared as a plain View.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mCourseCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'mCourseCoverIv'", ImageDraweeView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseNameTv'", TextView.class);
    target.mCourseCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_course_calorie, "field 'mCourseCalorieTv'", TextView.class);
    target.mCourseCalorieUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_course_calorie_unit, "field 'mCourseCalorieUnitTv'", TextView.class);
    target.mCourseDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_course_duration, "field 'mCourseDurationTv'", TextView.class);
    target.mCourseDurationUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_course_duration_unit, "field 'mCourseDurationUnitTv'", TextView.class);
    target.mCourseLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_course_level, "field 'mCourseLevelTv'", TextView.class);
    target.mOwnerAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_owner_avatar, "field 'mOwnerAvatarIv'", ImageDraweeView.class);
    target.mOwnerNameIv = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'mOwnerNameIv'", TextView.class);
    target.mOwnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'mOwnerLayout'", LinearLayout.class);
    target.mOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.tv_owner_tag, "field 'mOwnerTagTv'", TextView.class);
    target.mActionNumTv = Utils.findRequiredViewAsType(source, R.id.tv_action_num, "field 'mActionNumTv'", TextView.class);
    target.mActionReacyleview = Utils.findRequiredViewAsType(source, R.id.recycleview_action, "field 'mActionReacyleview'", RecyclerView.class);
    target.mRecommendCourseLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_course, "field 'mRecommendCourseLayout'", LinearLayout.class);
    target.mCourseListLayout = Utils.findRequiredViewAsType(source, R.id.ll_course_list, "field 'mCourseListLayout'", LinearLayout.class);
    target.mRecommendKnowledgeLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_knowledge, "field 'mRecommendKnowledgeLayout'", LinearLayout.class);
    target.mKnowledgeLayout = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_list, "field 'mKnowledgeLayout'", LinearLayout.class);
    target.mStartExercisePb = Utils.findRequiredViewAsType(source, R.id.pb_start_exercise, "field 'mStartExercisePb'", ProgressBar.class);
    target.mStartExerciseTv = Utils.findRequiredViewAsType(source, R.id.tv_start_exercise, "field 'mStartExerciseTv'", TextView.class);
    // For clickable views the lookup and cast are split so the same View instance can be cast into
    // the field, remembered, and given a listener; the description names both the field and the
    // method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollectIv' and method 'onClickEvent'");
    // castView reuses the id only to build its error message if the found view is not an
    // ImageView.
    target.mCollectIv = Utils.castView(view, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    // Must be stored before unbind can run, otherwise unbind would hit a null reference when
    // clearing the listener.
    collectView = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that fire in quick
    // succession, so a double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler; the activity receives the tapped View
        // as its argument.
        target.onClickEvent(v);
      }
    });
    // Share icon is only stored as a field here; no listener is attached to it in this binding.
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_more, "field 'mRightMoreIv' and method 'onClickEvent'");
    target.mRightMoreIv = Utils.castView(view, R.id.iv_right_more, "field 'mRightMoreIv'", ImageView.class);
    rightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // Close container is bound as a plain field; any click handling for it is left to the
    // activity.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.ll_close_button, "field 'closeBtn'", LinearLayout.class);
    target.mTvPreviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_title, "field 'mTvPreviewTitle'", TextView.class);
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
    target.mLayoutEquipment = Utils.findRequiredViewAsType(source, R.id.layout_equipment, "field 'mLayoutEquipment'", RelativeLayout.class);
    // The start-exercise frame is the third clickable view; its progress bar and label were bound
    // earlier as separate fields.
    view = Utils.findRequiredView(source, R.id.fl_start_exercise, "field 'btnView' and method 'onClickEvent'");
    target.btnView = Utils.castView(view, R.id.fl_start_exercise, "field 'btnView'", FrameLayout.class);
    startExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.equipmentTv = Utils.findRequiredViewAsType(source, R.id.course_equipment_content_tv, "field 'equipmentTv'", TextView.class);
    target.goodsArrowImg = Utils.findRequiredViewAsType(source, R.id.course_equipment_arrow_img, "field 'goodsArrowImg'", ImageView.class);
    target.trainedUserNumTv = Utils.findRequiredViewAsType(source, R.id.trained_user_count_tv, "field 'trainedUserNumTv'", TextView.class);
    target.trainingGuysBtn = Utils.findRequiredViewAsType(source, R.id.ll_training_guys, "field 'trainingGuysBtn'", LinearLayout.class);
    target.trainingUser1Img = Utils.findRequiredViewAsType(source, R.id.guys_training_user_1_img, "field 'trainingUser1Img'", ImageDraweeView.class);
    target.trainingUser2Img = Utils.findRequiredViewAsType(source, R.id.guys_training_user_2_img, "field 'trainingUser2Img'", ImageDraweeView.class);
    target.trainingUserNumTv = Utils.findRequiredViewAsType(source, R.id.today_training_user_tv, "field 'trainingUserNumTv'", TextView.class);
    target.mCourseDescTv = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'mCourseDescTv'", ExpandableTextView.class);
    target.mCourseLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_course_detail, "field 'mCourseLayoutBg'", FrameLayout.class);
    target.mCourseCoverForeground = Utils.findRequiredViewAsType(source, R.id.iv_course_cover_foreground, "field 'mCourseCoverForeground'", FrameLayoutMaskView.class);
    target.mCourseRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_course_title, "field 'mCourseRecommendTitleTv'", TextView.class);
    target.mCourseKnowledgeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_knowledge_title, "field 'mCourseKnowledgeTitleTv'", TextView.class);
    target.mCourseEquipmentTitleTv = Utils.findRequiredViewAsType(source, R.id.course_equipment_tv, "field 'mCourseEquipmentTitleTv'", TextView.class);
    target.mCourseEquipmentTitleIv = Utils.findRequiredViewAsType(source, R.id.iv_course_equipment_logo, "field 'mCourseEquipmentTitleIv'", ImageView.class);
    target.mCourseTrainInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_train_info, "field 'mCourseTrainInfoLayout'", LinearLayout.class);
    target.mCourseCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCourseCoverLayout'", ConstraintLayout.class);
    // Casting to TextureVideoPlayer means the layout must declare that exact class (or a subclass)
    // under this id.
    target.mCourseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.course_video_player, "field 'mCourseVideoPlayer'", TextureVideoPlayer.class);
    // Fourth and last clickable view; its listener is removed at the end of unbind.
    view = Utils.findRequiredView(source, R.id.ll_action, "field 'actionTitleLayout' and method 'onClickEvent'");
    target.actionTitleLayout = Utils.castView(view, R.id.ll_action, "field 'actionTitleLayout'", LinearLayout.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The two device layouts and their description and arrow views below are bound as plain fields
    // without listeners.
    target.mRopeDeviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_device_rope, "field 'mRopeDeviceLayout'", ConstraintLayout.class);
    target.mGardaNiaDeviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_device_fascia_gun, "field 'mGardaNiaDeviceLayout'", ConstraintLayout.class);
    target.ropeDevicesDescTv = Utils.findRequiredViewAsType(source, R.id.ropeDevicesDescTv, "field 'ropeDevicesDescTv'", TextView.class);
    target.fasciaDevicesDescTv = Utils.findRequiredViewAsType(source, R.id.fasciaDevicesDescTv, "field 'fasciaDevicesDescTv'", TextView.class);
    target.ropeDeviceArrowImg = Utils.findRequiredViewAsType(source, R.id.ropeDeviceArrowImg, "field 'ropeDeviceArrowImg'", ImageView.class);
    target.fasciaDeviceArrowImg = Utils.findRequiredViewAsType(source, R.id.fasciaDeviceArrowImg, "field 'fasciaDeviceArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call, or a call after the target was cleared, fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling every view field lets the activity outlive its view hierarchy without holding those
    // views; code that reads these fields after unbind will see null.
    target.mTitleLayout = null;
    target.scrollView = null;
    target.mBackIv = null;
    target.mTitleLine = null;
    target.mCourseCoverIv = null;
    target.mCourseNameTv = null;
    target.mCourseCalorieTv = null;
    target.mCourseCalorieUnitTv = null;
    target.mCourseDurationTv = null;
    target.mCourseDurationUnitTv = null;
    target.mCourseLevelTv = null;
    target.mOwnerAvatarIv = null;
    target.mOwnerNameIv = null;
    target.mOwnerLayout = null;
    target.mOwnerTagTv = null;
    target.mActionNumTv = null;
    target.mActionReacyleview = null;
    target.mRecommendCourseLayout = null;
    target.mCourseListLayout = null;
    target.mRecommendKnowledgeLayout = null;
    target.mKnowledgeLayout = null;
    target.mStartExercisePb = null;
    target.mStartExerciseTv = null;
    target.mCollectIv = null;
    target.mShareIv = null;
    target.mRightMoreIv = null;
    target.closeBtn = null;
    target.mTvPreviewTitle = null;
    target.mIvPreview = null;
    target.mLayoutEquipment = null;
    target.btnView = null;
    target.equipmentTv = null;
    target.goodsArrowImg = null;
    target.trainedUserNumTv = null;
    target.trainingGuysBtn = null;
    target.trainingUser1Img = null;
    target.trainingUser2Img = null;
    target.trainingUserNumTv = null;
    target.mCourseDescTv = null;
    target.mCourseLayoutBg = null;
    target.mCourseCoverForeground = null;
    target.mCourseRecommendTitleTv = null;
    target.mCourseKnowledgeTitleTv = null;
    target.mCourseEquipmentTitleTv = null;
    target.mCourseEquipmentTitleIv = null;
    target.mCourseTrainInfoLayout = null;
    target.mCourseCoverLayout = null;
    target.mCourseVideoPlayer = null;
    target.actionTitleLayout = null;
    target.mRopeDeviceLayout = null;
    target.mGardaNiaDeviceLayout = null;
    target.ropeDevicesDescTv = null;
    target.fasciaDevicesDescTv = null;
    target.ropeDeviceArrowImg = null;
    target.fasciaDeviceArrowImg = null;

    // Each anonymous listener captured the activity, so removing it from the view drops that
    // reference as well.
    collectView.setOnClickListener(null);
    collectView = null;
    rightMoreView.setOnClickListener(null);
    rightMoreView = null;
    startExerciseView.setOnClickListener(null);
    startExerciseView = null;
    // Removing the listener and nulling the field mirror the order used for the other three
    // clickable views; all four must have been set by the constructor or this throws
    // NullPointerException.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
