/*
 * Binds the item_health_punch_diet layout: its ConstraintLayout root and eleven children, among
 * them a Group, a RecyclerView, a Space and plain Views. inflate creates the view tree and hands
 * its root to bind. bind finds each id in field order and builds the binding only once all eleven
 * are present. The first absent id ends bind with a NullPointerException that names it, so every
 * public field of a built binding is set.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHealthPunchDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerImg;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references
   * together; here it is only located, not configured.
   */
  @NonNull
  public final Group groupAiRecognitionFoodImg;

  @NonNull
  public final ImageView ivMealDetail;

  @NonNull
  public final LinearLayout llDietContent;

  /**
   * Found but not set up here: the adapter and layout manager are left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvAiRecognitionFoodImg;

  @NonNull
  public final Space spaceDietType;

  @NonNull
  public final TextView tvAddPackage;

  @NonNull
  public final TextView tvDietType;

  @NonNull
  public final TextView tvRealCalorie;

  @NonNull
  public final TextView tvRecommendCalorie;

  @NonNull
  public final View viewMealDetail;

  /**
   * Private and called only from bind, with the arguments in the same order as the fields.
   */
  private ItemHealthPunchDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerImg, @NonNull Group groupAiRecognitionFoodImg,
      @NonNull ImageView ivMealDetail, @NonNull LinearLayout llDietContent,
      @NonNull RecyclerView rvAiRecognitionFoodImg, @NonNull Space spaceDietType,
      @NonNull TextView tvAddPackage, @NonNull TextView tvDietType, @NonNull TextView tvRealCalorie,
      @NonNull TextView tvRecommendCalorie, @NonNull View viewMealDetail) {
    this.rootView = rootView;
    this.dividerImg = dividerImg;
    this.groupAiRecognitionFoodImg = groupAiRecognitionFoodImg;
    this.ivMealDetail = ivMealDetail;
    this.llDietContent = llDietContent;
    this.rvAiRecognitionFoodImg = rvAiRecognitionFoodImg;
    this.spaceDietType = spaceDietType;
    this.tvAddPackage = tvAddPackage;
    this.tvDietType = tvDietType;
    this.tvRealCalorie = tvRealCalorie;
    this.tvRecommendCalorie = tvRecommendCalorie;
    this.viewMealDetail = viewMealDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as this item's root rather
    // than the parent, which the ConstraintLayout cast in bind depends on. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_health_punch_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPunchDietBinding bind(@NonNull View rootView) {
    // Records the id under test so the message after the block can name the one that is missing.
    int id;
    missingId: {
      id = R.id.divider_img;
      View dividerImg = ViewBindings.findChildViewById(rootView, id);
      if (dividerImg == null) {
        break missingId;
      }

      // The Group is looked up by id like any view, so a layout lacking
      // group_ai_recognition_food_img fails here just as a missing view would.
      id = R.id.group_ai_recognition_food_img;
      Group groupAiRecognitionFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (groupAiRecognitionFoodImg == null) {
        break missingId;
      }

      id = R.id.iv_meal_detail;
      ImageView ivMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMealDetail == null) {
        break missingId;
      }

      id = R.id.ll_diet_content;
      LinearLayout llDietContent = ViewBindings.findChildViewById(rootView, id);
      if (llDietContent == null) {
        break missingId;
      }

      id = R.id.rv_ai_recognition_food_img;
      RecyclerView rvAiRecognitionFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (rvAiRecognitionFoodImg == null) {
        break missingId;
      }

      id = R.id.space_diet_type;
      Space spaceDietType = ViewBindings.findChildViewById(rootView, id);
      if (spaceDietType == null) {
        break missingId;
      }

      id = R.id.tv_add_package;
      TextView tvAddPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPackage == null) {
        break missingId;
      }

      id = R.id.tv_diet_type;
      TextView tvDietType = ViewBindings.findChildViewById(rootView, id);
      if (tvDietType == null) {
        break missingId;
      }

      id = R.id.tv_real_calorie;
      TextView tvRealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie;
      TextView tvRecommendCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorie == null) {
        break missingId;
      }

      id = R.id.view_meal_detail;
      View viewMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewMealDetail == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The ConstraintLayout cast throws
      // ClassCastException if the root is another type.
      return new ItemHealthPunchDietBinding((ConstraintLayout) rootView, dividerImg,
          groupAiRecognitionFoodImg, ivMealDetail, llDietContent, rvAiRecognitionFoodImg,
          spaceDietType, tvAddPackage, tvDietType, tvRealCalorie, tvRecommendCalorie,
          viewMealDetail);
    }
    // For example, with divider_img present but group_ai_recognition_food_img absent, id still
    // holds R.id.group_ai_recognition_food_img, and getResourceName turns it into the full
    // package:type/entry string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
