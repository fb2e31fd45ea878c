/*
 * Holds typed references to the views of the item_main_fasting layout, including two constraint
 * Groups, a custom progress view and a nested binding for an included title layout. inflate
 * creates the tree and hands its root to bind, which finds each required child by id in a fixed
 * order. The included title view is found first as a plain View and then wrapped by
 * ItemCommonMainTitleBinding.bind. If any lookup returns null, bind throws naming that id, so it
 * never returns a binding with a required view missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.fasting.view.FastingMainCardProgressView;

public final class ItemMainFastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so toggling this
   * or groupFastingHomeStart switches a whole set of views at once; which views belong to each
   * group is set in the layout, not here.
   */
  @NonNull
  public final Group groupFastingHomeInit;

  @NonNull
  public final Group groupFastingHomeStart;

  /**
   * Holds a binding object rather than a view; the view found under include_common_main_title is
   * what it wraps.
   */
  @NonNull
  public final ItemCommonMainTitleBinding includeCommonMainTitle;

  @NonNull
  public final ImageView ivFastingHomeInit;

  @NonNull
  public final ImageView ivFastingMainCardCenter;

  @NonNull
  public final ImageView ivFastingMainCardLeft;

  @NonNull
  public final ImageView ivFastingMainCardRight;

  @NonNull
  public final FrameLayout layoutFastingTitle;

  /**
   * The lookup in bind assigns to this project view type, so the element with progress_fasting in
   * the layout must be this class.
   */
  @NonNull
  public final FastingMainCardProgressView progressFasting;

  @NonNull
  public final TextView tvFastingHomeInit;

  @NonNull
  public final TextView tvFastingHomeRemainTime;

  @NonNull
  public final TextView tvFastingHomeStageTimeTitle;

  @NonNull
  public final TextView tvFastingHomeTickTime;

  private ItemMainFastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFastingHomeInit, @NonNull Group groupFastingHomeStart,
      @NonNull ItemCommonMainTitleBinding includeCommonMainTitle,
      @NonNull ImageView ivFastingHomeInit, @NonNull ImageView ivFastingMainCardCenter,
      @NonNull ImageView ivFastingMainCardLeft, @NonNull ImageView ivFastingMainCardRight,
      @NonNull FrameLayout layoutFastingTitle,
      @NonNull FastingMainCardProgressView progressFasting, @NonNull TextView tvFastingHomeInit,
      @NonNull TextView tvFastingHomeRemainTime, @NonNull TextView tvFastingHomeStageTimeTitle,
      @NonNull TextView tvFastingHomeTickTime) {
    this.rootView = rootView;
    this.groupFastingHomeInit = groupFastingHomeInit;
    this.groupFastingHomeStart = groupFastingHomeStart;
    this.includeCommonMainTitle = includeCommonMainTitle;
    this.ivFastingHomeInit = ivFastingHomeInit;
    this.ivFastingMainCardCenter = ivFastingMainCardCenter;
    this.ivFastingMainCardLeft = ivFastingMainCardLeft;
    this.ivFastingMainCardRight = ivFastingMainCardRight;
    this.layoutFastingTitle = layoutFastingTitle;
    this.progressFasting = progressFasting;
    this.tvFastingHomeInit = tvFastingHomeInit;
    this.tvFastingHomeRemainTime = tvFastingHomeRemainTime;
    this.tvFastingHomeStageTimeTitle = tvFastingHomeStageTimeTitle;
    this.tvFastingHomeTickTime = tvFastingHomeTickTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout's root comes back because attachToRoot is false; any requested attachment is
    // done with addView afterwards, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_main_fasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFastingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the labeled block names the first
    // missing view. For example, if tv_fasting_home_init is absent, every earlier view has been
    // found, id equals R.id.tv_fasting_home_init, and the three text views after it are never
    // looked up.
    int id;
    missingId: {
      id = R.id.group_fasting_home_init;
      Group groupFastingHomeInit = ViewBindings.findChildViewById(rootView, id);
      if (groupFastingHomeInit == null) {
        break missingId;
      }

      id = R.id.group_fasting_home_start;
      Group groupFastingHomeStart = ViewBindings.findChildViewById(rootView, id);
      if (groupFastingHomeStart == null) {
        break missingId;
      }

      id = R.id.include_common_main_title;
      // Looked up as a plain View because the field type is the include's binding, built on the
      // next line from this view.
      View includeCommonMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonMainTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      ItemCommonMainTitleBinding binding_includeCommonMainTitle = ItemCommonMainTitleBinding.bind(includeCommonMainTitle);

      id = R.id.iv_fasting_home_init;
      ImageView ivFastingHomeInit = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingHomeInit == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_card_center;
      ImageView ivFastingMainCardCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainCardCenter == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_card_left;
      ImageView ivFastingMainCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainCardLeft == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_card_right;
      ImageView ivFastingMainCardRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainCardRight == null) {
        break missingId;
      }

      id = R.id.layout_fasting_title;
      FrameLayout layoutFastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingTitle == null) {
        break missingId;
      }

      id = R.id.progress_fasting;
      FastingMainCardProgressView progressFasting = ViewBindings.findChildViewById(rootView, id);
      if (progressFasting == null) {
        break missingId;
      }

      id = R.id.tv_fasting_home_init;
      TextView tvFastingHomeInit = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingHomeInit == null) {
        break missingId;
      }

      id = R.id.tv_fasting_home_remain_time;
      TextView tvFastingHomeRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingHomeRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_home_stage_time_title;
      TextView tvFastingHomeStageTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingHomeStageTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_home_tick_time;
      TextView tvFastingHomeTickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingHomeTickTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ItemMainFastingBinding((ConstraintLayout) rootView, groupFastingHomeInit,
          groupFastingHomeStart, binding_includeCommonMainTitle, ivFastingHomeInit,
          ivFastingMainCardCenter, ivFastingMainCardLeft, ivFastingMainCardRight,
          layoutFastingTitle, progressFasting, tvFastingHomeInit, tvFastingHomeRemainTime,
          tvFastingHomeStageTimeTitle, tvFastingHomeTickTime);
    }
    // Reached only by a break; getResourceName turns the stored id into its full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
