/*
 * Holds typed references to the fourteen child views of the custom diet entry layout and to its
 * ConstraintLayout root. Those views are seven EditText fields, two images with a title, a calorie
 * label and a unit row. inflate always inflates with attachToRoot false, attaches the root by hand
 * when asked and passes it to bind. bind looks up each view in a fixed order and builds the
 * binding only if all of them exist; otherwise it throws with the resource name of the first one
 * that is missing.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityDietAddCustomBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edDietCalorie;

  @NonNull
  public final EditText edDietCarbohy;

  @NonNull
  public final EditText edDietFat;

  @NonNull
  public final EditText edDietName;

  @NonNull
  public final EditText edDietNum;

  @NonNull
  public final EditText edDietProtein;

  @NonNull
  public final EditText edDietUnit;

  @NonNull
  public final ImageView ivDelectImg;

  @NonNull
  public final ImageDraweeView ivDietImg;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvSelectKcal2;

  @NonNull
  public final ImageView unitImg;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityDietAddCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edDietCalorie, @NonNull EditText edDietCarbohy, @NonNull EditText edDietFat,
      @NonNull EditText edDietName, @NonNull EditText edDietNum, @NonNull EditText edDietProtein,
      @NonNull EditText edDietUnit, @NonNull ImageView ivDelectImg,
      @NonNull ImageDraweeView ivDietImg, @NonNull CustomTitleView titleView,
      @NonNull TextView tvSelectKcal2, @NonNull ImageView unitImg, @NonNull LinearLayout unitLayout,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.edDietCalorie = edDietCalorie;
    this.edDietCarbohy = edDietCarbohy;
    this.edDietFat = edDietFat;
    this.edDietName = edDietName;
    this.edDietNum = edDietNum;
    this.edDietProtein = edDietProtein;
    this.edDietUnit = edDietUnit;
    this.ivDelectImg = ivDelectImg;
    this.ivDietImg = ivDietImg;
    this.titleView = titleView;
    this.tvSelectKcal2 = tvSelectKcal2;
    this.unitImg = unitImg;
    this.unitLayout = unitLayout;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDietAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params declared in the file and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietAddCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching, if requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_diet_add_custom, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDietAddCustomBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure path can report which view was missing.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.HealthIdRes.ed_diet_calorie;
      // Searches the views under rootView; null means the layout has no view with that id.
      EditText edDietCalorie = ViewBindings.findChildViewById(rootView, id);
      if (edDietCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_diet_carbohy;
      EditText edDietCarbohy = ViewBindings.findChildViewById(rootView, id);
      if (edDietCarbohy == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_diet_fat;
      EditText edDietFat = ViewBindings.findChildViewById(rootView, id);
      if (edDietFat == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_diet_name;
      EditText edDietName = ViewBindings.findChildViewById(rootView, id);
      if (edDietName == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_diet_num;
      EditText edDietNum = ViewBindings.findChildViewById(rootView, id);
      if (edDietNum == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_diet_protein;
      EditText edDietProtein = ViewBindings.findChildViewById(rootView, id);
      if (edDietProtein == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_diet_unit;
      EditText edDietUnit = ViewBindings.findChildViewById(rootView, id);
      if (edDietUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_delect_img;
      ImageView ivDelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelectImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_diet_img;
      ImageDraweeView ivDietImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDietImg == null) {
        break missingId;
      }

      // title_view is also used by the diet-add layout; the lookup is scoped to this rootView, so
      // the two layouts do not clash.
      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_select_kcal_2;
      TextView tvSelectKcal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectKcal2 == null) {
        break missingId;
      }

      id = R.HealthIdRes.unitImg;
      ImageView unitImg = ViewBindings.findChildViewById(rootView, id);
      if (unitImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.unitLayout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if a root of another type
      // is passed to bind.
      return new ActivityDietAddCustomBinding((ConstraintLayout) rootView, edDietCalorie,
          edDietCarbohy, edDietFat, edDietName, edDietNum, edDietProtein, edDietUnit, ivDelectImg,
          ivDietImg, titleView, tvSelectKcal2, unitImg, unitLayout, unitTv);
    }
    // Example: if only unitTv is absent, the thirteen earlier lookups succeed, id ends as
    // R.HealthIdRes.unitTv, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception is thrown to the caller of bind or inflate, and no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
