/*
 * Binds the item_course_record_medal layout, a ConstraintLayout root with an ImageDraweeView, a
 * ProgressBar and three text views, to final fields so callers reach each child without repeated
 * lookups. Instances come only from bind, since the constructor is private, and inflate produces
 * the view tree and passes it to bind. bind checks all five IDs in order and either returns a
 * fully populated binding or throws, so no field is left null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemCourseRecordMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivMedalCover;

  @NonNull
  public final ProgressBar pbMedalProgress;

  @NonNull
  public final TextView tvMedalLevel;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalProgress;

  private ItemCourseRecordMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivMedalCover, @NonNull ProgressBar pbMedalProgress,
      @NonNull TextView tvMedalLevel, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalProgress) {
    this.rootView = rootView;
    this.ivMedalCover = ivMedalCover;
    this.pbMedalProgress = pbMedalProgress;
    this.tvMedalLevel = tvMedalLevel;
    this.tvMedalName = tvMedalName;
    this.tvMedalProgress = tvMedalProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecordMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecordMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from that
    // parent, which the null parent from the one-argument overload does not supply.
    View root = inflater.inflate(R.layout.item_course_record_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecordMedalBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants, so a child nested deeper in the
    // hierarchy is still found. Each break jumps past the constructor call with id holding the
    // failing ID.
    missingId: {
      id = R.id.iv_medal_cover;
      ImageDraweeView ivMedalCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivMedalCover == null) {
        break missingId;
      }

      id = R.id.pb_medal_progress;
      ProgressBar pbMedalProgress = (ProgressBar) rootView.findViewById(id);
      if (pbMedalProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_level;
      TextView tvMedalLevel = (TextView) rootView.findViewById(id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = (TextView) rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_progress;
      TextView tvMedalProgress = (TextView) rootView.findViewById(id);
      if (tvMedalProgress == null) {
        break missingId;
      }

      return new ItemCourseRecordMedalBinding((ConstraintLayout) rootView, ivMedalCover,
          pbMedalProgress, tvMedalLevel, tvMedalName, tvMedalProgress);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message says
    // which view is missing. This lookup itself throws if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
