/*
 * Binds one exercise-suggestion preview row, inflated from
 * R.layout.item_exercise_suggestions_preview_list, to typed view fields. Both inflate overloads
 * lead into bind. bind looks up the four child views by ID in field order and calls the private
 * constructor only after every lookup has succeeded, so a returned instance never holds a null
 * child. The first missing child ends the lookup with a NullPointerException that names its
 * resource. A root of any other type fails on the cast to GeneralRoundConstraintLayout.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemExerciseSuggestionsPreviewListBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. Its declared type is the type that bind
   * casts the inflated root to.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final ImageView ivSportPlanItemStatus;

  @NonNull
  public final TextView tvSportPlanItemIntro;

  @NonNull
  public final TextView tvSportPlanItemName;

  private ItemExerciseSuggestionsPreviewListBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivSportPlanItemLogo, @NonNull ImageView ivSportPlanItemStatus,
      @NonNull TextView tvSportPlanItemIntro, @NonNull TextView tvSportPlanItemName) {
    this.rootView = rootView;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.ivSportPlanItemStatus = ivSportPlanItemStatus;
    this.tvSportPlanItemIntro = tvSportPlanItemIntro;
    this.tvSportPlanItemName = tvSportPlanItemName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseSuggestionsPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseSuggestionsPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters. Attaching is done by hand below, so passing attachToParent as true requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_exercise_suggestions_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseSuggestionsPreviewListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the ID of the missing view for the error message below.
    missingId: {
      id = R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_status;
      ImageView ivSportPlanItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_intro;
      TextView tvSportPlanItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_name;
      TextView tvSportPlanItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemName == null) {
        break missingId;
      }

      // This line is reached only after all four lookups have succeeded. The cast throws
      // ClassCastException if the root is not a GeneralRoundConstraintLayout.
      return new ItemExerciseSuggestionsPreviewListBinding((GeneralRoundConstraintLayout) rootView,
          ivSportPlanItemLogo, ivSportPlanItemStatus, tvSportPlanItemIntro, tvSportPlanItemName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, an
    // absent status icon is reported by the name of R.id.iv_sport_plan_item_status rather than by
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
