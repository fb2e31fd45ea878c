/*
 * Binds the item_share_punch_card_info_header layout, a ConstraintLayout root holding three
 * TextViews and three NutrientTextViews labeled carb, fat and protein. inflate creates the tree
 * without attaching, adds it to the parent only when asked, and hands the root to bind. bind looks
 * up the six children in a fixed order and throws, naming the first absent one. Otherwise it
 * passes all six to the private constructor.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.NutrientTextView;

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

  /**
   * Only bind calls this. The three NutrientTextViews share one type, as do the three TextViews,
   * so a swapped argument would compile and wire the wrong view.
   */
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

  @NonNull
  public static ItemSharePunchCardInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePunchCardInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root. Attaching is done by hand below and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_punch_card_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePunchCardInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order: day_diet_intake_title, nutrient_carb, nutrient_fat, nutrient_protein,
    // tv_day_real_calorie, tv_day_recommend_calorie. For example, if nutrient_fat and
    // tv_day_real_calorie are both absent, the block exits at the third check and the message
    // names nutrient_fat.
    missingId: {
      id = R.id.day_diet_intake_title;
      TextView dayDietIntakeTitle = (TextView) rootView.findViewById(id);
      if (dayDietIntakeTitle == null) {
        break missingId;
      }

      id = R.id.nutrient_carb;
      // Throws ClassCastException if the view with this ID is not a NutrientTextView.
      NutrientTextView nutrientCarb = (NutrientTextView) rootView.findViewById(id);
      if (nutrientCarb == null) {
        break missingId;
      }

      id = R.id.nutrient_fat;
      NutrientTextView nutrientFat = (NutrientTextView) rootView.findViewById(id);
      if (nutrientFat == null) {
        break missingId;
      }

      id = R.id.nutrient_protein;
      NutrientTextView nutrientProtein = (NutrientTextView) rootView.findViewById(id);
      if (nutrientProtein == null) {
        break missingId;
      }

      id = R.id.tv_day_real_calorie;
      TextView tvDayRealCalorie = (TextView) rootView.findViewById(id);
      if (tvDayRealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_day_recommend_calorie;
      TextView tvDayRecommendCalorie = (TextView) rootView.findViewById(id);
      if (tvDayRecommendCalorie == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. A different root type fails here, after all six
      // lookups have passed.
      return new ItemSharePunchCardInfoHeaderBinding((ConstraintLayout) rootView,
          dayDietIntakeTitle, nutrientCarb, nutrientFat, nutrientProtein, tvDayRealCalorie,
          tvDayRecommendCalorie);
    }
    // Reached only through a break, with id holding the missing view's ID. The view's full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
