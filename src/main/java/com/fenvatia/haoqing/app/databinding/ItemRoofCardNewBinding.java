/*
 * Binds the item_roof_card_new layout to typed references for the card's views. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up thirteen child
 * views by id and stores them in final fields alongside the root. Callers reach the card's views
 * through these fields and getRoot rather than through repeated findViewById calls. The lookups
 * run in a fixed order and stop at the first id that cannot be found, so a binding object exists
 * only when every listed view is present.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references never change once the binding is built.
 */
public final class ItemRoofCardNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralRoundConstraintLayout bodyCard;

  @NonNull
  public final TextView bubbleRecordWeightGuide;

  @NonNull
  public final RelativeLayout itemRoofCardNewLayout;

  @NonNull
  public final ImageView ivAddWeight;

  @NonNull
  public final ImageView ivRightShadow;

  @NonNull
  public final ImageView ivWeightHide;

  @NonNull
  public final ImageView ivWeightVisible;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final PAGView pagDailyWeightTip;

  @NonNull
  public final Space tipGuideLine;

  @NonNull
  public final MagicWeightResultView weightCompareResultView;

  @NonNull
  public final MagicWeightViewNew weightImageNumView;

  @NonNull
  public final LinearLayout weightNumLayout;

  /**
   * Only stores what bind found and does no checks of its own, so the non-null promise on each
   * field rests on bind's null tests.
   */
  private ItemRoofCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout bodyCard,
      @NonNull TextView bubbleRecordWeightGuide, @NonNull RelativeLayout itemRoofCardNewLayout,
      @NonNull ImageView ivAddWeight, @NonNull ImageView ivRightShadow,
      @NonNull ImageView ivWeightHide, @NonNull ImageView ivWeightVisible,
      @NonNull LinearLayout llMore, @NonNull PAGView pagDailyWeightTip, @NonNull Space tipGuideLine,
      @NonNull MagicWeightResultView weightCompareResultView,
      @NonNull MagicWeightViewNew weightImageNumView, @NonNull LinearLayout weightNumLayout) {
    this.rootView = rootView;
    this.bodyCard = bodyCard;
    this.bubbleRecordWeightGuide = bubbleRecordWeightGuide;
    this.itemRoofCardNewLayout = itemRoofCardNewLayout;
    this.ivAddWeight = ivAddWeight;
    this.ivRightShadow = ivRightShadow;
    this.ivWeightHide = ivWeightHide;
    this.ivWeightVisible = ivWeightVisible;
    this.llMore = llMore;
    this.pagDailyWeightTip = pagDailyWeightTip;
    this.tipGuideLine = tipGuideLine;
    this.weightCompareResultView = weightCompareResultView;
    this.weightImageNumView = weightImageNumView;
    this.weightNumLayout = weightNumLayout;
  }

  /**
   * Returns the same root that was passed to bind, with the ViewBinding return type narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root is left
   * detached for the caller to add.
   */
  @NonNull
  public static ItemRoofCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for its layout params and is never told to attach; attaching
   * happens solely through the explicit addView below, and only when attachToParent is true.
   */
  @NonNull
  public static ItemRoofCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roof_card_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails here, the exception comes after inflation, and after the root has already
    // been added to parent when attaching was requested.
    return bind(root);
  }

  /**
   * Each id is looked up under rootView in turn, and the first null breaks out of the labeled
   * block with id still holding that id. For example, if weight_compare_result_view is absent, the
   * ten earlier lookups succeed, id is left at R.id.weight_compare_result_view, the later lookups
   * never run, and the message names that entry.
   */
  @NonNull
  public static ItemRoofCardNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break is the only way to reach the throw below; a full pass returns from inside the block.
    missingId: {
      id = R.id.body_card;
      GeneralRoundConstraintLayout bodyCard = ViewBindings.findChildViewById(rootView, id);
      if (bodyCard == null) {
        break missingId;
      }

      id = R.id.bubble_record_weight_guide;
      TextView bubbleRecordWeightGuide = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRecordWeightGuide == null) {
        break missingId;
      }

      id = R.id.item_roof_card_new_layout;
      RelativeLayout itemRoofCardNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRoofCardNewLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_weight;
      ImageView ivAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWeight == null) {
        break missingId;
      }

      id = R.id.iv_right_shadow;
      ImageView ivRightShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightShadow == null) {
        break missingId;
      }

      id = R.id.iv_weight_hide;
      ImageView ivWeightHide = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightHide == null) {
        break missingId;
      }

      id = R.id.iv_weight_visible;
      ImageView ivWeightVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightVisible == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.pag_daily_weight_tip;
      PAGView pagDailyWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (pagDailyWeightTip == null) {
        break missingId;
      }

      id = R.id.tip_guide_line;
      Space tipGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (tipGuideLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_result_view;
      MagicWeightResultView weightCompareResultView = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareResultView == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightViewNew weightImageNumView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageNumView == null) {
        break missingId;
      }

      id = R.id.weight_num_layout;
      LinearLayout weightNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightNumLayout == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has passed, so a wrongly typed root raises
      // ClassCastException rather than the missing-view message.
      return new ItemRoofCardNewBinding((ConstraintLayout) rootView, bodyCard, bubbleRecordWeightGuide,
          itemRoofCardNewLayout, ivAddWeight, ivRightShadow, ivWeightHide, ivWeightVisible, llMore,
          pagDailyWeightTip, tipGuideLine, weightCompareResultView, weightImageNumView,
          weightNumLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id of the failed lookup into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
