/*
 * Gives typed access to a diet-record layout whose ConstraintLayout root holds a calorie progress
 * view, an image, a nested title section, a tips container and seven text views. inflate builds
 * the tree from the layout resource and passes it to bind. bind looks up each child by id in a
 * fixed order, wraps the included title in its own binding, and constructs the instance only after
 * every lookup succeeds. All fields are final and set once in the private constructor, so a
 * binding either holds every view or is never created.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.main.recipe.RecipeCaloryProgressView;

public final class FragmentTrainDashboardRecordDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecipeCaloryProgressView calorieProgress;

  @NonNull
  public final ImageView ivRecordTip;

  /**
   * Holds a binding for the included title section rather than a bare view, so the title's inner
   * views are reached through this nested object.
   */
  @NonNull
  public final ItemCommonMainTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llCalorieTips;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTips;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvRecommendCalorie;

  @NonNull
  public final TextView tvRecommendCalorieTitle;

  @NonNull
  public final TextView tvRecommendCalorieUnit;

  @NonNull
  public final TextView tvRecordTip;

  private FragmentTrainDashboardRecordDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecipeCaloryProgressView calorieProgress, @NonNull ImageView ivRecordTip,
      @NonNull ItemCommonMainTitleBinding layoutTitle, @NonNull LinearLayout llCalorieTips,
      @NonNull TextView tvCalorie, @NonNull TextView tvCalorieTips, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvRecommendCalorie, @NonNull TextView tvRecommendCalorieTitle,
      @NonNull TextView tvRecommendCalorieUnit, @NonNull TextView tvRecordTip) {
    this.rootView = rootView;
    this.calorieProgress = calorieProgress;
    this.ivRecordTip = ivRecordTip;
    this.layoutTitle = layoutTitle;
    this.llCalorieTips = llCalorieTips;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTips = tvCalorieTips;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvRecommendCalorie = tvRecommendCalorie;
    this.tvRecommendCalorieTitle = tvRecommendCalorieTitle;
    this.tvRecommendCalorieUnit = tvRecommendCalorieUnit;
    this.tvRecordTip = tvRecordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardRecordDietBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardRecordDietBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens in the step
    // below, so the root is added once.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_record_diet, parent, false);
    // attachToParent true with a null parent throws NullPointerException on the next line, so
    // callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardRecordDietBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if calorie_progress is
      // found but iv_record_tip is absent, id still holds R.id.iv_record_tip at the break, so that
      // name is reported even if later views are missing too.
      id = R.id.calorie_progress;
      // The view's type is inferred from this variable, so a view with this id that is not a
      // RecipeCaloryProgressView fails with ClassCastException instead of yielding null.
      RecipeCaloryProgressView calorieProgress = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgress == null) {
        break missingId;
      }

      id = R.id.iv_record_tip;
      ImageView ivRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // This is fetched as a plain View because the nested binding, not this class, handles the
      // title layout's inner views.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is wrapped as soon as it is found, so any exception from the nested bind leaves
      // this method before the remaining ids are checked.
      ItemCommonMainTitleBinding binding_layoutTitle = ItemCommonMainTitleBinding.bind(layoutTitle);

      id = R.id.ll_calorie_tips;
      LinearLayout llCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (llCalorieTips == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_tips;
      TextView tvCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTips == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie;
      TextView tvRecommendCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorie == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie_title;
      TextView tvRecommendCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie_unit;
      TextView tvRecommendCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new FragmentTrainDashboardRecordDietBinding((ConstraintLayout) rootView,
          calorieProgress, ivRecordTip, binding_layoutTitle, llCalorieTips, tvCalorie,
          tvCalorieTips, tvCalorieUnit, tvRecommendCalorie, tvRecommendCalorieTitle,
          tvRecommendCalorieUnit, tvRecordTip);
    }
    // This is reached only through a break, when id holds the first required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
