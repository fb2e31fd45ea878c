/*
 * Holds typed references to the four required views of the course_goods_dialog layout under its
 * ConstraintLayout root: a close ImageView, two TextViews and a RecyclerView. Callers get an
 * instance from inflate, which creates the view tree, or from bind on a tree they already have;
 * both paths end in bind's ordered lookup. A binding exists only when every view was found, so the
 * public fields never hold null.
 */
package com.fenvatia.scale.databinding;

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
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseGoodsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order and stop at the first miss. If both the close button and the
    // RecyclerView are absent, id still holds course_goods_dialog_close when the block is left, so
    // only that id is reported.
    missingId: {
      id = R.id.course_goods_dialog_close;
      ImageView courseGoodsDialogClose = rootView.findViewById(id);
      if (courseGoodsDialogClose == null) {
        break missingId;
      }

      id = R.id.course_goods_dialog_name;
      TextView courseGoodsDialogName = rootView.findViewById(id);
      if (courseGoodsDialogName == null) {
        break missingId;
      }

      id = R.id.course_goods_dialog_rv;
      RecyclerView courseGoodsDialogRv = rootView.findViewById(id);
      if (courseGoodsDialogRv == null) {
        break missingId;
      }

      id = R.id.course_goods_dialog_tips;
      TextView courseGoodsDialogTips = rootView.findViewById(id);
      if (courseGoodsDialogTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new CourseGoodsDialogBinding((ConstraintLayout) rootView, courseGoodsDialogClose,
          courseGoodsDialogName, courseGoodsDialogRv, courseGoodsDialogTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
