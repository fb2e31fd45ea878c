/*
 * Binds the views of the course_search_tip_item layout, whose root is a FrameLayout holding a view
 * with id line, an ImageView and a TextView. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated root to bind. Either way
 * bind resolves every child before building the object, so a returned binding holds all three.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseSearchTipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearchTip;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private CourseSearchTipItemBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull ImageView searchIcon, @NonNull TextView tvSearchTip) {
    this.rootView = rootView;
    this.line = line;
    this.searchIcon = searchIcon;
    this.tvSearchTip = tvSearchTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSearchTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout parameters and
    // the view is added by hand below. A true flag with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.course_search_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchTipItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new CourseSearchTipItemBinding((FrameLayout) rootView, line, searchIcon, tvSearchTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
