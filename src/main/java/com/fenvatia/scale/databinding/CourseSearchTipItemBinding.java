/*
 * Holds typed references to the three child views of the course_search_tip_item layout, whose root
 * is a FrameLayout: a line view, a search icon and a tip TextView. inflate creates the tree and
 * passes it to bind. bind looks up line, search_icon and tv_search_tip in that order. It returns
 * an instance only when all three exist, and otherwise throws NullPointerException naming the
 * first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CourseSearchTipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view class under the line id passes binding; only presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearchTip;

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
    // Equivalent to passing a null parent and false, so the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; adding it to parent is left to the check below.
    View root = inflater.inflate(R.layout.course_search_tip_item, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchTipItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves id at the lookup that failed, so the message below names that view and
    // none after it.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new CourseSearchTipItemBinding((FrameLayout) rootView, line, searchIcon, tvSearchTip);
    }
    // getResourceName maps the numeric id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
