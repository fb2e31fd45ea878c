/*
 * Binds the main_share_body_grade_view_new layout to sixteen typed child fields, eleven of them
 * BodyCompositionProgress views, under a ConstraintLayout root. Inflation runs through inflate,
 * which hands the new root to bind. bind fetches each child by id in a fixed order and either
 * builds the object or throws on the first absent id. The fields are final and set only by the
 * private constructor, so callers read them but cannot replace them.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.share.BodyCompositionProgress;

public final class MainShareBodyGradeViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BodyCompositionProgress bodyCompositionMuscle;

  @NonNull
  public final BodyCompositionProgress bodyParamFat;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout layoutBodyScore;

  @NonNull
  public final ConstraintLayout layoutWeightScoreInfo;

  @NonNull
  public final BodyCompositionProgress mainBodyBmi;

  @NonNull
  public final BodyCompositionProgress mainBodyBmr;

  @NonNull
  public final BodyCompositionProgress mainBodyBone;

  @NonNull
  public final BodyCompositionProgress mainBodyFatindex;

  @NonNull
  public final BodyCompositionProgress mainBodyFatlevel;

  @NonNull
  public final BodyCompositionProgress mainBodyFatmass;

  @NonNull
  public final BodyCompositionProgress mainBodyProtein;

  @NonNull
  public final BodyCompositionProgress mainBodyVisceralfat;

  @NonNull
  public final BodyCompositionProgress mainBodyWater;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Parameters are matched to fields by position only. Nine BodyCompositionProgress parameters run
   * in a row here, so reordering them here or in the call in bind would compile but show values in
   * the wrong rows.
   */
  private MainShareBodyGradeViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodyCompositionProgress bodyCompositionMuscle,
      @NonNull BodyCompositionProgress bodyParamFat, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout layoutBodyScore, @NonNull ConstraintLayout layoutWeightScoreInfo,
      @NonNull BodyCompositionProgress mainBodyBmi, @NonNull BodyCompositionProgress mainBodyBmr,
      @NonNull BodyCompositionProgress mainBodyBone,
      @NonNull BodyCompositionProgress mainBodyFatindex,
      @NonNull BodyCompositionProgress mainBodyFatlevel,
      @NonNull BodyCompositionProgress mainBodyFatmass,
      @NonNull BodyCompositionProgress mainBodyProtein,
      @NonNull BodyCompositionProgress mainBodyVisceralfat,
      @NonNull BodyCompositionProgress mainBodyWater, @NonNull TextView tvScore,
      @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.bodyCompositionMuscle = bodyCompositionMuscle;
    this.bodyParamFat = bodyParamFat;
    this.clTop = clTop;
    this.layoutBodyScore = layoutBodyScore;
    this.layoutWeightScoreInfo = layoutWeightScoreInfo;
    this.mainBodyBmi = mainBodyBmi;
    this.mainBodyBmr = mainBodyBmr;
    this.mainBodyBone = mainBodyBone;
    this.mainBodyFatindex = mainBodyFatindex;
    this.mainBodyFatlevel = mainBodyFatlevel;
    this.mainBodyFatmass = mainBodyFatmass;
    this.mainBodyProtein = mainBodyProtein;
    this.mainBodyVisceralfat = mainBodyVisceralfat;
    this.mainBodyWater = mainBodyWater;
    this.tvScore = tvScore;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root as a ConstraintLayout; every bound child is a descendant of this
    // view, so adding it to a container shows them all.
    return rootView;
  }

  @NonNull
  public static MainShareBodyGradeViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, so the caller must give the view parameters when it adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareBodyGradeViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, never to attach, so the inflater
    // returns the layout's own root rather than the parent. attachToParent=true then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.main_share_body_grade_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareBodyGradeViewNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any break jumps past the return to the lines after this block. Reaching the return means all
    // sixteen lookups found a view.
    missingId: {
      id = R.id.body_composition_muscle;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null on no match. The generic result is cast to the declared type on assignment, so a view
      // of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      BodyCompositionProgress bodyCompositionMuscle = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionMuscle == null) {
        break missingId;
      }

      id = R.id.body_param_fat;
      BodyCompositionProgress bodyParamFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFat == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.layout_body_score;
      LinearLayout layoutBodyScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyScore == null) {
        break missingId;
      }

      id = R.id.layout_weight_score_info;
      ConstraintLayout layoutWeightScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightScoreInfo == null) {
        break missingId;
      }

      id = R.id.main_body_bmi;
      BodyCompositionProgress mainBodyBmi = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyBmi == null) {
        break missingId;
      }

      id = R.id.main_body_bmr;
      BodyCompositionProgress mainBodyBmr = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyBmr == null) {
        break missingId;
      }

      id = R.id.main_body_bone;
      BodyCompositionProgress mainBodyBone = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyBone == null) {
        break missingId;
      }

      id = R.id.main_body_fatindex;
      BodyCompositionProgress mainBodyFatindex = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyFatindex == null) {
        break missingId;
      }

      id = R.id.main_body_fatlevel;
      BodyCompositionProgress mainBodyFatlevel = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyFatlevel == null) {
        break missingId;
      }

      id = R.id.main_body_fatmass;
      BodyCompositionProgress mainBodyFatmass = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyFatmass == null) {
        break missingId;
      }

      id = R.id.main_body_protein;
      BodyCompositionProgress mainBodyProtein = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyProtein == null) {
        break missingId;
      }

      id = R.id.main_body_visceralfat;
      BodyCompositionProgress mainBodyVisceralfat = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyVisceralfat == null) {
        break missingId;
      }

      id = R.id.main_body_water;
      BodyCompositionProgress mainBodyWater = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyWater == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other class throws
      // ClassCastException here, after every lookup has already succeeded.
      return new MainShareBodyGradeViewNewBinding((ConstraintLayout) rootView,
          bodyCompositionMuscle, bodyParamFat, clTop, layoutBodyScore, layoutWeightScoreInfo,
          mainBodyBmi, mainBodyBmr, mainBodyBone, mainBodyFatindex, mainBodyFatlevel, mainBodyFatmass,
          mainBodyProtein, mainBodyVisceralfat, mainBodyWater, tvScore, ymShareHeader);
    }
    // For example, if main_body_fatindex is absent, the eight lookups before it succeed and the
    // ninth breaks out. The message ends in id/main_body_fatindex, and the children after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
