/*
 * Binds the views of the course_detail_more_dialog layout to typed fields, so callers don't look
 * them up by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds nine required children in a fixed order. It then either returns a binding holding them
 * plus the RelativeLayout root, or throws naming the first id it could not find. The constructor
 * is private, so a binding exists only after every lookup has succeeded, and its fields are set
 * once and never null.
 */
package com.fenvatia.haoqing.course.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseDetailMoreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionTitle;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFitPeople;

  @NonNull
  public final TextView tvFrequency;

  private CourseDetailMoreDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView scroll,
      @NonNull TextView tvAttention, @NonNull TextView tvAttentionTitle,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvFitPeople, @NonNull TextView tvFrequency) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.scroll = scroll;
    this.tvAttention = tvAttention;
    this.tvAttentionTitle = tvAttentionTitle;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvFitPeople = tvFitPeople;
    this.tvFrequency = tvFrequency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object that bind received and cast, not a copy or a separately found view.
    return rootView;
  }

  @NonNull
  public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from; the caller must add the
    // returned root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. The parent is
    // then used only to build layout params, and inflate returns the layout's own root rather than
    // the parent, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.course_detail_more_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailMoreDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent. For example, if iv_close and ll_content are found but scroll is not, id equals
    // R.id.scroll when control lands below the block.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_title;
      TextView tvAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_fit_people;
      TextView tvFitPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvFitPeople == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException instead.
      return new CourseDetailMoreDialogBinding((RelativeLayout) rootView, ivClose, llContent,
          scroll, tvAttention, tvAttentionTitle, tvCourseDesc, tvCourseName, tvFitPeople,
          tvFrequency);
    }
    // Converts the numeric id into its resource name so the exception message says which view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
