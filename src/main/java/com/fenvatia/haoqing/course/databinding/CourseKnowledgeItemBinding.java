/*
 * Binds the course_knowledge_item layout, whose root must be a LinearLayout, to typed fields for a
 * cover ImageDraweeView and two TextViews. Callers either inflate the layout or pass an already
 * inflated root to bind. Both paths end in bind, which checks iv_cover, tv_number and tv_title in
 * that order and builds the object only when all three are found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseKnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private CourseKnowledgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and never attaches. The root therefore gets no layout
    // parameters from a container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_knowledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseKnowledgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type makes
      // it throw ClassCastException rather than the missing-view exception below.
      return new CourseKnowledgeItemBinding((LinearLayout) rootView, ivCover, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
