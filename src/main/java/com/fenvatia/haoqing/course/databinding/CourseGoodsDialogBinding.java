/*
 * Wraps the views of the course_goods_dialog layout so callers reach its close icon, name text,
 * tips text and list through typed fields instead of repeated id lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind resolves every required child once and then
 * calls the private constructor. bind can also be called directly on a root inflated elsewhere.
 * The root and all fields are final, so a binding stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseGoodsDialogClose;

  @NonNull
  public final TextView courseGoodsDialogName;

  @NonNull
  public final RecyclerView courseGoodsDialogRv;

  @NonNull
  public final TextView courseGoodsDialogTips;

  private CourseGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseGoodsDialogClose, @NonNull TextView courseGoodsDialogName,
      @NonNull RecyclerView courseGoodsDialogRv, @NonNull TextView courseGoodsDialogTips) {
    this.rootView = rootView;
    this.courseGoodsDialogClose = courseGoodsDialogClose;
    this.courseGoodsDialogName = courseGoodsDialogName;
    this.courseGoodsDialogRv = courseGoodsDialogRv;
    this.courseGoodsDialogTips = courseGoodsDialogTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it. When attachToParent is true, parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.course_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseGoodsDialogBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Lookups run in field order and the first null breaks out of this block, skipping the
    // constructor. For example, if the close icon is found but the name text is not, id is left at
    // course_goods_dialog_name.
    missingId: {
      id = R.id.course_goods_dialog_close;
      ImageView courseGoodsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsDialogClose == null) {
        break missingId;
      }

      id = R.id.course_goods_dialog_name;
      TextView courseGoodsDialogName = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsDialogName == null) {
        break missingId;
      }

      id = R.id.course_goods_dialog_rv;
      RecyclerView courseGoodsDialogRv = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsDialogRv == null) {
        break missingId;
      }

      id = R.id.course_goods_dialog_tips;
      TextView courseGoodsDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsDialogTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CourseGoodsDialogBinding((ConstraintLayout) rootView, courseGoodsDialogClose,
          courseGoodsDialogName, courseGoodsDialogRv, courseGoodsDialogTips);
    }
    // Reached only after a break. The label and this local can share a name because Java keeps
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
