/*
 * Gives typed access to the activity_buddy_space layout: a FrameLayout content area and a title
 * bar under a ConstraintLayout root. The inflate overloads create the tree detached, add it to a
 * parent only when asked, and pass it to bind. bind looks up buddy_space_content and title in that
 * order and throws a NullPointerException with the resource name of the first one it cannot find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityDalreDorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.buddy_space_content; the field name does not match the ID, so search by the
   * ID when changing the layout.
   */
  @NonNull
  public final FrameLayout dalreDorContent;

  @NonNull
  public final CustomTitleView title;

  private ActivityDalreDorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dalreDorContent, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.dalreDorContent = dalreDorContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalreDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalreDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_buddy_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalreDorBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.buddy_space_content;
      FrameLayout dalreDorContent = ViewBindings.findChildViewById(rootView, id);
      if (dalreDorContent == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDalreDorBinding((ConstraintLayout) rootView, dalreDorContent, title);
    }
    // id is still the ID of the lookup that broke out; for a missing title bar that is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
