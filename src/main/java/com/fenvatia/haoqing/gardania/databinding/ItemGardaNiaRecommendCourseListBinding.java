/*
 * Binds item_fascia_gun_recommend_course_list, a ConstraintLayout root with a course logo
 * ImageDraweeView and text views for a name and a description. inflate inflates the layout
 * detached, adds it to the parent only when asked, then calls bind. bind resolves the three views
 * and returns a binding only when all of them exist; a missing one causes a NullPointerException
 * naming its id. The logo lookup uses the same iv_course_logo id as the course list binding, so
 * each of those layouts must keep that id on its logo view.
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

public final class ItemGardaNiaRecommendCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseLogo;

  @NonNull
  public final TextView tvFasciaCourseDesc;

  @NonNull
  public final TextView tvFasciaCourseName;

  private ItemGardaNiaRecommendCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseLogo, @NonNull TextView tvFasciaCourseDesc,
      @NonNull TextView tvFasciaCourseName) {
    this.rootView = rootView;
    this.ivCourseLogo = ivCourseLogo;
    this.tvFasciaCourseDesc = tvFasciaCourseDesc;
    this.tvFasciaCourseName = tvFasciaCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGardaNiaRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the root rather than the parent. addView
    // handles attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.item_fascia_gun_recommend_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaRecommendCourseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    missingId: {
      // The order (logo, description, name) decides which id the error reports when several views
      // are missing.
      id = com.fenvatia.scale.R.id.iv_course_logo;
      ImageDraweeView ivCourseLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_course_desc;
      TextView tvFasciaCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseDesc == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_course_name;
      TextView tvFasciaCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseName == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemGardaNiaRecommendCourseListBinding((ConstraintLayout) rootView, ivCourseLogo,
          tvFasciaCourseDesc, tvFasciaCourseName);
    }
    // getResourceName expands the id from the failed step into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
