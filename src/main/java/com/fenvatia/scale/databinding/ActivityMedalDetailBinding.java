/*
 * Binds the medal detail layout, holding its RelativeLayout root and seventeen child views as
 * final fields, among them a SpeedRecyclerView, a ProgressBar and a CustomTitleView. Both inflate
 * overloads delegate to bind. bind looks up each child by id in the order the constructor takes
 * them. It then either builds the instance through the private constructor or throws, naming the
 * first id it could not find. The binding keeps no other state: once constructed, it only hands
 * out the references it was given.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityMedalDetailBinding implements ViewBinding {
  /**
   * Private so the only way to reach the root is getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedalFlash;

  @NonNull
  public final LinearLayout llAcquireMedal;

  @NonNull
  public final LinearLayout llMedalInfo;

  @NonNull
  public final LinearLayout llNoAcquireMedal;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as SpeedRecyclerView, so findViewById's generic result is cast on assignment in bind;
   * a view of another class under this id throws ClassCastException there rather than returning
   * null.
   */
  @NonNull
  public final SpeedRecyclerView recyclerView;

  @NonNull
  public final FrameLayout shareRoot;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvJoinActivity;

  @NonNull
  public final TextView tvMeadalLevel;

  @NonNull
  public final TextView tvMeadalName;

  @NonNull
  public final TextView tvMedalGetProgress;

  @NonNull
  public final TextView tvMedalGetTime;

  @NonNull
  public final TextView tvMedalRank;

  @NonNull
  public final TextView tvNowRecordWeight;

  @NonNull
  public final TextView tvRecordWeightDay;

  @NonNull
  public final TextView tvRemoveMedal;

  /**
   * Parameters are positional and eleven of them are TextView, so swapping two TextView arguments
   * in bind's final call would still compile but bind fields to the wrong views; keep the call and
   * this list in the same order.
   */
  private ActivityMedalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMedalFlash, @NonNull LinearLayout llAcquireMedal,
      @NonNull LinearLayout llMedalInfo, @NonNull LinearLayout llNoAcquireMedal,
      @NonNull ProgressBar progressBar, @NonNull SpeedRecyclerView recyclerView,
      @NonNull FrameLayout shareRoot, @NonNull CustomTitleView titleView,
      @NonNull TextView tvJoinActivity, @NonNull TextView tvMeadalLevel,
      @NonNull TextView tvMeadalName, @NonNull TextView tvMedalGetProgress,
      @NonNull TextView tvMedalGetTime, @NonNull TextView tvMedalRank,
      @NonNull TextView tvNowRecordWeight, @NonNull TextView tvRecordWeightDay,
      @NonNull TextView tvRemoveMedal) {
    this.rootView = rootView;
    this.ivMedalFlash = ivMedalFlash;
    this.llAcquireMedal = llAcquireMedal;
    this.llMedalInfo = llMedalInfo;
    this.llNoAcquireMedal = llNoAcquireMedal;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shareRoot = shareRoot;
    this.titleView = titleView;
    this.tvJoinActivity = tvJoinActivity;
    this.tvMeadalLevel = tvMeadalLevel;
    this.tvMeadalName = tvMeadalName;
    this.tvMedalGetProgress = tvMedalGetProgress;
    this.tvMedalGetTime = tvMedalGetTime;
    this.tvMedalRank = tvMedalRank;
    this.tvNowRecordWeight = tvNowRecordWeight;
    this.tvRecordWeightDay = tvRecordWeightDay;
    this.tvRemoveMedal = tvRemoveMedal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is allowed only because the flag is false, so the addView branch is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach can be done explicitly; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so the returned root may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order affects only which id is reported when several views are missing; the
      // first absent one wins.
      id = R.id.iv_medal_flash;
      ImageView ivMedalFlash = rootView.findViewById(id);
      if (ivMedalFlash == null) {
        break missingId;
      }

      id = R.id.ll_acquire_medal;
      LinearLayout llAcquireMedal = rootView.findViewById(id);
      if (llAcquireMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal_info;
      LinearLayout llMedalInfo = rootView.findViewById(id);
      if (llMedalInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_acquire_medal;
      LinearLayout llNoAcquireMedal = rootView.findViewById(id);
      if (llNoAcquireMedal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SpeedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_root;
      FrameLayout shareRoot = rootView.findViewById(id);
      if (shareRoot == null) {
        break missingId;
      }

      // R.id.title_view is also looked up by the medal mall binding, but the search covers only
      // rootView's subtree, so each binding gets the view from its own tree.
      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvJoinActivity;
      TextView tvJoinActivity = rootView.findViewById(id);
      if (tvJoinActivity == null) {
        break missingId;
      }

      id = R.id.tv_meadal_level;
      TextView tvMeadalLevel = rootView.findViewById(id);
      if (tvMeadalLevel == null) {
        break missingId;
      }

      id = R.id.tv_meadal_name;
      TextView tvMeadalName = rootView.findViewById(id);
      if (tvMeadalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_get_progress;
      TextView tvMedalGetProgress = rootView.findViewById(id);
      if (tvMedalGetProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_get_time;
      TextView tvMedalGetTime = rootView.findViewById(id);
      if (tvMedalGetTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_rank;
      TextView tvMedalRank = rootView.findViewById(id);
      if (tvMedalRank == null) {
        break missingId;
      }

      id = R.id.tv_now_record_weight;
      TextView tvNowRecordWeight = rootView.findViewById(id);
      if (tvNowRecordWeight == null) {
        break missingId;
      }

      id = R.id.tv_record_weight_day;
      TextView tvRecordWeightDay = rootView.findViewById(id);
      if (tvRecordWeightDay == null) {
        break missingId;
      }

      id = R.id.tv_remove_medal;
      TextView tvRemoveMedal = rootView.findViewById(id);
      if (tvRemoveMedal == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found; a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityMedalDetailBinding((RelativeLayout) rootView, ivMedalFlash, llAcquireMedal,
          llMedalInfo, llNoAcquireMedal, progressBar, recyclerView, shareRoot, titleView,
          tvJoinActivity, tvMeadalLevel, tvMeadalName, tvMedalGetProgress, tvMedalGetTime,
          tvMedalRank, tvNowRecordWeight, tvRecordWeightDay, tvRemoveMedal);
    }
    // For example, if tv_medal_rank is absent, the thirteen earlier lookups pass, id still holds
    // R.id.tv_medal_rank when the block is left, and its resource name is placed in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by exception, never by a null field, so every public field of a
    // returned binding can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
