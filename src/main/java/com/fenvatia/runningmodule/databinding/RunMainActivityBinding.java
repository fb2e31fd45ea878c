/*
 * Gives typed access to the run_main_activity layout. inflate builds the view tree, attaches it to
 * a parent only on request, and passes its root to bind. bind finds the three required children by
 * id and stores them with the LinearLayout root. bind also works on a tree inflated elsewhere, and
 * it throws rather than return a binding with a null field.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
    // The parent is passed only so the root gets layout params from it. Attaching happens below,
    // so parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.run_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = rootView.findViewById(id);
      if (runTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new RunMainActivityBinding((LinearLayout) rootView, content, line1, runTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
