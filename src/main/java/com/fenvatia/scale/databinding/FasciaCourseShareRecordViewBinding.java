/*
 * Wraps the views of the fascia course share-record layout so callers can reach them as typed
 * fields instead of repeated findViewById calls. The two inflate overloads create the view tree
 * and pass it to bind, and bind is the only place that calls the private constructor. Bind looks
 * up fifteen child views in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws and names the first missing ID. After construction every field is final and
 * points into the same view tree returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.dralerex.main.train.views.CircularView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout;

public final class FasciaCourseShareRecordViewBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type narrows the
   * interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseTrainInfoLayout;

  /**
   * A ConstraintLayout Group applies its visibility and elevation settings to every view it
   * references, so hiding this one hides the whole score block together.
   */
  @NonNull
  public final Group groupScore;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  /**
   * Filled from the layout ID iv_fascia_gun_share_record, so this field name and its layout ID do
   * not match when searching the layout XML.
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
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * public fields can hold null.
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
    // Passes a null parent and false, so the inflater has no parent to build layout params from,
    // and the root's own layout_width and layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FasciaCourseShareRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; when a parent is given, the inflater
    // still uses it to create suitable layout params for the root.
    View root = inflater.inflate(R.layout.fascia_course_share_record_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FasciaCourseShareRecordViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block is left
    // normally only through the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both tv_score and
      // ym_share_header are absent, only tv_score is reported.
      id = R.id.course_train_info_layout;
      ConstraintLayout courseTrainInfoLayout = rootView.findViewById(id);
      if (courseTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.group_score;
      Group groupScore = rootView.findViewById(id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_share_record;
      ImageView ivGardaNiaShareRecord = rootView.findViewById(id);
      if (ivGardaNiaShareRecord == null) {
        break missingId;
      }

      id = R.id.layout_share_fascia_record;
      GeneralRoundRelativeLayout layoutShareFasciaRecord = rootView.findViewById(id);
      if (layoutShareFasciaRecord == null) {
        break missingId;
      }

      id = R.id.ll_course_info;
      LinearLayout llCourseInfo = rootView.findViewById(id);
      if (llCourseInfo == null) {
        break missingId;
      }

      id = R.id.score_view;
      CircularView scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tv_complete_count;
      TextView tvCompleteCount = rootView.findViewById(id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_name;
      TextView tvCompleteCourseName = rootView.findViewById(id);
      if (tvCompleteCourseName == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = rootView.findViewById(id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      id = R.id.tv_record_duration_title;
      TextView tvRecordDurationTitle = rootView.findViewById(id);
      if (tvRecordDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = rootView.findViewById(id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = rootView.findViewById(id);
      if (ymShareFooter == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = rootView.findViewById(id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even though every child lookup succeeded.
      return new FasciaCourseShareRecordViewBinding((ConstraintLayout) rootView,
          courseTrainInfoLayout, groupScore, ivCourseCover, ivGardaNiaShareRecord,
          layoutShareFasciaRecord, llCourseInfo, scoreView, tvCompleteCount, tvCompleteCourseName,
          tvRecordDuration, tvRecordDurationTitle, tvScore, tvScoreUnit, ymShareFooter,
          ymShareHeader);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception, so callers
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
