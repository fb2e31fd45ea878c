/*
 * Binds the course_goods_item layout, a ConstraintLayout holding an ImageDraweeView and memo, name
 * and same text views. The inflate overloads create the view tree and pass its root to bind. bind
 * finds all four children, fails on the first absent one, and otherwise fills the private
 * constructor. Callers may also bind a root they inflated themselves.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView courseGoodsIv;

  @NonNull
  public final TextView courseGoodsMemoTv;

  @NonNull
  public final TextView courseGoodsNameTv;

  @NonNull
  public final TextView courseGoodsSameTv;

  private CourseGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView courseGoodsIv, @NonNull TextView courseGoodsMemoTv,
      @NonNull TextView courseGoodsNameTv, @NonNull TextView courseGoodsSameTv) {
    this.rootView = rootView;
    this.courseGoodsIv = courseGoodsIv;
    this.courseGoodsMemoTv = courseGoodsMemoTv;
    this.courseGoodsNameTv = courseGoodsNameTv;
    this.courseGoodsSameTv = courseGoodsSameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; only the explicit addView below attaches
    // it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.course_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseGoodsItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Checks run iv, memo, name, same. A null result jumps past the return and leaves id on the
    // view that failed, for example course_goods_memo_tv when only the image was found.
    missingId: {
      id = R.id.course_goods_iv;
      ImageDraweeView courseGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsIv == null) {
        break missingId;
      }

      id = R.id.course_goods_memo_tv;
      TextView courseGoodsMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsMemoTv == null) {
        break missingId;
      }

      id = R.id.course_goods_name_tv;
      TextView courseGoodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.course_goods_same_tv;
      TextView courseGoodsSameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGoodsSameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new CourseGoodsItemBinding((ConstraintLayout) rootView, courseGoodsIv,
          courseGoodsMemoTv, courseGoodsNameTv, courseGoodsSameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name, so the message ends in a form
    // like id/course_goods_name_tv rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
