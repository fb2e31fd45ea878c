/*
 * Holds typed references to the seventeen views of the train-day share layout, so callers can fill
 * in text, progress and images without searching the tree again. inflate adds the layout's views
 * directly into a parent the caller supplies, then passes that parent to bind. bind finds each
 * required child by id and either builds the holder or throws an exception naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance, and
 * every reference is final once bind succeeds.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ViewShareTrainDayDataBinding implements ViewBinding {
  /**
   * This is the view whose subtree bind searched. After inflate it is the caller's parent
   * container, not a view created from the layout. It is typed as plain View because bind performs
   * no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final GeneralRoundConstraintLayout layoutShareContent;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainInfo;

  @NonNull
  public final LinearLayout llTrainDetailInfo;

  @NonNull
  public final ProgressView progressTrain;

  @NonNull
  public final TextView tvTrainBurnDay;

  @NonNull
  public final TextView tvTrainBurnDayTitle;

  @NonNull
  public final TextView tvTrainCountBurnDay;

  @NonNull
  public final TextView tvTrainCountBurnDayTitle;

  @NonNull
  public final TextView tvTrainCountDay;

  @NonNull
  public final TextView tvTrainCountDayTitle;

  @NonNull
  public final TextView tvTrainDayStatus;

  @NonNull
  public final TextView tvTrainProgress;

  @NonNull
  public final TextView tvTrainTimeDay;

  @NonNull
  public final TextView tvTrainTimeDayTitle;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Only bind calls this, and only after all seventeen lookups returned a view, so each field
   * stays non-null for the life of the holder.
   */
  private ViewShareTrainDayDataBinding(@NonNull View rootView,
      @NonNull ImageDraweeView ivCourseCover,
      @NonNull GeneralRoundConstraintLayout layoutShareContent,
      @NonNull GeneralRoundConstraintLayout layoutTrainInfo,
      @NonNull LinearLayout llTrainDetailInfo, @NonNull ProgressView progressTrain,
      @NonNull TextView tvTrainBurnDay, @NonNull TextView tvTrainBurnDayTitle,
      @NonNull TextView tvTrainCountBurnDay, @NonNull TextView tvTrainCountBurnDayTitle,
      @NonNull TextView tvTrainCountDay, @NonNull TextView tvTrainCountDayTitle,
      @NonNull TextView tvTrainDayStatus, @NonNull TextView tvTrainProgress,
      @NonNull TextView tvTrainTimeDay, @NonNull TextView tvTrainTimeDayTitle,
      @NonNull YMShareFooterView ymShareFooter, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.layoutShareContent = layoutShareContent;
    this.layoutTrainInfo = layoutTrainInfo;
    this.llTrainDetailInfo = llTrainDetailInfo;
    this.progressTrain = progressTrain;
    this.tvTrainBurnDay = tvTrainBurnDay;
    this.tvTrainBurnDayTitle = tvTrainBurnDayTitle;
    this.tvTrainCountBurnDay = tvTrainCountBurnDay;
    this.tvTrainCountBurnDayTitle = tvTrainCountBurnDayTitle;
    this.tvTrainCountDay = tvTrainCountDay;
    this.tvTrainCountDayTitle = tvTrainCountDayTitle;
    this.tvTrainDayStatus = tvTrainDayStatus;
    this.tvTrainProgress = tvTrainProgress;
    this.tvTrainTimeDay = tvTrainTimeDay;
    this.tvTrainTimeDayTitle = tvTrainTimeDayTitle;
    this.ymShareFooter = ymShareFooter;
    this.ymShareHeader = ymShareHeader;
  }

  /**
   * Returns exactly the view bind received. After inflate this is the parent that was passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag. LayoutInflater's two-argument inflate attaches the inflated views to
   * a non-null parent, so they always become children of parent, and the binding is built over
   * parent's whole subtree.
   */
  @NonNull
  public static ViewShareTrainDayDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at runtime. The
    // NullPointerException carries the message "parent" and is thrown before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed, since bind below is called on parent directly.
    inflater.inflate(R.layout.view_share_train_day_data, parent);
    // The search covers all of parent. findViewById checks children in order, so a view already in
    // parent that carries one of these ids and comes before the new views would be bound instead
    // of the freshly inflated one.
    return bind(parent);
  }

  /**
   * Looks up each view in a fixed order. The labelled block lets any failed lookup jump straight
   * to the error path with id still holding the id that failed, so no separate flag is needed per
   * view. findViewById also matches rootView itself. Each cast throws ClassCastException if a view
   * with the right id has a different type.
   */
  @NonNull
  public static ViewShareTrainDayDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if iv_course_cover is found but layout_share_content is not, id equals
    // R.id.layout_share_content at the break. The remaining fifteen lookups are skipped, and the
    // message names that resource.
    missingId: {
      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      GeneralRoundConstraintLayout layoutShareContent = (GeneralRoundConstraintLayout) rootView.findViewById(id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.layout_train_info;
      GeneralRoundConstraintLayout layoutTrainInfo = (GeneralRoundConstraintLayout) rootView.findViewById(id);
      if (layoutTrainInfo == null) {
        break missingId;
      }

      id = R.id.ll_train_detail_info;
      LinearLayout llTrainDetailInfo = (LinearLayout) rootView.findViewById(id);
      if (llTrainDetailInfo == null) {
        break missingId;
      }

      id = R.id.progress_train;
      ProgressView progressTrain = (ProgressView) rootView.findViewById(id);
      if (progressTrain == null) {
        break missingId;
      }

      id = R.id.tv_train_burn_day;
      TextView tvTrainBurnDay = (TextView) rootView.findViewById(id);
      if (tvTrainBurnDay == null) {
        break missingId;
      }

      id = R.id.tv_train_burn_day_title;
      TextView tvTrainBurnDayTitle = (TextView) rootView.findViewById(id);
      if (tvTrainBurnDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_burn_day;
      TextView tvTrainCountBurnDay = (TextView) rootView.findViewById(id);
      if (tvTrainCountBurnDay == null) {
        break missingId;
      }

      id = R.id.tv_train_count_burn_day_title;
      TextView tvTrainCountBurnDayTitle = (TextView) rootView.findViewById(id);
      if (tvTrainCountBurnDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_day;
      TextView tvTrainCountDay = (TextView) rootView.findViewById(id);
      if (tvTrainCountDay == null) {
        break missingId;
      }

      id = R.id.tv_train_count_day_title;
      TextView tvTrainCountDayTitle = (TextView) rootView.findViewById(id);
      if (tvTrainCountDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_day_status;
      TextView tvTrainDayStatus = (TextView) rootView.findViewById(id);
      if (tvTrainDayStatus == null) {
        break missingId;
      }

      id = R.id.tv_train_progress;
      TextView tvTrainProgress = (TextView) rootView.findViewById(id);
      if (tvTrainProgress == null) {
        break missingId;
      }

      id = R.id.tv_train_time_day;
      TextView tvTrainTimeDay = (TextView) rootView.findViewById(id);
      if (tvTrainTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_train_time_day_title;
      TextView tvTrainTimeDayTitle = (TextView) rootView.findViewById(id);
      if (tvTrainTimeDayTitle == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = (YMShareFooterView) rootView.findViewById(id);
      if (ymShareFooter == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = (YMShareHeaderView) rootView.findViewById(id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ViewShareTrainDayDataBinding(rootView, ivCourseCover, layoutShareContent,
          layoutTrainInfo, llTrainDetailInfo, progressTrain, tvTrainBurnDay, tvTrainBurnDayTitle,
          tvTrainCountBurnDay, tvTrainCountBurnDayTitle, tvTrainCountDay, tvTrainCountDayTitle,
          tvTrainDayStatus, tvTrainProgress, tvTrainTimeDay, tvTrainTimeDayTitle, ymShareFooter,
          ymShareHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error is
    // readable. No partial holder is returned, and the exception is the only failure signal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
