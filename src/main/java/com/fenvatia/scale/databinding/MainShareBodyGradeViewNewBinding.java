/*
 * Binds the main_share_body_grade_view_new layout, whose root is a ConstraintLayout, to sixteen
 * required child views. Ten of these are BodyCompositionProgress views; the rest are two
 * ConstraintLayouts, a LinearLayout, a TextView and a YMShareHeaderView. The inflate overloads
 * create the layout and hand its root to bind. bind looks the children up one by one, stops with
 * the resource name of the first one missing, and otherwise casts the root and passes everything
 * to the private constructor. An instance only keeps references, so it is tied to the view tree it
 * was bound from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.ui.activity.main.share.BodyCompositionProgress;

public final class MainShareBodyGradeViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this field under the id _body_composition_muscle; unlike the other fields, it is
   * declared in the layout but not named main_body_*.
   */
  @NonNull
  public final BodyCompositionProgress BodyCompositionMuscle;

  @NonNull
  public final BodyCompositionProgress bodyParamFat;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout layoutBodyScore;

  @NonNull
  public final ConstraintLayout layoutWeightScoreInfo;

  /**
   * Each BodyCompositionProgress field has its own id, and each is checked separately in bind. If
   * any one of the ten is missing, binding fails even when all the others are present.
   */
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
   * Private, so instances come only from bind, after each of the sixteen lookups has returned
   * non-null.
   */
  private MainShareBodyGradeViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodyCompositionProgress BodyCompositionMuscle,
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
    this.BodyCompositionMuscle = BodyCompositionMuscle;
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
    return rootView;
  }

  @NonNull
  public static MainShareBodyGradeViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareBodyGradeViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for the parent's
    // type, but still returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.main_share_body_grade_view_new, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareBodyGradeViewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups follow field order, so the first missing id in that order is reported. For example,
    // if main_body_bmr and tv_score are both absent, the loop stops at the sixth lookup with id
    // equal to R.id.main_body_bmr, and tv_score is never checked.
    missingId: {
      id = R.id._body_composition_muscle;
      // findViewById is generic and casts at the assignment, so a view with this id but of another
      // class throws ClassCastException here, not NullPointerException.
      BodyCompositionProgress BodyCompositionMuscle = rootView.findViewById(id);
      if (BodyCompositionMuscle == null) {
        break missingId;
      }

      id = R.id.body_param_fat;
      BodyCompositionProgress bodyParamFat = rootView.findViewById(id);
      if (bodyParamFat == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.layout_body_score;
      LinearLayout layoutBodyScore = rootView.findViewById(id);
      if (layoutBodyScore == null) {
        break missingId;
      }

      id = R.id.layout_weight_score_info;
      ConstraintLayout layoutWeightScoreInfo = rootView.findViewById(id);
      if (layoutWeightScoreInfo == null) {
        break missingId;
      }

      id = R.id.main_body_bmi;
      BodyCompositionProgress mainBodyBmi = rootView.findViewById(id);
      if (mainBodyBmi == null) {
        break missingId;
      }

      id = R.id.main_body_bmr;
      BodyCompositionProgress mainBodyBmr = rootView.findViewById(id);
      if (mainBodyBmr == null) {
        break missingId;
      }

      id = R.id.main_body_bone;
      BodyCompositionProgress mainBodyBone = rootView.findViewById(id);
      if (mainBodyBone == null) {
        break missingId;
      }

      id = R.id.main_body_fatindex;
      BodyCompositionProgress mainBodyFatindex = rootView.findViewById(id);
      if (mainBodyFatindex == null) {
        break missingId;
      }

      id = R.id.main_body_fatlevel;
      BodyCompositionProgress mainBodyFatlevel = rootView.findViewById(id);
      if (mainBodyFatlevel == null) {
        break missingId;
      }

      id = R.id.main_body_fatmass;
      BodyCompositionProgress mainBodyFatmass = rootView.findViewById(id);
      if (mainBodyFatmass == null) {
        break missingId;
      }

      id = R.id.main_body_protein;
      BodyCompositionProgress mainBodyProtein = rootView.findViewById(id);
      if (mainBodyProtein == null) {
        break missingId;
      }

      id = R.id.main_body_visceralfat;
      BodyCompositionProgress mainBodyVisceralfat = rootView.findViewById(id);
      if (mainBodyVisceralfat == null) {
        break missingId;
      }

      id = R.id.main_body_water;
      BodyCompositionProgress mainBodyWater = rootView.findViewById(id);
      if (mainBodyWater == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      // This is the last lookup; reaching the return below means all sixteen ids resolved to
      // views.
      YMShareHeaderView ymShareHeader = rootView.findViewById(id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child has been found.
      return new MainShareBodyGradeViewNewBinding((ConstraintLayout) rootView,
          BodyCompositionMuscle, bodyParamFat, clTop, layoutBodyScore, layoutWeightScoreInfo,
          mainBodyBmi, mainBodyBmr, mainBodyBone, mainBodyFatindex, mainBodyFatlevel,
          mainBodyFatmass, mainBodyProtein, mainBodyVisceralfat, mainBodyWater, tvScore,
          ymShareHeader);
    }
    // getResourceName gives a name of the form package:id/main_body_bmr, so the message names the
    // layout id instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate or bind get it without any throws
    // clause and must make sure the layout contains every id above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
