/*
 * Binds the item_menstruation_record_mood_feeling layout to its one required ImageView below a
 * ConstraintLayout root. inflate creates the tree, adds it to a parent only when asked, and passes
 * the root to bind; bind finds the image by id and returns the binding or throws a
 * NullPointerException naming the absent id.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemMenstruationRecordMoodFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenstruationMoodFeeling;

  private ItemMenstruationRecordMoodFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenstruationMoodFeeling) {
    this.rootView = rootView;
    this.ivMenstruationMoodFeeling = ivMenstruationMoodFeeling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationRecordMoodFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecordMoodFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the item root for bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_menstruation_record_mood_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecordMoodFeelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_menstruation_mood_feeling;
      ImageView ivMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationMoodFeeling == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after the
      // lookup succeeded.
      return new ItemMenstruationRecordMoodFeelingBinding((ConstraintLayout) rootView,
          ivMenstruationMoodFeeling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
