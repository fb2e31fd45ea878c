/*
 * Binds the course_goods_item layout, exposing its ImageDraweeView, its three TextViews and the
 * ConstraintLayout root. The inflate overloads build the tree from the layout resource and hand it
 * to bind. bind resolves each id against the root and its descendants and constructs the holder
 * only once all four views are found.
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

  /**
   * Private, so bind is the only way to get an instance, which keeps every field non-null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately below. The returned root
    // is therefore the inflated layout itself and not the parent, which bind needs for its id
    // lookups and its cast.
    View root = inflater.inflate(R.layout.course_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_goods_iv;
      ImageDraweeView courseGoodsIv = rootView.findViewById(id);
      if (courseGoodsIv == null) {
        break missingId;
      }

      id = R.id.course_goods_memo_tv;
      TextView courseGoodsMemoTv = rootView.findViewById(id);
      if (courseGoodsMemoTv == null) {
        break missingId;
      }

      id = R.id.course_goods_name_tv;
      TextView courseGoodsNameTv = rootView.findViewById(id);
      if (courseGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.course_goods_same_tv;
      TextView courseGoodsSameTv = rootView.findViewById(id);
      if (courseGoodsSameTv == null) {
        break missingId;
      }

      return new CourseGoodsItemBinding((ConstraintLayout) rootView, courseGoodsIv,
          courseGoodsMemoTv, courseGoodsNameTv, courseGoodsSameTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/course_goods_name_tv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
