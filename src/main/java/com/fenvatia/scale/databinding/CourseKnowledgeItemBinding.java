/*
 * Gives typed access to the cover image, number label and title label in the course_knowledge_item
 * layout, whose root is a LinearLayout. inflate creates the layout and passes its root to bind,
 * which finds the three children in turn and throws, naming the first missing ID, before any
 * binding is built.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true the root is added
    // afterwards and parent must be non-null.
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
      // The lookup searches only inside rootView, so other layouts using iv_cover do not
      // interfere.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // If both tv_number and tv_title are missing, the message names tv_number because it is
      // checked first.
      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all children were found.
      return new CourseKnowledgeItemBinding((LinearLayout) rootView, ivCover, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
