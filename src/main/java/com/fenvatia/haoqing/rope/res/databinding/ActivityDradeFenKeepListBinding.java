package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.report.view.DradeFenKeepBlockView;
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * View binding for activity_rope_report_keep_list. Its three views are required, and bind throws
 * if any is absent.
 */
public final class ActivityDradeFenKeepListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsDradeFenKeepList;

  @NonNull
  public final DradeFenKeepBlockView dradeFenKeepList;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityDradeFenKeepListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsDradeFenKeepList,
      @NonNull DradeFenKeepBlockView dradeFenKeepList,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.nsDradeFenKeepList = nsDradeFenKeepList;
    this.dradeFenKeepList = dradeFenKeepList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDradeFenKeepListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDradeFenKeepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches manually, so bind always receives
    // the layout root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rope_report_keep_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDradeFenKeepListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks the scroll view, then the keep list, then the title. Only the first missing one is
    // reported.
    missingId: {
      id = R.id.ns_rope_report_keep_list;
      NestedScrollView nsDradeFenKeepList = ViewBindings.findChildViewById(rootView, id);
      if (nsDradeFenKeepList == null) {
        break missingId;
      }

      id = R.id.rope_report_keep_list;
      DradeFenKeepBlockView dradeFenKeepList = ViewBindings.findChildViewById(rootView, id);
      if (dradeFenKeepList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDradeFenKeepListBinding((ConstraintLayout) rootView,
          nsDradeFenKeepList, dradeFenKeepList, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
