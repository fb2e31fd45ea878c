/*
 * Gives typed, non-null access to the 34 child views of the food detail layout, under a
 * ConstraintLayout root. The two inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind is the only place an instance is built. It looks up each
 * id in a fixed order, stops at the first one that is absent, and throws a NullPointerException
 * naming that resource. Otherwise it passes every view, in the same order, to the private
 * constructor, which only stores them. After that the fields never change, so a caller can read
 * any of them without null checks.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.view.FoodNutritionView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityFoodDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. Every other field was found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get View methods such as visibility and background without a
   * cast. The same holds for carbohydrateTag, faqExplainView, fatTag, proteinTag and line.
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

  @NonNull
  public final FrameLayout flUploaduser;

  /**
   * A Space draws nothing. Callers can only change its size or visibility, which shifts whatever
   * the layout positions against it.
   */
  @NonNull
  public final Space foodDetailFooter;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final View line;

  /**
   * A project view type from the health view package, bound the same way as the platform views; if
   * it is missing, the whole bind fails.
   */
  @NonNull
  public final FoodNutritionView nutritionPercentView;

  @NonNull
  public final View proteinTag;

  /**
   * The binding sets no adapter or layout manager on this list. The caller must supply both before
   * it can show items.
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
  public final TextView tvToBuy;

  @NonNull
  public final ImageDraweeView uploadUserImg;

  /**
   * A nested ConstraintLayout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout uploadUserLayout;

  @NonNull
  public final TextView uploadUserName;

  /**
   * Takes the views in the same order bind finds them and only assigns them. Because it is
   * private, every value has already passed bind's null check.
   */
  private ActivityFoodDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView btnUpload, @NonNull View carbohydrateTag, @NonNull View faqExplainView,
      @NonNull ImageView faqLight, @NonNull View fatTag, @NonNull FrameLayout flToBuy,
      @NonNull FrameLayout flUploaduser, @NonNull Space foodDetailFooter,
      @NonNull ImageDraweeView ivIcon, @NonNull ImageView lightView, @NonNull View line,
      @NonNull FoodNutritionView nutritionPercentView, @NonNull View proteinTag,
      @NonNull RecyclerView rvFoodNutrition, @NonNull CustomTitleView title,
      @NonNull TextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvCarbohydrateContent, @NonNull TextView tvCarbohydratePercent,
      @NonNull TextView tvCorrectionFood, @NonNull TextView tvFatContent,
      @NonNull TextView tvFatPercent, @NonNull TextView tvFoodName, @NonNull TextView tvFoodTag,
      @NonNull TextView tvFoodUnit, @NonNull TextView tvProteinContent,
      @NonNull TextView tvProteinPercent, @NonNull TextView tvReviewing,
      @NonNull TextView tvSwitchUnit, @NonNull TextView tvToBuy,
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
    this.flUploaduser = flUploaduser;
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
    this.tvToBuy = tvToBuy;
    this.uploadUserImg = uploadUserImg;
    this.uploadUserLayout = uploadUserLayout;
    this.uploadUserName = uploadUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the view passed to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the caller must place the returned root into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build layout params for the root.
    // Attaching is left to addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id that failed, is still readable
    // after a break.
    int id;
    missingId: {
      id = R.HealthIdRes.bg;
      // findChildViewById searches only rootView's children, never rootView itself, and returns
      // null when nothing matches. If a view is found but has a different class, the assignment
      // throws ClassCastException rather than taking the missing-id path.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.HealthIdRes.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.HealthIdRes.carbohydrate_tag;
      View carbohydrateTag = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateTag == null) {
        break missingId;
      }

      id = R.HealthIdRes.faq_explain_view;
      View faqExplainView = ViewBindings.findChildViewById(rootView, id);
      if (faqExplainView == null) {
        break missingId;
      }

      id = R.HealthIdRes.faq_light;
      ImageView faqLight = ViewBindings.findChildViewById(rootView, id);
      if (faqLight == null) {
        break missingId;
      }

      id = R.HealthIdRes.fat_tag;
      View fatTag = ViewBindings.findChildViewById(rootView, id);
      if (fatTag == null) {
        break missingId;
      }

      id = R.HealthIdRes.fl_to_buy;
      FrameLayout flToBuy = ViewBindings.findChildViewById(rootView, id);
      if (flToBuy == null) {
        break missingId;
      }

      id = R.HealthIdRes.fl_uploaduser;
      FrameLayout flUploaduser = ViewBindings.findChildViewById(rootView, id);
      if (flUploaduser == null) {
        break missingId;
      }

      id = R.HealthIdRes.food_detail_footer;
      Space foodDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailFooter == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_icon;
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.HealthIdRes.light_view;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.HealthIdRes.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.HealthIdRes.nutrition_percent_view;
      FoodNutritionView nutritionPercentView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPercentView == null) {
        break missingId;
      }

      id = R.HealthIdRes.protein_tag;
      View proteinTag = ViewBindings.findChildViewById(rootView, id);
      if (proteinTag == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_food_nutrition;
      RecyclerView rvFoodNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodNutrition == null) {
        break missingId;
      }

      // The title bar is looked up like any other view. If it is absent, the exception names
      // R.HealthIdRes.title, and none of the text views after it are checked.
      id = R.HealthIdRes.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_calorie_unit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_carbohydrate_content;
      TextView tvCarbohydrateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_carbohydrate_percent;
      TextView tvCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratePercent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_correction_food;
      TextView tvCorrectionFood = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionFood == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_fat_content;
      TextView tvFatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_tag;
      TextView tvFoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTag == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_unit;
      TextView tvFoodUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_protein_content;
      TextView tvProteinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_protein_percent;
      TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      // This id is written in camel case while most ids here use underscores. The exception
      // message shows the resource name exactly as it is declared.
      id = R.HealthIdRes.tvReviewing;
      TextView tvReviewing = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewing == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_switch_unit;
      TextView tvSwitchUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_to_buy;
      TextView tvToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvToBuy == null) {
        break missingId;
      }

      id = R.HealthIdRes.uploadUserImg;
      ImageDraweeView uploadUserImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadUserImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.uploadUserLayout;
      ConstraintLayout uploadUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadUserLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.uploadUserName;
      TextView uploadUserName = ViewBindings.findChildViewById(rootView, id);
      if (uploadUserName == null) {
        break missingId;
      }

      // Reached only after all 34 lookups returned non-null. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFoodDetailBinding((ConstraintLayout) rootView, bg, btnUpload,
          carbohydrateTag, faqExplainView, faqLight, fatTag, flToBuy, flUploaduser,
          foodDetailFooter, ivIcon, lightView, line, nutritionPercentView, proteinTag,
          rvFoodNutrition, title, tvCalorie, tvCalorieUnit, tvCarbohydrateContent,
          tvCarbohydratePercent, tvCorrectionFood, tvFatContent, tvFatPercent, tvFoodName,
          tvFoodTag, tvFoodUnit, tvProteinContent, tvProteinPercent, tvReviewing, tvSwitchUnit,
          tvToBuy, uploadUserImg, uploadUserLayout, uploadUserName);
    }
    // Example: if tv_fat_content is absent, the first 21 lookups succeed. id is then set to
    // R.HealthIdRes.tv_fat_content and the null check breaks out, so the message names that
    // resource and the remaining 12 views are never looked up. getResourceName throws if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
