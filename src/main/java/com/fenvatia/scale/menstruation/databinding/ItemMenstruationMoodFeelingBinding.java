/*
 * Binds the item_menstruation_mood_feeling layout to an ImageView and a TextView that must both
 * exist under its ConstraintLayout root. inflate builds the tree and passes the root to bind; bind
 * checks the two ids in order and either builds the binding or throws, so a returned binding
 * always holds both views.
 */
package com.fenvatia.scale.menstruation.databinding;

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

public final class ItemMenstruationMoodFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenstruationMoodFeeling;

  @NonNull
  public final TextView tvMenstruationMoodFeeling;

  private ItemMenstruationMoodFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenstruationMoodFeeling,
      @NonNull TextView tvMenstruationMoodFeeling) {
    this.rootView = rootView;
    this.ivMenstruationMoodFeeling = ivMenstruationMoodFeeling;
    this.tvMenstruationMoodFeeling = tvMenstruationMoodFeeling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationMoodFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationMoodFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned View is this layout's root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.item_menstruation_mood_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationMoodFeelingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first missing
    // view; for example, if the image is found but the text is not, the message names
    // tv_menstruation_mood_feeling and no binding is made.
    missingId: {
      id = R.id.iv_menstruation_mood_feeling;
      ImageView ivMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationMoodFeeling == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_mood_feeling;
      TextView tvMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationMoodFeeling == null) {
        break missingId;
      }

      return new ItemMenstruationMoodFeelingBinding((ConstraintLayout) rootView,
          ivMenstruationMoodFeeling, tvMenstruationMoodFeeling);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
