/*
 * Binds the item_health_punch_diet_item layout: the ConstraintLayout root, three ImageViews, an
 * ImageDraweeView and three TextViews. Both inflate overloads lead into bind. bind checks the
 * seven ids in field order and only then calls the private constructor; the first id not found
 * ends bind with a NullPointerException that names it.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthPunchDietItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDietMore;

  @NonNull
  public final ImageView ivFromAi;

  /**
   * Typed as ImageDraweeView, so if the view at iv_icon is of another type, bind fails with a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final ImageView ivStepEdit;

  @NonNull
  public final TextView tvDietCalorie;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

  private ItemHealthPunchDietItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDietMore, @NonNull ImageView ivFromAi, @NonNull ImageDraweeView ivIcon,
      @NonNull ImageView ivStepEdit, @NonNull TextView tvDietCalorie, @NonNull TextView tvDietName,
      @NonNull TextView tvDietNum) {
    this.rootView = rootView;
    this.ivDietMore = ivDietMore;
    this.ivFromAi = ivFromAi;
    this.ivIcon = ivIcon;
    this.ivStepEdit = ivStepEdit;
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
    // No parent is given, so the inflater creates no LayoutParams for the root, and its XML
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the item root for bind. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_punch_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPunchDietItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and lands on the throw below, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.iv_diet_more;
      ImageView ivDietMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDietMore == null) {
        break missingId;
      }

      id = R.id.iv_from_ai;
      ImageView ivFromAi = ViewBindings.findChildViewById(rootView, id);
      if (ivFromAi == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // For instance, if iv_from_ai is found but iv_icon is not, the break here leaves id at
      // R.id.iv_icon, and the message names iv_icon.
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_step_edit;
      ImageView ivStepEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivStepEdit == null) {
        break missingId;
      }

      id = R.id.tv_diet_calorie;
      TextView tvDietCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCalorie == null) {
        break missingId;
      }

      id = R.id.tv_diet_name;
      TextView tvDietName = ViewBindings.findChildViewById(rootView, id);
      if (tvDietName == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDietNum == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemHealthPunchDietItemBinding((ConstraintLayout) rootView, ivDietMore, ivFromAi,
          ivIcon, ivStepEdit, tvDietCalorie, tvDietName, tvDietNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
