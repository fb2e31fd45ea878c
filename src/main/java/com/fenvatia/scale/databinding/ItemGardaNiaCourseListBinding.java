/*
 * Binds the item_fascia_gun_course_list layout to ItemGardaNiaCourseListBinding. The root is a
 * ConstraintLayout with an ImageDraweeView and two TextViews. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves the logo, description and name in that order and
 * returns the holder only when all three exist.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemGardaNiaCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseLogo;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  private ItemGardaNiaCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseLogo, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivCourseLogo = ivCourseLogo;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_fascia_gun_course_list. Its root must be a ConstraintLayout
    // and contain the three ids looked up in bind.
    View root = inflater.inflate(R.layout.item_fascia_gun_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the throw below. Because id is reassigned before each lookup, it
    // always names the view that failed.
    missingId: {
      id = R.id.iv_course_logo;
      // The cast requires the view with this id to be an ImageDraweeView. A view of another type
      // fails with a ClassCastException, not the missing-view exception.
      ImageDraweeView ivCourseLogo = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = (TextView) rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // All three children were found by this point. The root cast is the last check that can
      // still fail.
      return new ItemGardaNiaCourseListBinding((ConstraintLayout) rootView, ivCourseLogo,
          tvCourseDesc, tvCourseName);
    }
    // The exception names only the first missing id in lookup order. For example, with both text
    // views absent, tv_course_desc is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
