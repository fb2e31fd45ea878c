/*
 * View binding for a rope course list item: a rounded ConstraintLayout root holding a course image
 * and two text views, one for the name and one for the consumption value. inflate inflates
 * detached, adds the view to the parent only when asked, and then calls bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * View binding for layout_rope_long_course_item. Its root is the maiwidget
 * GeneralRoundConstraintLayout, which is a different class from the same-named one in
 * com.fenvatia.scale.ui.view.round.widget.
 */
public final class LayoutRopeLongCourseItemBinding implements ViewBinding {
  /**
   * getRoot returns this exact type, so callers get the rounded layout without casting.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView ropeCourseConsume;

  /**
   * Typed as the app's ImageDraweeView, so a plain ImageView with this id fails the assignment
   * from findViewById at runtime.
   */
  @NonNull
  public final ImageDraweeView ropeCourseImg;

  @NonNull
  public final TextView ropeCourseName;

  private LayoutRopeLongCourseItemBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView ropeCourseConsume, @NonNull ImageDraweeView ropeCourseImg,
      @NonNull TextView ropeCourseName) {
    this.rootView = rootView;
    this.ropeCourseConsume = ropeCourseConsume;
    this.ropeCourseImg = ropeCourseImg;
    this.ropeCourseName = ropeCourseName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopeLongCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopeLongCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the item root and not the parent. A null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.layout_rope_long_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopeLongCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup leaves id on the missing view and jumps to the throw after
    // the block.
    missingId: {
      id = R.id.rope_course_consume;
      TextView ropeCourseConsume = rootView.findViewById(id);
      if (ropeCourseConsume == null) {
        break missingId;
      }

      id = R.id.rope_course_img;
      ImageDraweeView ropeCourseImg = rootView.findViewById(id);
      if (ropeCourseImg == null) {
        break missingId;
      }

      id = R.id.rope_course_name;
      TextView ropeCourseName = rootView.findViewById(id);
      if (ropeCourseName == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is exactly this GeneralRoundConstraintLayout
      // class or a subclass; otherwise it throws ClassCastException.
      return new LayoutRopeLongCourseItemBinding((GeneralRoundConstraintLayout) rootView,
          ropeCourseConsume, ropeCourseImg, ropeCourseName);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
