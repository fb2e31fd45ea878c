/*
 * Binds the fascia_course_share_record_view layout, fifteen views under a ConstraintLayout root,
 * into public final fields. inflate builds the tree from that layout and passes it to bind. bind
 * finds each view by id in a fixed order and stops at the first one that is absent, reporting it
 * by resource name; otherwise it calls the private constructor with all fifteen. The fields range
 * from layout containers and a constraint Group to ImageDraweeView, CircularView,
 * YMShareHeaderView and YMShareFooterView, each typed to the class bind expects at its id.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout;

public final class FasciaCourseShareRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout courseTrainInfoLayout;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views it
   * references in the layout. Hiding it therefore hides those views together.
   */
  @NonNull
  public final Group groupScore;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  /**
   * Bound to the view with id iv_fascia_gun_share_record. The field name does not follow that id,
   * so search the layout for the id, not the field name.
   */
  @NonNull
  public final ImageView ivGardaNiaShareRecord;

  @NonNull
  public final GeneralRoundRelativeLayout layoutShareFasciaRecord;

  @NonNull
  public final LinearLayout llCourseInfo;

  @NonNull
  public final CircularView scoreView;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvCompleteCourseName;

  @NonNull
  public final TextView tvRecordDuration;

  @NonNull
  public final TextView tvRecordDurationTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private, so instances come only from bind, which passes in views already checked against null.
   */
  private FasciaCourseShareRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseTrainInfoLayout, @NonNull Group groupScore,
      @NonNull ImageDraweeView ivCourseCover, @NonNull ImageView ivGardaNiaShareRecord,
      @NonNull GeneralRoundRelativeLayout layoutShareFasciaRecord,
      @NonNull LinearLayout llCourseInfo, @NonNull CircularView scoreView,
      @NonNull TextView tvCompleteCount, @NonNull TextView tvCompleteCourseName,
      @NonNull TextView tvRecordDuration, @NonNull TextView tvRecordDurationTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreUnit,
      @NonNull YMShareFooterView ymShareFooter, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.courseTrainInfoLayout = courseTrainInfoLayout;
    this.groupScore = groupScore;
    this.ivCourseCover = ivCourseCover;
    this.ivGardaNiaShareRecord = ivGardaNiaShareRecord;
    this.layoutShareFasciaRecord = layoutShareFasciaRecord;
    this.llCourseInfo = llCourseInfo;
    this.scoreView = scoreView;
    this.tvCompleteCount = tvCompleteCount;
    this.tvCompleteCourseName = tvCompleteCourseName;
    this.tvRecordDuration = tvRecordDuration;
    this.tvRecordDurationTitle = tvRecordDurationTitle;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.ymShareFooter = ymShareFooter;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FasciaCourseShareRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FasciaCourseShareRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the tree is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.fascia_course_share_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FasciaCourseShareRecordViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids. When several views are missing, the
      // error names the one whose id sorts first.
      id = R.id.course_train_info_layout;
      ConstraintLayout courseTrainInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.group_score;
      // Group is a View subclass, so the same id lookup works for it as for any other child.
      Group groupScore = ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_share_record;
      ImageView ivGardaNiaShareRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNiaShareRecord == null) {
        break missingId;
      }

      id = R.id.layout_share_fascia_record;
      // A custom layout class from a separate widget package. A view with this id but of any other
      // class throws ClassCastException at this assignment, instead of leading to the missing-view
      // error.
      GeneralRoundRelativeLayout layoutShareFasciaRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareFasciaRecord == null) {
        break missingId;
      }

      id = R.id.ll_course_info;
      LinearLayout llCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseInfo == null) {
        break missingId;
      }

      id = R.id.score_view;
      CircularView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tv_complete_count;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_name;
      TextView tvCompleteCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCourseName == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      id = R.id.tv_record_duration_title;
      TextView tvRecordDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point. The root cast still throws ClassCastException
      // if the tree's root is not a ConstraintLayout, even though every child was found.
      return new FasciaCourseShareRecordViewBinding((ConstraintLayout) rootView,
          courseTrainInfoLayout, groupScore, ivCourseCover, ivGardaNiaShareRecord,
          layoutShareFasciaRecord, llCourseInfo, scoreView, tvCompleteCount, tvCompleteCourseName,
          tvRecordDuration, tvRecordDurationTitle, tvScore, tvScoreUnit, ymShareFooter,
          ymShareHeader);
    }
    // The exception message carries the resource name of the missing id. For example, when only
    // the header is absent it ends in id/ym_share_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
