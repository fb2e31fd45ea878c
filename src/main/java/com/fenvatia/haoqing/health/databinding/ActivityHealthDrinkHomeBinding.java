/*
 * Gives typed, non-null references to the views of the activity_health_drink_home layout so
 * callers can skip repeated id lookups. Either inflate overload inflates that layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so every instance has all of its final fields set.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.BubbleView;
import com.fenvatia.haoqing.health.view.HealthDrinkRecordView;
import com.fenvatia.haoqing.health.view.WaterView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Each public field matches one view in the layout, and all are final. An instance therefore
 * always points at one inflated view tree; to bind another tree, call bind again and use the new
 * instance it returns.
 */
public final class ActivityHealthDrinkHomeBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind passes the same cast root here and to
   * habitRootView, so both fields always hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubble;

  /**
   * A ConstraintLayout Guideline draws nothing and has no visible size; changing its position
   * moves every view constrained to it.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ConstraintLayout clDrinkRecord;

  @NonNull
  public final ConstraintLayout clDrinkRecordHeader;

  @NonNull
  public final ConstraintLayout clHomeCompletionRate;

  @NonNull
  public final ConstraintLayout clHomeContinuousClock;

  @NonNull
  public final ConstraintLayout clHomeDrinkWater;

  @NonNull
  public final ConstraintLayout clHomeFinished;

  @NonNull
  public final ConstraintLayout clWaterView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Unlike the other fields, this one is not found by an id lookup. bind assigns the root view
   * itself, so it is the same instance as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout habitRootView;

  @NonNull
  public final ImageView ivBottomRipple;

  @NonNull
  public final ImageDraweeView ivDrinkActivityEntry;

  @NonNull
  public final ImageView ivDrinkAdd;

  @NonNull
  public final ImageView ivDrinkHomeBg;

  @NonNull
  public final ImageView ivHomeCompletionRate;

  @NonNull
  public final ImageView ivHomeContinuousClock;

  @NonNull
  public final ImageView ivHomeDrinkWater;

  @NonNull
  public final ImageView ivHomeFinished;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final LinearLayout llCapacity;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llDrinkRecordShowAll;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * bind only looks up the three RecyclerViews; none of them gets an adapter or layout manager
   * here, so the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView rvDrinkRecentWeek;

  @NonNull
  public final RecyclerView rvDrinkRecord;

  @NonNull
  public final RecyclerView rvQuickAdd;

  @NonNull
  public final HealthDrinkRecordView shareDrinkRecordView;

  @NonNull
  public final NestedScrollView shareSvDrinkRecord;

  /**
   * A Space takes part in layout but draws nothing, so it only reserves room for the views
   * constrained to it.
   */
  @NonNull
  public final Space spaceBottomRipple;

  @NonNull
  public final LinearLayout titleDate;

  @NonNull
  public final TextView tvCompletedToday;

  @NonNull
  public final TextView tvDrink;

  @NonNull
  public final TextView tvDrinkAdd;

  @NonNull
  public final TextView tvDrinkRecord;

  @NonNull
  public final TextView tvDrinkRecordEdit;

  @NonNull
  public final TextView tvHomeCompletionRate;

  @NonNull
  public final TextView tvHomeCompletionRateValue;

  @NonNull
  public final TextView tvHomeContinuousClock;

  @NonNull
  public final TextView tvHomeContinuousClockValue;

  @NonNull
  public final TextView tvHomeDrinkWater;

  @NonNull
  public final TextView tvHomeDrinkWaterValue;

  @NonNull
  public final TextView tvHomeFinished;

  @NonNull
  public final TextView tvHomeFinishedValue;

  @NonNull
  public final TextView tvQuickAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaterView waterView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view. The parameter order must match the argument list at the call in
   * bind. Adding a view means adding a field, a parameter, an assignment and a lookup in bind, all
   * in the same position.
   */
  private ActivityHealthDrinkHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubble, @NonNull Guideline centerLine,
      @NonNull ConstraintLayout clDrinkRecord, @NonNull ConstraintLayout clDrinkRecordHeader,
      @NonNull ConstraintLayout clHomeCompletionRate,
      @NonNull ConstraintLayout clHomeContinuousClock,
      @NonNull ConstraintLayout clHomeDrinkWater, @NonNull ConstraintLayout clHomeFinished,
      @NonNull ConstraintLayout clWaterView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout habitRootView, @NonNull ImageView ivBottomRipple,
      @NonNull ImageDraweeView ivDrinkActivityEntry, @NonNull ImageView ivDrinkAdd,
      @NonNull ImageView ivDrinkHomeBg, @NonNull ImageView ivHomeCompletionRate,
      @NonNull ImageView ivHomeContinuousClock, @NonNull ImageView ivHomeDrinkWater,
      @NonNull ImageView ivHomeFinished, @NonNull ImageView ivReplace, @NonNull ImageView ivRevoke,
      @NonNull ImageView ivSet, @NonNull ImageView ivShare, @NonNull ImageView ivTitleArrow,
      @NonNull LinearLayout llCapacity, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llDrinkRecordShowAll, @NonNull FrameLayout llTitle,
      @NonNull RecyclerView rvDrinkRecentWeek, @NonNull RecyclerView rvDrinkRecord,
      @NonNull RecyclerView rvQuickAdd, @NonNull HealthDrinkRecordView shareDrinkRecordView,
      @NonNull NestedScrollView shareSvDrinkRecord, @NonNull Space spaceBottomRipple,
      @NonNull LinearLayout titleDate, @NonNull TextView tvCompletedToday,
      @NonNull TextView tvDrink, @NonNull TextView tvDrinkAdd, @NonNull TextView tvDrinkRecord,
      @NonNull TextView tvDrinkRecordEdit, @NonNull TextView tvHomeCompletionRate,
      @NonNull TextView tvHomeCompletionRateValue, @NonNull TextView tvHomeContinuousClock,
      @NonNull TextView tvHomeContinuousClockValue, @NonNull TextView tvHomeDrinkWater,
      @NonNull TextView tvHomeDrinkWaterValue, @NonNull TextView tvHomeFinished,
      @NonNull TextView tvHomeFinishedValue, @NonNull TextView tvQuickAdd,
      @NonNull TextView tvTitle, @NonNull WaterView waterView) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind, not by this
    // constructor.
    this.rootView = rootView;
    this.bubble = bubble;
    this.centerLine = centerLine;
    this.clDrinkRecord = clDrinkRecord;
    this.clDrinkRecordHeader = clDrinkRecordHeader;
    this.clHomeCompletionRate = clHomeCompletionRate;
    this.clHomeContinuousClock = clHomeContinuousClock;
    this.clHomeDrinkWater = clHomeDrinkWater;
    this.clHomeFinished = clHomeFinished;
    this.clWaterView = clWaterView;
    this.closeButton = closeButton;
    this.habitRootView = habitRootView;
    this.ivBottomRipple = ivBottomRipple;
    this.ivDrinkActivityEntry = ivDrinkActivityEntry;
    this.ivDrinkAdd = ivDrinkAdd;
    this.ivDrinkHomeBg = ivDrinkHomeBg;
    this.ivHomeCompletionRate = ivHomeCompletionRate;
    this.ivHomeContinuousClock = ivHomeContinuousClock;
    this.ivHomeDrinkWater = ivHomeDrinkWater;
    this.ivHomeFinished = ivHomeFinished;
    this.ivReplace = ivReplace;
    this.ivRevoke = ivRevoke;
    this.ivSet = ivSet;
    this.ivShare = ivShare;
    this.ivTitleArrow = ivTitleArrow;
    this.llCapacity = llCapacity;
    this.llCloseButton = llCloseButton;
    this.llDrinkRecordShowAll = llDrinkRecordShowAll;
    this.llTitle = llTitle;
    this.rvDrinkRecentWeek = rvDrinkRecentWeek;
    this.rvDrinkRecord = rvDrinkRecord;
    this.rvQuickAdd = rvQuickAdd;
    this.shareDrinkRecordView = shareDrinkRecordView;
    this.shareSvDrinkRecord = shareSvDrinkRecord;
    this.spaceBottomRipple = spaceBottomRipple;
    this.titleDate = titleDate;
    this.tvCompletedToday = tvCompletedToday;
    this.tvDrink = tvDrink;
    this.tvDrinkAdd = tvDrinkAdd;
    this.tvDrinkRecord = tvDrinkRecord;
    this.tvDrinkRecordEdit = tvDrinkRecordEdit;
    this.tvHomeCompletionRate = tvHomeCompletionRate;
    this.tvHomeCompletionRateValue = tvHomeCompletionRateValue;
    this.tvHomeContinuousClock = tvHomeContinuousClock;
    this.tvHomeContinuousClockValue = tvHomeContinuousClockValue;
    this.tvHomeDrinkWater = tvHomeDrinkWater;
    this.tvHomeDrinkWaterValue = tvHomeDrinkWaterValue;
    this.tvHomeFinished = tvHomeFinished;
    this.tvHomeFinishedValue = tvHomeFinishedValue;
    this.tvQuickAdd = tvQuickAdd;
    this.tvTitle = tvTitle;
    this.waterView = waterView;
  }

  /**
   * Returns the root that bind received. On the inflate path this is the freshly inflated layout,
   * and it is already inside the parent if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, LayoutInflater has nothing to build
   * LayoutParams from, so the layout_width and layout_height attributes on the root are not turned
   * into LayoutParams at inflate time.
   */
  @NonNull
  public static ActivityHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies LayoutParams for the inflated root even when attachToParent
   * is false. When attachToParent is true, the parent must not be null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_health_drink_home, parent, false);
    // Attaching is done by hand after inflating, so the returned binding always wraps the inflated
    // root, whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the NullPointerException that
    // bind throws.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. ViewBindings.findChildViewById
   * searches the root's children and their descendants, not the root itself, and returns null when
   * the root is not a ViewGroup. Each result is cast to the local's type when it is assigned, so a
   * view with the right id but a different class throws ClassCastException rather than the
   * missing-view error. A root that is not a ConstraintLayout also throws ClassCastException.
   */
  @NonNull
  public static ActivityHealthDrinkHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // The labelled block is the only exit to the error path. Each break skips the return at the
    // end and falls through to the throw, with id still holding the id that failed. Because the
    // lookups run in a fixed order, only the first missing view is reported. For example, if both
    // iv_set and tv_title were absent, the message would name iv_set.
    missingId: {
      // id is reassigned before every lookup so the error path reports the view that failed, not
      // the last one that succeeded. A new lookup must follow the same pattern, or a failure would
      // report the wrong name.
      id = R.id.bubble;
      BubbleView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.cl_drink_record;
      ConstraintLayout clDrinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (clDrinkRecord == null) {
        break missingId;
      }

      id = R.id.cl_drink_record_header;
      ConstraintLayout clDrinkRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (clDrinkRecordHeader == null) {
        break missingId;
      }

      id = R.id.cl_home_completion_rate;
      ConstraintLayout clHomeCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (clHomeCompletionRate == null) {
        break missingId;
      }

      id = R.id.cl_home_continuous_clock;
      ConstraintLayout clHomeContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (clHomeContinuousClock == null) {
        break missingId;
      }

      id = R.id.cl_home_drink_water;
      ConstraintLayout clHomeDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (clHomeDrinkWater == null) {
        break missingId;
      }

      id = R.id.cl_home_finished;
      ConstraintLayout clHomeFinished = ViewBindings.findChildViewById(rootView, id);
      if (clHomeFinished == null) {
        break missingId;
      }

      id = R.id.cl_water_view;
      ConstraintLayout clWaterView = ViewBindings.findChildViewById(rootView, id);
      if (clWaterView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes this field. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException, and the lookups after it never run.
      ConstraintLayout habitRootView = (ConstraintLayout) rootView;

      id = R.id.iv_bottom_ripple;
      ImageView ivBottomRipple = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRipple == null) {
        break missingId;
      }

      id = R.id.iv_drink_activity_entry;
      ImageDraweeView ivDrinkActivityEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkActivityEntry == null) {
        break missingId;
      }

      id = R.id.iv_drink_add;
      ImageView ivDrinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkAdd == null) {
        break missingId;
      }

      id = R.id.iv_drink_home_bg;
      ImageView ivDrinkHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_home_completion_rate;
      ImageView ivHomeCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCompletionRate == null) {
        break missingId;
      }

      id = R.id.iv_home_continuous_clock;
      ImageView ivHomeContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeContinuousClock == null) {
        break missingId;
      }

      id = R.id.iv_home_drink_water;
      ImageView ivHomeDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDrinkWater == null) {
        break missingId;
      }

      id = R.id.iv_home_finished;
      ImageView ivHomeFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFinished == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.ll_capacity;
      LinearLayout llCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llCapacity == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_drink_record_show_all;
      LinearLayout llDrinkRecordShowAll = ViewBindings.findChildViewById(rootView, id);
      if (llDrinkRecordShowAll == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_drink_recent_week;
      RecyclerView rvDrinkRecentWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvDrinkRecentWeek == null) {
        break missingId;
      }

      id = R.id.rv_drink_record;
      RecyclerView rvDrinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvDrinkRecord == null) {
        break missingId;
      }

      id = R.id.rv_quick_add;
      RecyclerView rvQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickAdd == null) {
        break missingId;
      }

      // This is a custom view class, so the layout must declare this id with that class or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.share_drink_record_view;
      HealthDrinkRecordView shareDrinkRecordView = ViewBindings.findChildViewById(rootView, id);
      if (shareDrinkRecordView == null) {
        break missingId;
      }

      id = R.id.share_sv_drink_record;
      NestedScrollView shareSvDrinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (shareSvDrinkRecord == null) {
        break missingId;
      }

      id = R.id.space_bottom_ripple;
      Space spaceBottomRipple = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomRipple == null) {
        break missingId;
      }

      id = R.id.title_date;
      LinearLayout titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.tv_completed_today;
      TextView tvCompletedToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedToday == null) {
        break missingId;
      }

      id = R.id.tv_drink;
      TextView tvDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvDrink == null) {
        break missingId;
      }

      id = R.id.tv_drink_add;
      TextView tvDrinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkAdd == null) {
        break missingId;
      }

      id = R.id.tv_drink_record;
      TextView tvDrinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkRecord == null) {
        break missingId;
      }

      id = R.id.tv_drink_record_edit;
      TextView tvDrinkRecordEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkRecordEdit == null) {
        break missingId;
      }

      id = R.id.tv_home_completion_rate;
      TextView tvHomeCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_home_completion_rate_value;
      TextView tvHomeCompletionRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCompletionRateValue == null) {
        break missingId;
      }

      id = R.id.tv_home_continuous_clock;
      TextView tvHomeContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeContinuousClock == null) {
        break missingId;
      }

      id = R.id.tv_home_continuous_clock_value;
      TextView tvHomeContinuousClockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeContinuousClockValue == null) {
        break missingId;
      }

      id = R.id.tv_home_drink_water;
      TextView tvHomeDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDrinkWater == null) {
        break missingId;
      }

      id = R.id.tv_home_drink_water_value;
      TextView tvHomeDrinkWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDrinkWaterValue == null) {
        break missingId;
      }

      id = R.id.tv_home_finished;
      TextView tvHomeFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFinished == null) {
        break missingId;
      }

      id = R.id.tv_home_finished_value;
      TextView tvHomeFinishedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFinishedValue == null) {
        break missingId;
      }

      id = R.id.tv_quick_add;
      TextView tvQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every local handed to the constructor is
      // non-null.
      id = R.id.water_view;
      WaterView waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the rootView parameter. It is the same
      // object already held in habitRootView, so both fields end up equal.
      return new ActivityHealthDrinkHomeBinding((ConstraintLayout) rootView, bubble, centerLine,
          clDrinkRecord, clDrinkRecordHeader, clHomeCompletionRate, clHomeContinuousClock,
          clHomeDrinkWater, clHomeFinished, clWaterView, closeButton, habitRootView, ivBottomRipple,
          ivDrinkActivityEntry, ivDrinkAdd, ivDrinkHomeBg, ivHomeCompletionRate,
          ivHomeContinuousClock, ivHomeDrinkWater, ivHomeFinished, ivReplace, ivRevoke, ivSet,
          ivShare, ivTitleArrow, llCapacity, llCloseButton, llDrinkRecordShowAll, llTitle,
          rvDrinkRecentWeek, rvDrinkRecord, rvQuickAdd, shareDrinkRecordView, shareSvDrinkRecord,
          spaceBottomRipple, titleDate, tvCompletedToday, tvDrink, tvDrinkAdd, tvDrinkRecord,
          tvDrinkRecordEdit, tvHomeCompletionRate, tvHomeCompletionRateValue, tvHomeContinuousClock,
          tvHomeContinuousClockValue, tvHomeDrinkWater, tvHomeDrinkWaterValue, tvHomeFinished,
          tvHomeFinishedValue, tvQuickAdd, tvTitle, waterView);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing tv_title gives a name ending in id/tv_title instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields. The
    // failure happens at bind time, not later at the first use of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
