/*
 * Binds a recent-course item layout whose LinearLayout root holds a consume text, an image and a
 * name text. Both inflate() variants end in bind(), which looks up the three children in order and
 * builds the binding only when all are present; otherwise it throws with the first missing id.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class Ropev2MainRecentCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ropev2RecentCourseConsume;

  @NonNull
  public final ImageDraweeView ropev2RecentCourseImg;

  @NonNull
  public final TextView ropev2RecentCourseName;

  /**
   * Private, so every instance comes from bind(), and its fields are never null.
   */
  private Ropev2MainRecentCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ropev2RecentCourseConsume,
      @NonNull ImageDraweeView ropev2RecentCourseImg,
      @NonNull TextView ropev2RecentCourseName) {
    this.rootView = rootView;
    this.ropev2RecentCourseConsume = ropev2RecentCourseConsume;
    this.ropev2RecentCourseImg = ropev2RecentCourseImg;
    this.ropev2RecentCourseName = ropev2RecentCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become layout params; pass
   * the parent through the three-argument form when there is one.
   */
  @NonNull
  public static Ropev2MainRecentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2MainRecentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attach set to false the new root is returned and
    // reaches bind().
    View root = inflater.inflate(R.layout.dralerex_main_recent_course_item, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2MainRecentCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The first view not found ends the block. id keeps that view's id for the message, e.g.
    // dralerex_recent_course_img if the consume text was found but the image was not.
    missingId: {
      id = R.id.dralerex_recent_course_consume;
      TextView ropev2RecentCourseConsume = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RecentCourseConsume == null) {
        break missingId;
      }

      id = R.id.dralerex_recent_course_img;
      ImageDraweeView ropev2RecentCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RecentCourseImg == null) {
        break missingId;
      }

      id = R.id.dralerex_recent_course_name;
      TextView ropev2RecentCourseName = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RecentCourseName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new Ropev2MainRecentCourseItemBinding((LinearLayout) rootView,
          ropev2RecentCourseConsume, ropev2RecentCourseImg, ropev2RecentCourseName);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
