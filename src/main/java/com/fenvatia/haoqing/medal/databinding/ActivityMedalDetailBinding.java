/*
 * Wraps the activity_medal_detail layout so its views can be reached through typed fields instead
 * of repeated lookups. Callers either inflate the layout, which then calls bind on the new root,
 * or call bind directly on a view tree they already have. bind finds each of the seventeen child
 * views by id in a fixed order and hands them, with the root, to the private constructor. The
 * first id that cannot be found stops the process with a NullPointerException naming that id.
 * After construction the binding holds only final references and does no further lookups.
 */
package com.fenvatia.haoqing.medal.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Every field is final and set once by the constructor, so a binding always points at the view
 * tree it was built from; inflating the layout again needs a new binding.
 */
public final class ActivityMedalDetailBinding implements ViewBinding {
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
   * Private, so bind is the only way to create an instance and every argument has already been
   * checked for null there; this constructor only stores the references.
   */
  private ActivityMedalDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMedalFlash,
      @NonNull LinearLayout llAcquireMedal, @NonNull LinearLayout llMedalInfo,
      @NonNull LinearLayout llNoAcquireMedal, @NonNull ProgressBar progressBar,
      @NonNull SpeedRecyclerView recyclerView, @NonNull FrameLayout shareRoot,
      @NonNull CustomTitleView titleView, @NonNull TextView tvJoinActivity,
      @NonNull TextView tvMeadalLevel, @NonNull TextView tvMeadalName,
      @NonNull TextView tvMedalGetProgress, @NonNull TextView tvMedalGetTime,
      @NonNull TextView tvMedalRank, @NonNull TextView tvNowRecordWeight,
      @NonNull TextView tvRecordWeightDay, @NonNull TextView tvRemoveMedal) {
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that match that container, but
    // attach is always false here. Attaching is done separately below so that bind runs on the
    // layout root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view tree whose root is a RelativeLayout containing all seventeen ids; a root of
   * another class fails the cast at the return with ClassCastException even when every id is
   * found.
   */
  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id; reaching the end without a break means every view was found, and the
    // method returns from inside the block.
    missingId: {
      id = R.id.iv_medal_flash;
      // findChildViewById returns null when no descendant has the id; if a view with the id exists
      // but has another class, assigning it to the typed local throws ClassCastException instead
      // of reaching the break.
      ImageView ivMedalFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalFlash == null) {
        break missingId;
      }

      id = R.id.ll_acquire_medal;
      LinearLayout llAcquireMedal = ViewBindings.findChildViewById(rootView, id);
      if (llAcquireMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal_info;
      LinearLayout llMedalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMedalInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_acquire_medal;
      LinearLayout llNoAcquireMedal = ViewBindings.findChildViewById(rootView, id);
      if (llNoAcquireMedal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SpeedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_root;
      FrameLayout shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvJoinActivity;
      TextView tvJoinActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinActivity == null) {
        break missingId;
      }

      id = R.id.tv_meadal_level;
      TextView tvMeadalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadalLevel == null) {
        break missingId;
      }

      id = R.id.tv_meadal_name;
      TextView tvMeadalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_get_progress;
      TextView tvMedalGetProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGetProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_get_time;
      TextView tvMedalGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGetTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_rank;
      TextView tvMedalRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalRank == null) {
        break missingId;
      }

      id = R.id.tv_now_record_weight;
      TextView tvNowRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNowRecordWeight == null) {
        break missingId;
      }

      id = R.id.tv_record_weight_day;
      TextView tvRecordWeightDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeightDay == null) {
        break missingId;
      }

      id = R.id.tv_remove_medal;
      TextView tvRemoveMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveMedal == null) {
        break missingId;
      }

      return new ActivityMedalDetailBinding((RelativeLayout) rootView, ivMedalFlash,
          llAcquireMedal, llMedalInfo, llNoAcquireMedal, progressBar, recyclerView, shareRoot,
          titleView, tvJoinActivity, tvMeadalLevel, tvMeadalName, tvMedalGetProgress,
          tvMedalGetTime, tvMedalRank, tvNowRecordWeight, tvRecordWeightDay, tvRemoveMedal);
    }
    // getResourceName gives the full name, of the form package:id/tv_medal_rank, rather than the
    // integer. Only the first missing id is reported: with both tv_medal_rank and tv_remove_medal
    // absent, the message names tv_medal_rank because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
