/*
 * Binds the item_fascia_gun_recommend_course_list layout to
 * ItemGardaNiaRecommendCourseListBinding. It exposes a ConstraintLayout root, an ImageDraweeView
 * logo and two TextViews. Both inflate overloads delegate to bind, which resolves the logo,
 * description and name in that order. bind returns the holder only when every view is present, and
 * otherwise throws naming the first missing id.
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
    // Creates the layout without a parent, so the root has no container-derived layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here. The conditional addView below attaches the
    // root, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fascia_gun_recommend_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaRecommendCourseListBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups share this exit: a break lands on the throw below, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.iv_course_logo;
      // The view under iv_course_logo must be an ImageDraweeView, or this cast throws before the
      // null check is reached.
      ImageDraweeView ivCourseLogo = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_desc;
      TextView tvFasciaCourseDesc = (TextView) rootView.findViewById(id);
      if (tvFasciaCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_name;
      TextView tvFasciaCourseName = (TextView) rootView.findViewById(id);
      if (tvFasciaCourseName == null) {
        break missingId;
      }

      // All children have been found at this point. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemGardaNiaRecommendCourseListBinding((ConstraintLayout) rootView, ivCourseLogo,
          tvFasciaCourseDesc, tvFasciaCourseName);
    }
    // Only the first missing id in lookup order is reported. For example, if the logo and the name
    // are both absent, iv_course_logo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
