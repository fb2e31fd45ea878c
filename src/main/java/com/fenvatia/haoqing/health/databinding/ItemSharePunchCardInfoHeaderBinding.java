/*
 * Binds the daily intake header layout: a ConstraintLayout root holding a title TextView, three
 * NutrientTextView widgets for carb, fat and protein, and two TextViews for the real and
 * recommended day calories. inflate creates the view tree from item_share_punch_card_info_header
 * and hands it to bind, and bind can also wrap a view inflated elsewhere. bind looks up all six
 * children in a fixed order and only then builds the binding, so each public field is non-null
 * once an instance exists.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.NutrientTextView;

public final class ItemSharePunchCardInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayDietIntakeTitle;

  @NonNull
  public final NutrientTextView nutrientCarb;

  @NonNull
  public final NutrientTextView nutrientFat;

  @NonNull
  public final NutrientTextView nutrientProtein;

  @NonNull
  public final TextView tvDayRealCalorie;

  @NonNull
  public final TextView tvDayRecommendCalorie;

  private ItemSharePunchCardInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayDietIntakeTitle, @NonNull NutrientTextView nutrientCarb,
      @NonNull NutrientTextView nutrientFat, @NonNull NutrientTextView nutrientProtein,
      @NonNull TextView tvDayRealCalorie, @NonNull TextView tvDayRecommendCalorie) {
    this.rootView = rootView;
    this.dayDietIntakeTitle = dayDietIntakeTitle;
    this.nutrientCarb = nutrientCarb;
    this.nutrientFat = nutrientFat;
    this.nutrientProtein = nutrientProtein;
    this.tvDayRealCalorie = tvDayRealCalorie;
    this.tvDayRecommendCalorie = tvDayRecommendCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching; the root is returned detached.
   */
  @NonNull
  public static ItemSharePunchCardInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePunchCardInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because the addView below does the
    // attaching; with that flag set, parent must be non-null.
    View root = inflater.inflate(R.layout.item_share_punch_card_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePunchCardInfoHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it on the missing view so the message after the
    // block can name it.
    int id;
    missingId: {
      id = R.id.day_diet_intake_title;
      TextView dayDietIntakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayDietIntakeTitle == null) {
        break missingId;
      }

      id = R.id.nutrient_carb;
      // The lookup is typed by the assignment target, so a view with this id that is not a
      // NutrientTextView fails with ClassCastException rather than the missing-view error.
      NutrientTextView nutrientCarb = ViewBindings.findChildViewById(rootView, id);
      if (nutrientCarb == null) {
        break missingId;
      }

      id = R.id.nutrient_fat;
      NutrientTextView nutrientFat = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFat == null) {
        break missingId;
      }

      id = R.id.nutrient_protein;
      NutrientTextView nutrientProtein = ViewBindings.findChildViewById(rootView, id);
      if (nutrientProtein == null) {
        break missingId;
      }

      id = R.id.tv_day_real_calorie;
      TextView tvDayRealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_day_recommend_calorie;
      TextView tvDayRecommendCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRecommendCalorie == null) {
        break missingId;
      }

      return new ItemSharePunchCardInfoHeaderBinding((ConstraintLayout) rootView,
          dayDietIntakeTitle, nutrientCarb, nutrientFat, nutrientProtein, tvDayRealCalorie,
          tvDayRecommendCalorie);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an exception is thrown instead of returning null, since callers are promised a @NonNull
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
