/*
 * Wraps the item_menstruation_record_mood_feeling layout in a holder for its one ImageView and its
 * ConstraintLayout root. Both inflate overloads pass the freshly inflated root to bind. bind finds
 * the image view by id and fails with a NullPointerException naming the resource when it is
 * absent.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;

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
  public static ItemMenstruationRecordMoodFeelingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecordMoodFeelingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only lends layout parameters. A true
    // attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_menstruation_record_mood_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecordMoodFeelingBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id last looked up.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.iv_menstruation_mood_feeling;
      ImageView ivMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationMoodFeeling == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type raises
      // a ClassCastException.
      return new ItemMenstruationRecordMoodFeelingBinding((ConstraintLayout) rootView,
          ivMenstruationMoodFeeling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
