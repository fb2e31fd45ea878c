/*
 * Binds the course_equipment_item layout: a ConstraintLayout root holding an ImageView, an
 * ImageDraweeView and a TextView. inflate builds the tree and passes it to bind. bind finds the
 * three children by id, then either wraps them with the root or throws naming the first absent id.
 * A binding therefore exists only when all three views were found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseEquipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJointly;

  /**
   * ImageDraweeView is the app's own view class; the layout must declare it under
   * topics_list_item_img or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView topicsListItemImg;

  @NonNull
  public final TextView tvName;

  private CourseEquipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJointly, @NonNull ImageDraweeView topicsListItemImg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivJointly = ivJointly;
    this.topicsListItemImg = topicsListItemImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back for bind to cast. The parent
    // only contributes layout params, and is added to below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEquipmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order iv_jointly, topics_list_item_img, tv_name. If both of the last two
    // are absent, the block exits on topics_list_item_img and only that name appears in the
    // message.
    missingId: {
      id = R.id.iv_jointly;
      ImageView ivJointly = ViewBindings.findChildViewById(rootView, id);
      if (ivJointly == null) {
        break missingId;
      }

      id = R.id.topics_list_item_img;
      ImageDraweeView topicsListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (topicsListItemImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // all three children were found.
      return new CourseEquipmentItemBinding((ConstraintLayout) rootView, ivJointly,
          topicsListItemImg, tvName);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
