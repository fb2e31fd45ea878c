/*
 * Binds the course_equipment_layout layout: a LinearLayout root with a RecyclerView and a nested
 * LinearLayout. inflate builds the tree and passes the root to bind. bind looks up both children
 * and either returns a binding or throws a NullPointerException naming the first id not found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseEquipmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView equipmentCourseRv;

  /**
   * A child found by id, distinct from rootView even though both are LinearLayouts; bind looks it
   * up among the root's descendants, so the root's own id is not matched.
   */
  @NonNull
  public final LinearLayout equipmentLl;

  private CourseEquipmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView equipmentCourseRv, @NonNull LinearLayout equipmentLl) {
    this.rootView = rootView;
    this.equipmentCourseRv = equipmentCourseRv;
    this.equipmentLl = equipmentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout's root rather than the parent; if
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.course_equipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEquipmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // equipment_course_rv is checked first, so if both children are absent the message names
    // equipment_course_rv, not equipment_ll.
    missingId: {
      id = R.id.equipment_course_rv;
      RecyclerView equipmentCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCourseRv == null) {
        break missingId;
      }

      id = R.id.equipment_ll;
      LinearLayout equipmentLl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLl == null) {
        break missingId;
      }

      // Reached only with both children non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CourseEquipmentLayoutBinding((LinearLayout) rootView, equipmentCourseRv,
          equipmentLl);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
