/*
 * Binds the course_special_topics_list_item layout. It looks up the same four ids as
 * CourseSpecialTopicsItemBinding, but under a different layout resource. inflate creates the tree
 * and passes its root to bind. bind checks each id in turn and builds the binding only if none is
 * missing, so no field of a returned instance is null.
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

public final class CourseSpecialTopicsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final TextView topicsListItemDescTv;

  @NonNull
  public final ImageDraweeView topicsListItemImg;

  @NonNull
  public final TextView topicsListItemNameTv;

  /**
   * Private; the only caller is bind, and only after every lookup has returned a view.
   */
  private CourseSpecialTopicsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseTag, @NonNull TextView topicsListItemDescTv,
      @NonNull ImageDraweeView topicsListItemImg, @NonNull TextView topicsListItemNameTv) {
    this.rootView = rootView;
    this.ivCourseTag = ivCourseTag;
    this.topicsListItemDescTv = topicsListItemDescTv;
    this.topicsListItemImg = topicsListItemImg;
    this.topicsListItemNameTv = topicsListItemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and its XML layout params are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static CourseSpecialTopicsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   * attachToRoot false keeps the inflated layout root, not the parent, as the view bind receives.
   */
  @NonNull
  public static CourseSpecialTopicsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_special_topics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the root and its descendants. The cast to each declared type throws
   * ClassCastException if a view with that id has another class. Example: with
   * topics_list_item_name_tv absent, three lookups pass and the fourth names that id.
   */
  @NonNull
  public static CourseSpecialTopicsListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = rootView.findViewById(id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.topics_list_item_desc_tv;
      TextView topicsListItemDescTv = rootView.findViewById(id);
      if (topicsListItemDescTv == null) {
        break missingId;
      }

      id = R.id.topics_list_item_img;
      ImageDraweeView topicsListItemImg = rootView.findViewById(id);
      if (topicsListItemImg == null) {
        break missingId;
      }

      id = R.id.topics_list_item_name_tv;
      TextView topicsListItemNameTv = rootView.findViewById(id);
      if (topicsListItemNameTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all four lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new CourseSpecialTopicsListItemBinding((ConstraintLayout) rootView, ivCourseTag,
          topicsListItemDescTv, topicsListItemImg, topicsListItemNameTv);
    }
    // Builds the message from the full resource name, package:id/entry, of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
