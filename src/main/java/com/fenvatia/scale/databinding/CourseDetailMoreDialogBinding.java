/*
 * Gives typed access to the course_detail_more_dialog layout: a RelativeLayout holding a close
 * icon, a NestedScrollView, the llContent LinearLayout and four TextViews (tvCourseName,
 * tvCourseDesc, tvFitPeople, tvFrequency). The inflate overloads create the view tree and hand it
 * to bind, and bind can also be used on a tree inflated elsewhere. bind resolves all seven
 * children by id before calling the private constructor, so a binding either has every field set
 * or is never created.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CourseDetailMoreDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFitPeople;

  @NonNull
  public final TextView tvFrequency;

  private CourseDetailMoreDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView scroll, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull TextView tvFitPeople,
      @NonNull TextView tvFrequency) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.scroll = scroll;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvFitPeople = tvFitPeople;
    this.tvFrequency = tvFrequency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, which bind cannot use. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.course_detail_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the constructor call to the throw below, with id naming that
    // view. For example, with ll_content missing, scroll and the text views are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_fit_people;
      TextView tvFitPeople = rootView.findViewById(id);
      if (tvFitPeople == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new CourseDetailMoreDialogBinding((RelativeLayout) rootView, ivClose, llContent,
          scroll, tvCourseDesc, tvCourseName, tvFitPeople, tvFrequency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
