/*
 * Wraps the activity_visitor layout: a root ConstraintLayout, a CustomTitleView and a FrameLayout.
 * The root is exposed twice, as getRoot and as the public clVisitorRoot field. inflate builds the
 * layout and calls bind, and bind resolves the two child ids before it creates the object. Any
 * instance therefore has all three views present.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * A view binding for the layout activity_visitor.
 */
public final class ActivityVisitorBinding implements ViewBinding {
  /**
   * Same object as clVisitorRoot; both come from the one cast of the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The root view of the layout itself */
  @NonNull
  public final ConstraintLayout clVisitorRoot;

  /** Binding for R.id.title_layout */
  @NonNull
  public final CustomTitleView titleLayout;

  /** Binding for R.id.visitor_content */
  @NonNull
  public final FrameLayout visitorContent;

  /**
   * Private; bind supplies the root twice, once as rootView and once as clVisitorRoot.
   */
  private ActivityVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVisitorRoot, @NonNull CustomTitleView titleLayout,
      @NonNull FrameLayout visitorContent) {
    this.rootView = rootView;
    this.clVisitorRoot = clVisitorRoot;
    this.titleLayout = titleLayout;
    this.visitorContent = visitorContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the manual addView below needs it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs first, so a root that is not a ConstraintLayout
      // throws ClassCastException before any id is checked.
      ConstraintLayout clVisitorRoot = (ConstraintLayout) rootView;

      // If this lookup fails, id still holds R.id.title_layout when control reaches the throw, so
      // the message names the title view.
      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.visitor_content;
      FrameLayout visitorContent = ViewBindings.findChildViewById(rootView, id);
      if (visitorContent == null) {
        break missingId;
      }

      // The second cast repeats the first one on the same object, so rootView and clVisitorRoot
      // are identical references.
      return new ActivityVisitorBinding((ConstraintLayout) rootView, clVisitorRoot, titleLayout,
          visitorContent);
    }
    // Reached only through a break, with id set to the view that was not found, either
    // title_layout or visitor_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
