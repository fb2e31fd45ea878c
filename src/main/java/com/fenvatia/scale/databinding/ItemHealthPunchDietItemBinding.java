/*
 * Gives typed access to the six child views of the item_health_punch_diet_item layout under a
 * ConstraintLayout root. Callers use inflate, which inflates the layout and calls bind, or call
 * bind directly on an existing view. bind checks each id in order and throws a
 * NullPointerException naming the first missing view, so a returned binding has every field set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHealthPunchDietItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDietMore;

  /**
   * Typed as the ImageDraweeView from the app's ui.view package; the view under iv_icon must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final ImageView ivStepFaq;

  @NonNull
  public final TextView tvDietCalorie;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

  /**
   * Only bind calls this; the two ImageView and three TextView parameters must be passed in the
   * order bind uses, since same-typed swaps would still compile.
   */
  private ItemHealthPunchDietItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDietMore, @NonNull ImageDraweeView ivIcon,
      @NonNull ImageView ivStepFaq, @NonNull TextView tvDietCalorie,
      @NonNull TextView tvDietName, @NonNull TextView tvDietNum) {
    this.rootView = rootView;
    this.ivDietMore = ivDietMore;
    this.ivIcon = ivIcon;
    this.ivStepFaq = ivStepFaq;
    this.tvDietCalorie = tvDietCalorie;
    this.tvDietName = tvDietName;
    this.tvDietNum = tvDietNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_punch_diet_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPunchDietItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if iv_step_faq is missing, iv_diet_more and iv_icon were found, id holds
    // R.id.iv_step_faq, and the three TextView lookups are skipped.
    missingId: {
      id = R.id.iv_diet_more;
      ImageView ivDietMore = rootView.findViewById(id);
      if (ivDietMore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_step_faq;
      ImageView ivStepFaq = rootView.findViewById(id);
      if (ivStepFaq == null) {
        break missingId;
      }

      id = R.id.tv_diet_calorie;
      TextView tvDietCalorie = rootView.findViewById(id);
      if (tvDietCalorie == null) {
        break missingId;
      }

      id = R.id.tv_diet_name;
      TextView tvDietName = rootView.findViewById(id);
      if (tvDietName == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = rootView.findViewById(id);
      if (tvDietNum == null) {
        break missingId;
      }

      // Needs the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ItemHealthPunchDietItemBinding((ConstraintLayout) rootView, ivDietMore, ivIcon,
          ivStepFaq, tvDietCalorie, tvDietName, tvDietNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
