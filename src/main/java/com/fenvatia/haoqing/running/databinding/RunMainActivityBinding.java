/*
 * Holds typed references to the run_main_activity layout's LinearLayout root, a FrameLayout, a
 * plain View and a CustomTitleView. inflate always routes through bind. bind resolves the three
 * children by id in a fixed order and refuses to build a holder unless all are present.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class RunMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View line1;

  @NonNull
  public final CustomTitleView runTitle;

  private RunMainActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull View line1, @NonNull CustomTitleView runTitle) {
    this.rootView = rootView;
    this.content = content;
    this.line1 = line1;
    this.runTitle = runTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, so bind searches the right
    // tree. When a parent is given, it only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.run_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunMainActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.content;
      // Lookups are generic, so a view of another class at this id fails with ClassCastException
      // on assignment rather than at the null check.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = ViewBindings.findChildViewById(rootView, id);
      if (runTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new RunMainActivityBinding((LinearLayout) rootView, content, line1, runTitle);
    }
    // getResourceName turns the int id into the full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
