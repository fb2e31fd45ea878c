/*
 * Binds the item_health_punch_diet layout, a ConstraintLayout root, to six typed child views. Each
 * inflate overload inflates the layout and defers to bind. bind resolves every child by id and
 * stops at the first missing one with a NullPointerException naming it. Otherwise it passes all
 * six to the private constructor, so the fields are non-null and never reassigned.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthPunchDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDietContent;

  /**
   * Typed as android.widget.Space; bind throws ClassCastException if the view under
   * space_diet_type is of another class.
   */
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

  /**
   * Four parameters are TextViews, so only the argument order in bind keeps each one in its
   * matching field.
   */
  private ItemHealthPunchDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDietContent, @NonNull Space spaceDietType,
      @NonNull TextView tvAddPackage, @NonNull TextView tvDietType,
      @NonNull TextView tvRealCalorie, @NonNull TextView tvRecommendCalorie) {
    this.rootView = rootView;
    this.llDietContent = llDietContent;
    this.spaceDietType = spaceDietType;
    this.tvAddPackage = tvAddPackage;
    this.tvDietType = tvDietType;
    this.tvRealCalorie = tvRealCalorie;
    this.tvRecommendCalorie = tvRecommendCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller sets
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_punch_diet, parent, false);
    // When true, parent must be non-null; the root is added with addView after inflation rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPunchDietBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with tv_real_calorie missing, the four lookups before it succeed, id is left as
    // R.id.tv_real_calorie, and tv_recommend_calorie is never looked up.
    missingId: {
      id = R.id.ll_diet_content;
      LinearLayout llDietContent = rootView.findViewById(id);
      if (llDietContent == null) {
        break missingId;
      }

      id = R.id.space_diet_type;
      Space spaceDietType = rootView.findViewById(id);
      if (spaceDietType == null) {
        break missingId;
      }

      id = R.id.tv_add_package;
      TextView tvAddPackage = rootView.findViewById(id);
      if (tvAddPackage == null) {
        break missingId;
      }

      id = R.id.tv_diet_type;
      TextView tvDietType = rootView.findViewById(id);
      if (tvDietType == null) {
        break missingId;
      }

      id = R.id.tv_real_calorie;
      TextView tvRealCalorie = rootView.findViewById(id);
      if (tvRealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie;
      TextView tvRecommendCalorie = rootView.findViewById(id);
      if (tvRecommendCalorie == null) {
        break missingId;
      }

      return new ItemHealthPunchDietBinding((ConstraintLayout) rootView, llDietContent,
          spaceDietType, tvAddPackage, tvDietType, tvRealCalorie, tvRecommendCalorie);
    }
    // getResourceName turns the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
