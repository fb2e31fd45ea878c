/*
 * Binds the course_recommand_item layout to typed fields: a background image, the course
 * RecyclerView, the "more" container and its text, and a name text. Callers either inflate the
 * layout here or pass an existing root to bind. bind resolves the five children in field order and
 * stops at the first absent one with a NullPointerException. A successful call yields a binding
 * whose root, from getRoot, is the ConstraintLayout itself.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseRecommandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView bgView;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView tvName;

  private CourseRecommandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView bgView, @NonNull RecyclerView courseRv,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreTv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.courseRv = courseRv;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument the inflater returns the inflated root, not the parent.
    // Attaching, when requested, is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.course_recommand_item, parent, false);
    // This path calls parent.addView, so attachToParent true only works with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecommandItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first. Leaving the block early therefore carries the exact id of
    // the missing view to the error below.
    missingId: {
      id = R.id.bgView;
      ImageDraweeView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.courseRv;
      RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRv == null) {
        break missingId;
      }

      // The only snake-case id in this layout; the field is still named moreLayout.
      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout, so a layout with any other
      // root type fails here with ClassCastException after all lookups succeed.
      return new CourseRecommandItemBinding((ConstraintLayout) rootView, bgView, courseRv,
          moreLayout, moreTv, tvName);
    }
    // This is reached only through a break, so id always holds a lookup that returned null. The
    // message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
