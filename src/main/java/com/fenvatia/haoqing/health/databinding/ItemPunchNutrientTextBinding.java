/*
 * Binds the item_punch_nutrient_text layout, a ConstraintLayout root holding a name TextView, a
 * progress TextView and a tag View. Callers either inflate the layout or pass an existing root to
 * bind. bind checks the three children in declaration order and builds the holder only when all
 * three are present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemPunchNutrientTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNutrientName;

  @NonNull
  public final TextView tvNutrientProgress;

  /**
   * This field is typed as a plain View, not a TextView, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View viewNutrientTag;

  private ItemPunchNutrientTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNutrientName, @NonNull TextView tvNutrientProgress,
      @NonNull View viewNutrientTag) {
    this.rootView = rootView;
    this.tvNutrientName = tvNutrientName;
    this.tvNutrientProgress = tvNutrientProgress;
    this.viewNutrientTag = viewNutrientTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchNutrientTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchNutrientTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives matching layout params, while false keeps the
    // inflater from adding it; when requested, the adding happens on the next lines.
    View root = inflater.inflate(R.layout.item_punch_nutrient_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchNutrientTextBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so when a child is missing it still holds that child's
    // id; for example, a missing view_nutrient_tag with both text views present yields a message
    // naming view_nutrient_tag.
    missingId: {
      id = R.id.tv_nutrient_name;
      TextView tvNutrientName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientName == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_progress;
      TextView tvNutrientProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientProgress == null) {
        break missingId;
      }

      id = R.id.view_nutrient_tag;
      View viewNutrientTag = ViewBindings.findChildViewById(rootView, id);
      if (viewNutrientTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types fail with a
      // ClassCastException.
      return new ItemPunchNutrientTextBinding((ConstraintLayout) rootView, tvNutrientName,
          tvNutrientProgress, viewNutrientTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
