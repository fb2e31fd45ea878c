/*
 * Holds typed references to the five child views of the course_recommand_item layout, including a
 * RecyclerView and a LinearLayout, under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up bgView, courseRv, more_layout, moreTv and tvName in that order.
 * It stops at the first one that is absent and reports it in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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
    // Same as the three-argument form with a null parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to the check below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.course_recommand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecommandItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view, skipping the constructor; if
    // both moreTv and tvName were absent, the message would name moreTv only.
    missingId: {
      id = R.id.bgView;
      ImageDraweeView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.courseRv;
      RecyclerView courseRv = rootView.findViewById(id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when bind is given a view whose class is
      // not ConstraintLayout.
      return new CourseRecommandItemBinding((ConstraintLayout) rootView, bgView, courseRv,
          moreLayout, moreTv, tvName);
    }
    // Turns the numeric id back into its resource name, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
