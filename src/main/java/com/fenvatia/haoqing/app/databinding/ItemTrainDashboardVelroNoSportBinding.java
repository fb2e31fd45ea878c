/*
 * Binds a course image and a course name from the layout item_train_dashboard_weight_target_sport,
 * under a GeneralRoundConstraintLayout root. Both inflate overloads feed the root into bind. bind
 * looks up the two children in order and throws, naming the first absent one, unless both exist.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTrainDashboardVelroNoSportBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseImg;

  @NonNull
  public final TextView tvCourseName;

  private ItemTrainDashboardVelroNoSportBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageView ivCourseImg,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivCourseImg = ivCourseImg;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardVelroNoSportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardVelroNoSportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that attaching is governed by attachToParent. A true value requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_train_dashboard_weight_target_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardVelroNoSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each search. A missing iv_course_img breaks with id =
    // R.id.iv_course_img before tv_course_name is searched.
    missingId: {
      id = R.id.iv_course_img;
      ImageView ivCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Both views exist at this point. The cast requires the root to be a
      // GeneralRoundConstraintLayout.
      return new ItemTrainDashboardVelroNoSportBinding((GeneralRoundConstraintLayout) rootView,
          ivCourseImg, tvCourseName);
    }
    // The resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
