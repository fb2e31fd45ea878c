/*
 * Binds the layout item_fascia_gun_course_list, a ConstraintLayout root with an ImageDraweeView
 * logo and text views for a name and a description. inflate inflates the layout without attaching
 * it, adds the root to the parent if asked, then calls bind. bind finds the logo, the description
 * and the name in that order. It throws a NullPointerException naming the first id it cannot find,
 * so the public fields are never null on a returned binding.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
    // With no parent, the root carries no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fascia_gun_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaCourseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    missingId: {
      // The logo is checked first, so a layout missing several views reports iv_course_logo if
      // that id is among them.
      id = com.fenvatia.scale.R.id.iv_course_logo;
      ImageDraweeView ivCourseLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException.
      return new ItemGardaNiaCourseListBinding((ConstraintLayout) rootView, ivCourseLogo,
          tvCourseDesc, tvCourseName);
    }
    // Reached only through a break, with id naming the missing view; for example, the message ends
    // in id/iv_course_logo when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
