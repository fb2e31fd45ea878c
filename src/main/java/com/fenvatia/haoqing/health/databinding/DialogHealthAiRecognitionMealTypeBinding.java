/*
 * Binds the four children of the dialog_health_ai_recognition_meal_type layout to typed fields on
 * a ConstraintLayout root. inflate creates the tree and calls bind. bind checks the recycler, the
 * title, tv_sure and view_confirm in that order and throws on the first one that is absent.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * DialogHealthAiRecognitionMealTypeBinding 布局绑定类
 */
public final class DialogHealthAiRecognitionMealTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAiRecognitionFoodMealType;

  @NonNull
  public final TextView tvAiRecognitionMealTypeTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final FrameLayout viewConfirm;

  private DialogHealthAiRecognitionMealTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAiRecognitionFoodMealType,
      @NonNull TextView tvAiRecognitionMealTypeTitle, @NonNull TextView tvSure,
      @NonNull FrameLayout viewConfirm) {
    this.rootView = rootView;
    this.rvAiRecognitionFoodMealType = rvAiRecognitionFoodMealType;
    this.tvAiRecognitionMealTypeTitle = tvAiRecognitionMealTypeTitle;
    this.tvSure = tvSure;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthAiRecognitionMealTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthAiRecognitionMealTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards so that bind gets the layout root. When
    // attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_health_ai_recognition_meal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthAiRecognitionMealTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves the block via break with id still set, so the message names that
    // view. For example, if only view_confirm is absent, the first three lookups pass and
    // view_confirm is reported.
    missingId: {
      id = R.id.rv_ai_recognition_food_meal_type;
      // Searches only the root's descendants, and the generic result is cast on assignment, so a
      // view of another class under this id throws ClassCastException rather than returning null.
      RecyclerView rvAiRecognitionFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (rvAiRecognitionFoodMealType == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_meal_type_title;
      TextView tvAiRecognitionMealTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionMealTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      FrameLayout viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type fails with
      // ClassCastException here, not with the missing-view message.
      return new DialogHealthAiRecognitionMealTypeBinding((ConstraintLayout) rootView,
          rvAiRecognitionFoodMealType, tvAiRecognitionMealTypeTitle, tvSure, viewConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
