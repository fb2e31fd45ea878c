/*
 * Binds the food detail layout to one object whose public fields reference each of its
 * thirty-three required child views, plus the ConstraintLayout root. Both inflate overloads build
 * R.layout.activity_food_detail, optionally attach it to a parent, and hand the root to bind; bind
 * can also be used alone on a tree inflated elsewhere. bind walks the ids in one fixed order,
 * stops at the first one findViewById cannot resolve and throws a NullPointerException naming it,
 * so a returned instance never holds a null field. Fields are final, so views swapped into the
 * tree later are not reflected.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.health.view.FoodNutritionView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityFoodDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like carbohydrateTag, faqExplainView, fatTag, lightView, line and
   * proteinTag, so only View members are reachable without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final View carbohydrateTag;

  @NonNull
  public final View faqExplainView;

  @NonNull
  public final ImageView faqLight;

  @NonNull
  public final View fatTag;

  @NonNull
  public final FrameLayout flToBuy;

  /**
   * A Space only reserves room in the layout and draws nothing, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Space foodDetailFooter;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final View lightView;

  @NonNull
  public final View line;

  @NonNull
  public final FoodNutritionView nutritionPercentView;

  @NonNull
  public final View proteinTag;

  /**
   * No adapter is set here; the binding only locates the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvFoodNutrition;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvCarbohydrateContent;

  @NonNull
  public final TextView tvCarbohydratePercent;

  @NonNull
  public final TextView tvCorrectionFood;

  @NonNull
  public final TextView tvFatContent;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodTag;

  @NonNull
  public final TextView tvFoodUnit;

  @NonNull
  public final TextView tvProteinContent;

  @NonNull
  public final TextView tvProteinPercent;

  @NonNull
  public final TextView tvReviewing;

  @NonNull
  public final TextView tvSwitchUnit;

  @NonNull
  public final FollowButton uploadUserFollowBtn;

  @NonNull
  public final ImageDraweeView uploadUserImg;

  @NonNull
  public final ConstraintLayout uploadUserLayout;

  @NonNull
  public final TextView uploadUserName;

  /**
   * Only bind calls this, after confirming each reference is non-null; several TextView and View
   * parameters sit next to each other, so reordered arguments would still compile but bind the
   * wrong views.
   */
  private ActivityFoodDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView btnUpload, @NonNull View carbohydrateTag, @NonNull View faqExplainView,
      @NonNull ImageView faqLight, @NonNull View fatTag, @NonNull FrameLayout flToBuy,
      @NonNull Space foodDetailFooter, @NonNull ImageDraweeView ivIcon, @NonNull View lightView,
      @NonNull View line, @NonNull FoodNutritionView nutritionPercentView,
      @NonNull View proteinTag, @NonNull RecyclerView rvFoodNutrition,
      @NonNull CustomTitleView title, @NonNull TextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvCarbohydrateContent, @NonNull TextView tvCarbohydratePercent,
      @NonNull TextView tvCorrectionFood, @NonNull TextView tvFatContent,
      @NonNull TextView tvFatPercent, @NonNull TextView tvFoodName, @NonNull TextView tvFoodTag,
      @NonNull TextView tvFoodUnit, @NonNull TextView tvProteinContent,
      @NonNull TextView tvProteinPercent, @NonNull TextView tvReviewing,
      @NonNull TextView tvSwitchUnit, @NonNull FollowButton uploadUserFollowBtn,
      @NonNull ImageDraweeView uploadUserImg, @NonNull ConstraintLayout uploadUserLayout,
      @NonNull TextView uploadUserName) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnUpload = btnUpload;
    this.carbohydrateTag = carbohydrateTag;
    this.faqExplainView = faqExplainView;
    this.faqLight = faqLight;
    this.fatTag = fatTag;
    this.flToBuy = flToBuy;
    this.foodDetailFooter = foodDetailFooter;
    this.ivIcon = ivIcon;
    this.lightView = lightView;
    this.line = line;
    this.nutritionPercentView = nutritionPercentView;
    this.proteinTag = proteinTag;
    this.rvFoodNutrition = rvFoodNutrition;
    this.title = title;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCarbohydrateContent = tvCarbohydrateContent;
    this.tvCarbohydratePercent = tvCarbohydratePercent;
    this.tvCorrectionFood = tvCorrectionFood;
    this.tvFatContent = tvFatContent;
    this.tvFatPercent = tvFatPercent;
    this.tvFoodName = tvFoodName;
    this.tvFoodTag = tvFoodTag;
    this.tvFoodUnit = tvFoodUnit;
    this.tvProteinContent = tvProteinContent;
    this.tvProteinPercent = tvProteinPercent;
    this.tvReviewing = tvReviewing;
    this.tvSwitchUnit = tvSwitchUnit;
    this.uploadUserFollowBtn = uploadUserFollowBtn;
    this.uploadUserImg = uploadUserImg;
    this.uploadUserLayout = uploadUserLayout;
    this.uploadUserName = uploadUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned view is the layout root itself
    // and bind can search it; the parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_food_detail, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, addView would throw
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants; id is overwritten before every lookup
      // so that, on break, it still holds the id that failed, e.g. a layout lacking fat_tag leaves
      // id equal to R.id.fat_tag after the sixth check.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // Ids are used as written in the layout, so btnUpload, tvReviewing and the uploadUser ids
      // stay in camel case, while snake_case ids like tv_calorie map to camel-case fields.
      id = R.id.btnUpload;
      TextView btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.carbohydrate_tag;
      View carbohydrateTag = rootView.findViewById(id);
      if (carbohydrateTag == null) {
        break missingId;
      }

      id = R.id.faq_explain_view;
      View faqExplainView = rootView.findViewById(id);
      if (faqExplainView == null) {
        break missingId;
      }

      id = R.id.faq_light;
      // Assigning to a concrete type like ImageView adds an implicit cast, so an id bound to a
      // view of the wrong class fails with a ClassCastException here instead of reaching the null
      // check.
      ImageView faqLight = rootView.findViewById(id);
      if (faqLight == null) {
        break missingId;
      }

      id = R.id.fat_tag;
      View fatTag = rootView.findViewById(id);
      if (fatTag == null) {
        break missingId;
      }

      id = R.id.fl_to_buy;
      FrameLayout flToBuy = rootView.findViewById(id);
      if (flToBuy == null) {
        break missingId;
      }

      id = R.id.food_detail_footer;
      Space foodDetailFooter = rootView.findViewById(id);
      if (foodDetailFooter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.light_view;
      View lightView = rootView.findViewById(id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nutrition_percent_view;
      FoodNutritionView nutritionPercentView = rootView.findViewById(id);
      if (nutritionPercentView == null) {
        break missingId;
      }

      id = R.id.protein_tag;
      View proteinTag = rootView.findViewById(id);
      if (proteinTag == null) {
        break missingId;
      }

      id = R.id.rv_food_nutrition;
      RecyclerView rvFoodNutrition = rootView.findViewById(id);
      if (rvFoodNutrition == null) {
        break missingId;
      }

      // R.id.title is the same constant the firmware update binding looks up; findViewById only
      // searches this root's tree, so the CustomTitleView found is the one inside this layout.
      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = rootView.findViewById(id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_content;
      TextView tvCarbohydrateContent = rootView.findViewById(id);
      if (tvCarbohydrateContent == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_percent;
      TextView tvCarbohydratePercent = rootView.findViewById(id);
      if (tvCarbohydratePercent == null) {
        break missingId;
      }

      id = R.id.tv_correction_food;
      TextView tvCorrectionFood = rootView.findViewById(id);
      if (tvCorrectionFood == null) {
        break missingId;
      }

      id = R.id.tv_fat_content;
      TextView tvFatContent = rootView.findViewById(id);
      if (tvFatContent == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = rootView.findViewById(id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_tag;
      TextView tvFoodTag = rootView.findViewById(id);
      if (tvFoodTag == null) {
        break missingId;
      }

      id = R.id.tv_food_unit;
      TextView tvFoodUnit = rootView.findViewById(id);
      if (tvFoodUnit == null) {
        break missingId;
      }

      id = R.id.tv_protein_content;
      TextView tvProteinContent = rootView.findViewById(id);
      if (tvProteinContent == null) {
        break missingId;
      }

      id = R.id.tv_protein_percent;
      TextView tvProteinPercent = rootView.findViewById(id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      id = R.id.tvReviewing;
      TextView tvReviewing = rootView.findViewById(id);
      if (tvReviewing == null) {
        break missingId;
      }

      id = R.id.tv_switch_unit;
      TextView tvSwitchUnit = rootView.findViewById(id);
      if (tvSwitchUnit == null) {
        break missingId;
      }

      id = R.id.uploadUserFollowBtn;
      FollowButton uploadUserFollowBtn = rootView.findViewById(id);
      if (uploadUserFollowBtn == null) {
        break missingId;
      }

      id = R.id.uploadUserImg;
      ImageDraweeView uploadUserImg = rootView.findViewById(id);
      if (uploadUserImg == null) {
        break missingId;
      }

      id = R.id.uploadUserLayout;
      ConstraintLayout uploadUserLayout = rootView.findViewById(id);
      if (uploadUserLayout == null) {
        break missingId;
      }

      id = R.id.uploadUserName;
      TextView uploadUserName = rootView.findViewById(id);
      if (uploadUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; each is the non-null view
      // found above.
      return new ActivityFoodDetailBinding((ConstraintLayout) rootView, bg, btnUpload,
          carbohydrateTag, faqExplainView, faqLight, fatTag, flToBuy, foodDetailFooter, ivIcon,
          lightView, line, nutritionPercentView, proteinTag, rvFoodNutrition, title, tvCalorie,
          tvCalorieUnit, tvCarbohydrateContent, tvCarbohydratePercent, tvCorrectionFood,
          tvFatContent, tvFatPercent, tvFoodName, tvFoodTag, tvFoodUnit, tvProteinContent,
          tvProteinPercent, tvReviewing, tvSwitchUnit, uploadUserFollowBtn, uploadUserImg,
          uploadUserLayout, uploadUserName);
    }
    // getResourceName turns the int id into a readable name such as package:id/tv_food_name, so
    // the message identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
