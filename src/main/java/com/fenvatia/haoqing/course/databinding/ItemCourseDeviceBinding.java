/*
 * Binds item_course_device, whose root ConstraintLayout also serves as clContent and holds two
 * more ConstraintLayout sections, a divider ImageView and seven TextViews. inflate produces the
 * tree and delegates to bind, which takes clContent straight from the root and then finds the ten
 * other children in a fixed order. A binding is constructed only when every lookup succeeds;
 * otherwise a NullPointerException reports the first absent id.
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

import com.fenvatia.haoqing.course.R;

public final class ItemCourseDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under this name as the content container.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDevice;

  /**
   * 预估消耗
   */
  @NonNull
  public final ConstraintLayout clEstimatedConsumption;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvConsumptionUnit;

  @NonNull
  public final TextView tvConsumptionValue;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEstimatedConsumption;

  @NonNull
  public final TextView tvSameCourse;

  private ItemCourseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDevice,
      @NonNull ConstraintLayout clEstimatedConsumption, @NonNull ImageView ivVerticalLine,
      @NonNull TextView tvChoose, @NonNull TextView tvConsumptionUnit,
      @NonNull TextView tvConsumptionValue, @NonNull TextView tvDeviceDesc,
      @NonNull TextView tvDeviceType, @NonNull TextView tvEstimatedConsumption,
      @NonNull TextView tvSameCourse) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDevice = clDevice;
    this.clEstimatedConsumption = clEstimatedConsumption;
    this.ivVerticalLine = ivVerticalLine;
    this.tvChoose = tvChoose;
    this.tvConsumptionUnit = tvConsumptionUnit;
    this.tvConsumptionValue = tvConsumptionValue;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceType = tvDeviceType;
    this.tvEstimatedConsumption = tvEstimatedConsumption;
    this.tvSameCourse = tvSameCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply layout params built for it. Attaching is left to
    // the attachToParent flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content container is the root itself rather than a child. It is cast here instead of
      // looked up because findChildViewById never matches the root view, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the missing view. For
      // example, if every view through tv_device_desc is found but tv_device_type is not, the
      // message names tv_device_type and the last two lookups never run.
      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.cl_estimated_consumption;
      // These lookups search all descendants of the root, so a view nested inside cl_device or
      // cl_estimated_consumption is found just as a direct child would be.
      ConstraintLayout clEstimatedConsumption = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedConsumption == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_consumption_unit;
      TextView tvConsumptionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionUnit == null) {
        break missingId;
      }

      id = R.id.tv_consumption_value;
      TextView tvConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionValue == null) {
        break missingId;
      }

      id = R.id.tv_device_desc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_estimated_consumption;
      TextView tvEstimatedConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedConsumption == null) {
        break missingId;
      }

      id = R.id.tv_same_course;
      TextView tvSameCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCourse == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clContent, so both fields refer to
      // the same layout.
      return new ItemCourseDeviceBinding((ConstraintLayout) rootView, clContent, clDevice,
          clEstimatedConsumption, ivVerticalLine, tvChoose, tvConsumptionUnit, tvConsumptionValue,
          tvDeviceDesc, tvDeviceType, tvEstimatedConsumption, tvSameCourse);
    }
    // getResourceName returns the full package:type/entry form of the id, which is appended to the
    // message. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
