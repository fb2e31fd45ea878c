/*
 * Turns the custom setting layout into typed references to its child views. inflate builds the
 * tree from R.layout.activity_health_custom_setting, adds it to the parent if asked, and hands the
 * root to bind. bind looks up 26 child ids in a fixed order and calls the private constructor only
 * when every lookup has found a view. A binding therefore never holds a missing view: the first
 * absent id instead ends bind with a NullPointerException that names that resource, and a root
 * that is not a ConstraintLayout fails the cast.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.view.MacronutrientSlider;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

/**
 * Holds one final reference per looked-up child plus the root, so callers reach views without
 * repeated id lookups.
 */
public final class ActivityHealthCustomSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which hands it back already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null because bind passes a value to the constructor only after that
   * view's lookup succeeded.
   */
  @NonNull
  public final BubbleLayout bubbleIntakeSetTip;

  @NonNull
  public final BubbleLayout bubbleNutrientSetTip;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final GeneralRoundLinearLayout layoutCustomSetting;

  @NonNull
  public final GeneralRoundFrameLayout layoutResetRecommend;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final MacronutrientSlider nutrientSlider;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCarbPercent;

  @NonNull
  public final TextView tvCarbWeight;

  @NonNull
  public final TextView tvCustomSettingTip;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvFatWeight;

  @NonNull
  public final TextView tvIntakeMessage;

  @NonNull
  public final TextView tvNutrientMessage;

  @NonNull
  public final TextView tvProteinPercent;

  @NonNull
  public final TextView tvProteinWeight;

  @NonNull
  public final TextView tvResetRecommend;

  @NonNull
  public final TextView tvSave;

  /**
   * The carb, fat and protein rows each get a bg and a content field typed as plain View, so a
   * view of any class with that id binds to them.
   */
  @NonNull
  public final View viewCarbBg;

  @NonNull
  public final View viewCarbContent;

  @NonNull
  public final View viewFatBg;

  @NonNull
  public final View viewFatContent;

  @NonNull
  public final View viewProteinBg;

  @NonNull
  public final View viewProteinContent;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores them.
   */
  private ActivityHealthCustomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleIntakeSetTip, @NonNull BubbleLayout bubbleNutrientSetTip,
      @NonNull EditText etInputValue, @NonNull ImageView ivWarning,
      @NonNull GeneralRoundLinearLayout layoutCustomSetting,
      @NonNull GeneralRoundFrameLayout layoutResetRecommend, @NonNull FrameLayout layoutSave,
      @NonNull MacronutrientSlider nutrientSlider, @NonNull CustomTitleView titleView,
      @NonNull TextView tvCarbPercent, @NonNull TextView tvCarbWeight,
      @NonNull TextView tvCustomSettingTip, @NonNull TextView tvFatPercent,
      @NonNull TextView tvFatWeight, @NonNull TextView tvIntakeMessage,
      @NonNull TextView tvNutrientMessage, @NonNull TextView tvProteinPercent,
      @NonNull TextView tvProteinWeight, @NonNull TextView tvResetRecommend,
      @NonNull TextView tvSave, @NonNull View viewCarbBg, @NonNull View viewCarbContent,
      @NonNull View viewFatBg, @NonNull View viewFatContent, @NonNull View viewProteinBg,
      @NonNull View viewProteinContent) {
    this.rootView = rootView;
    this.bubbleIntakeSetTip = bubbleIntakeSetTip;
    this.bubbleNutrientSetTip = bubbleNutrientSetTip;
    this.etInputValue = etInputValue;
    this.ivWarning = ivWarning;
    this.layoutCustomSetting = layoutCustomSetting;
    this.layoutResetRecommend = layoutResetRecommend;
    this.layoutSave = layoutSave;
    this.nutrientSlider = nutrientSlider;
    this.titleView = titleView;
    this.tvCarbPercent = tvCarbPercent;
    this.tvCarbWeight = tvCarbWeight;
    this.tvCustomSettingTip = tvCustomSettingTip;
    this.tvFatPercent = tvFatPercent;
    this.tvFatWeight = tvFatWeight;
    this.tvIntakeMessage = tvIntakeMessage;
    this.tvNutrientMessage = tvNutrientMessage;
    this.tvProteinPercent = tvProteinPercent;
    this.tvProteinWeight = tvProteinWeight;
    this.tvResetRecommend = tvResetRecommend;
    this.tvSave = tvSave;
    this.viewCarbBg = viewCarbBg;
    this.viewCarbContent = viewCarbContent;
    this.viewFatBg = viewFatBg;
    this.viewFatContent = viewFatContent;
    this.viewProteinBg = viewProteinBg;
    this.viewProteinContent = viewProteinContent;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no parent to build layout params from,
   * and the view is attached nowhere; the caller must place it.
   */
  @NonNull
  public static ActivityHealthCustomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params of the parent's type from
    // the root's layout_ attributes without adding the view; any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_health_custom_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws for a missing view, the root already added to
    // parent stays there.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 26 ids and whose own class is ConstraintLayout;
   * either a missing id or a wrong root type ends in an exception rather than a partial binding.
   */
  @NonNull
  public static ActivityHealthCustomSettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's id.
    int id;
    // Each id is stored before its search, so at a break it names exactly the view not found. For
    // example, if tv_fat_percent is absent, the lookups before it pass, nothing after it is
    // searched, and the message names tv_fat_percent.
    missingId: {
      id = R.HealthIdRes.bubble_intake_set_tip;
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself; a view of another class under this id fails the implicit cast with
      // ClassCastException.
      BubbleLayout bubbleIntakeSetTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIntakeSetTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.bubble_nutrient_set_tip;
      BubbleLayout bubbleNutrientSetTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleNutrientSetTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_input_value;
      EditText etInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_custom_setting;
      GeneralRoundLinearLayout layoutCustomSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSetting == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_reset_recommend;
      GeneralRoundFrameLayout layoutResetRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetRecommend == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_save;
      FrameLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.HealthIdRes.nutrientSlider;
      MacronutrientSlider nutrientSlider = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSlider == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_carb_percent;
      TextView tvCarbPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbPercent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_carb_weight;
      TextView tvCarbWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbWeight == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_custom_setting_tip;
      TextView tvCustomSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSettingTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_fat_weight;
      TextView tvFatWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFatWeight == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_intake_message;
      TextView tvIntakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeMessage == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_nutrient_message;
      TextView tvNutrientMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientMessage == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_protein_percent;
      TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_protein_weight;
      TextView tvProteinWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinWeight == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_reset_recommend;
      TextView tvResetRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvResetRecommend == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.HealthIdRes.view_carb_bg;
      View viewCarbBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCarbBg == null) {
        break missingId;
      }

      id = R.HealthIdRes.view_carb_content;
      View viewCarbContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCarbContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.view_fat_bg;
      View viewFatBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFatBg == null) {
        break missingId;
      }

      id = R.HealthIdRes.view_fat_content;
      View viewFatContent = ViewBindings.findChildViewById(rootView, id);
      if (viewFatContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.view_protein_bg;
      View viewProteinBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProteinBg == null) {
        break missingId;
      }

      id = R.HealthIdRes.view_protein_content;
      View viewProteinContent = ViewBindings.findChildViewById(rootView, id);
      if (viewProteinContent == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityHealthCustomSettingBinding((ConstraintLayout) rootView,
          bubbleIntakeSetTip, bubbleNutrientSetTip, etInputValue, ivWarning, layoutCustomSetting,
          layoutResetRecommend, layoutSave, nutrientSlider, titleView, tvCarbPercent, tvCarbWeight,
          tvCustomSettingTip, tvFatPercent, tvFatWeight, tvIntakeMessage, tvNutrientMessage,
          tvProteinPercent, tvProteinWeight, tvResetRecommend, tvSave, viewCarbBg, viewCarbContent,
          viewFatBg, viewFatContent, viewProteinBg, viewProteinContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
