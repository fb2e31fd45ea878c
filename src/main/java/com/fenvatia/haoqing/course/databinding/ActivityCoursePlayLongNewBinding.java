/*
 * Binds the activity_course_play_long_new layout, a player screen with a LongPlayerView, a
 * ProgressView, a RecyclerView of course actions, ConstraintLayout Groups and guide labels.
 * inflate builds the tree and hands the root to bind. bind searches twenty-one views by id in a
 * fixed order and passes them, the root, and the root again as videoParent to the private
 * constructor. The first view not found ends the search, and the exception names its id, so views
 * after it are never looked up. The fields are final and cannot be repointed after construction.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.play.longplay.LongPlayerView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ActivityCoursePlayLongNewBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootView;

  @NonNull
    public final ProgressView coursePlayProgress;

  /**
   * A Guideline is a ConstraintLayout positioning helper. It is bound like any other child, and if
   * it is absent the lookup fails in the same way.
   */
  @NonNull
    public final Guideline fold;

  /**
   * Groups are ConstraintLayout helpers whose visibility is applied to every view they reference,
   * so setting one of these shows or hides a whole set of views at once.
   */
  @NonNull
    public final Group groupCourseAction;

  @NonNull
    public final Group groupFoldHelp;

  @NonNull
    public final Group groupFoldTouch;

  @NonNull
    public final AppCompatTextView idTimeTv;

  @NonNull
    public final ImageView ivBack;

  @NonNull
    public final LinearLayout layoutActionTitle;

  @NonNull
    public final RecyclerView rvCourseActionList;

  /**
   * Typed as plain View, so bind stores it without any cast.
   */
  @NonNull
    public final View sectionListBg;

  @NonNull
    public final ConstraintLayout touchController;

  @NonNull
    public final TextView tvCourseSectionTitle;

  @NonNull
    public final TextView tvCourseTimeTitle;

  @NonNull
    public final TextView tvFoldHelp;

  @NonNull
    public final TextView tvFoldHelpTip;

  @NonNull
    public final TextView tvFoldOk;

  @NonNull
    public final TextView tvFoldPlayTip;

  @NonNull
    public final TextView tvFoldProgressTip;

  @NonNull
    public final TextView tvTimeTitle;

  @NonNull
    public final View videoChangePositionFold;

  /**
   * The same object as rootView. bind assigns the root itself here instead of searching for it.
   */
  @NonNull
    public final ConstraintLayout videoParent;

  @NonNull
    public final LongPlayerView videoView;

  /**
   * bind must pass arguments in exactly this order. Many of them share the type TextView, so
   * swapping two would still compile but would attach each field to the wrong label.
   */
  private ActivityCoursePlayLongNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView coursePlayProgress, @NonNull Guideline fold,
      @NonNull Group groupCourseAction, @NonNull Group groupFoldHelp, @NonNull Group groupFoldTouch,
      @NonNull AppCompatTextView idTimeTv, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutActionTitle, @NonNull RecyclerView rvCourseActionList,
      @NonNull View sectionListBg, @NonNull ConstraintLayout touchController,
      @NonNull TextView tvCourseSectionTitle, @NonNull TextView tvCourseTimeTitle,
      @NonNull TextView tvFoldHelp, @NonNull TextView tvFoldHelpTip, @NonNull TextView tvFoldOk,
      @NonNull TextView tvFoldPlayTip, @NonNull TextView tvFoldProgressTip,
      @NonNull TextView tvTimeTitle, @NonNull View videoChangePositionFold,
      @NonNull ConstraintLayout videoParent, @NonNull LongPlayerView videoView) {
    this.rootView = rootView;
    this.coursePlayProgress = coursePlayProgress;
    this.fold = fold;
    this.groupCourseAction = groupCourseAction;
    this.groupFoldHelp = groupFoldHelp;
    this.groupFoldTouch = groupFoldTouch;
    this.idTimeTv = idTimeTv;
    this.ivBack = ivBack;
    this.layoutActionTitle = layoutActionTitle;
    this.rvCourseActionList = rvCourseActionList;
    this.sectionListBg = sectionListBg;
    this.touchController = touchController;
    this.tvCourseSectionTitle = tvCourseSectionTitle;
    this.tvCourseTimeTitle = tvCourseTimeTitle;
    this.tvFoldHelp = tvFoldHelp;
    this.tvFoldHelpTip = tvFoldHelpTip;
    this.tvFoldOk = tvFoldOk;
    this.tvFoldPlayTip = tvFoldPlayTip;
    this.tvFoldProgressTip = tvFoldProgressTip;
    this.tvTimeTitle = tvTimeTitle;
    this.videoChangePositionFold = videoChangePositionFold;
    this.videoParent = videoParent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
  public static ActivityCoursePlayLongNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayLongNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches. When attachToParent is true, addView attaches the root explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_play_long_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayLongNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves it on the view that was missing. For
    // example, if everything up to iv_back is found but layout_action_title is not, the message
    // names layout_action_title and the later views are never searched.
    missingId: {
      id = R.id.course_play_progress;
      ProgressView coursePlayProgress = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (coursePlayProgress == null) {
        break missingId;
      }

      id = R.id.fold;
      Guideline fold = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.group_course_action;
      Group groupCourseAction = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCourseAction == null) {
        break missingId;
      }

      id = R.id.group_fold_help;
      Group groupFoldHelp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFoldHelp == null) {
        break missingId;
      }

      id = R.id.group_fold_touch;
      Group groupFoldTouch = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFoldTouch == null) {
        break missingId;
      }

      id = R.id.id_time_tv;
      // This cast is to AppCompatTextView, which is narrower than the TextView used for the other
      // labels. A plain TextView with this id passes the null check but then throws
      // ClassCastException.
      AppCompatTextView idTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_action_title;
      LinearLayout layoutActionTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionTitle == null) {
        break missingId;
      }

      id = R.id.rv_course_action_list;
      RecyclerView rvCourseActionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseActionList == null) {
        break missingId;
      }

      id = R.id.section_list_bg;
      // Without a cast, any view type carrying this id satisfies the lookup; only absence makes it
      // fail.
      View sectionListBg = ViewBindings.findChildViewById(rootView, id);
      if (sectionListBg == null) {
        break missingId;
      }

      id = R.id.touch_controller;
      ConstraintLayout touchController = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (touchController == null) {
        break missingId;
      }

      id = R.id.tv_course_section_title;
      TextView tvCourseSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_time_title;
      TextView tvCourseTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fold_help;
      TextView tvFoldHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoldHelp == null) {
        break missingId;
      }

      id = R.id.tv_fold_help_tip;
      TextView tvFoldHelpTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoldHelpTip == null) {
        break missingId;
      }

      id = R.id.tv_fold_ok;
      TextView tvFoldOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoldOk == null) {
        break missingId;
      }

      id = R.id.tv_fold_play_tip;
      TextView tvFoldPlayTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoldPlayTip == null) {
        break missingId;
      }

      id = R.id.tv_fold_progress_tip;
      TextView tvFoldProgressTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoldProgressTip == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.video_change_position_fold;
      // Like sectionListBg, this is kept as a plain View, so only its presence is checked, not its
      // type.
      View videoChangePositionFold = ViewBindings.findChildViewById(rootView, id);
      if (videoChangePositionFold == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, and videoParent is taken from the
      // root itself rather than searched. videoParent and rootView therefore refer to the same
      // ConstraintLayout, and this step can never trigger the missing-view path.
      ConstraintLayout videoParent = (ConstraintLayout) rootView;

      id = R.id.video_view;
      // videoView is the last lookup, so its id is reported only when every earlier view was
      // found.
      LongPlayerView videoView = (LongPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root is cast again for the rootView parameter,
      // so this object and videoParent are the same.
      return new ActivityCoursePlayLongNewBinding((ConstraintLayout) rootView, coursePlayProgress,
          fold, groupCourseAction, groupFoldHelp, groupFoldTouch, idTimeTv, ivBack,
          layoutActionTitle, rvCourseActionList, sectionListBg, touchController, tvCourseSectionTitle,
          tvCourseTimeTitle, tvFoldHelp, tvFoldHelpTip, tvFoldOk, tvFoldPlayTip, tvFoldProgressTip,
          tvTimeTitle, videoChangePositionFold, videoParent, videoView);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
