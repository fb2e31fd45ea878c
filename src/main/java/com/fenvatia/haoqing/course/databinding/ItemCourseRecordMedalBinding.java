/*
 * Gives typed access to the item_course_record_medal layout: an ImageDraweeView, a ProgressBar and
 * three TextViews under a ConstraintLayout root. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing view to bind. Both paths produce a binding only
 * through bind's lookup, so every final field is non-null once an instance exists.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
    // Inflating with attachToRoot false returns the layout's own root, which bind needs for its
    // cast and child lookups. The no-parent overload passes null, so root then gets no
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.item_course_record_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecordMedalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_medal_cover and
    // pb_medal_progress are found but tv_medal_level is not, the break leaves id equal to
    // R.id.tv_medal_level and the exception names that resource.
    missingId: {
      id = R.id.iv_medal_cover;
      ImageDraweeView ivMedalCover = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedalCover == null) {
        break missingId;
      }

      id = R.id.pb_medal_progress;
      ProgressBar pbMedalProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbMedalProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_level;
      TextView tvMedalLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_progress;
      TextView tvMedalProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type fails
      // here with ClassCastException, even after all five children were found.
      return new ItemCourseRecordMedalBinding((ConstraintLayout) rootView, ivMedalCover,
          pbMedalProgress, tvMedalLevel, tvMedalName, tvMedalProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
