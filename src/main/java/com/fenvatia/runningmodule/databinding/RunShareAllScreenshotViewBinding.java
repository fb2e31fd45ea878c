/*
 * Gives typed, fixed references to the children of the run_share_all_screenshot_view layout. Both
 * inflate overloads build the layout and end in bind. bind finds each required child by id once
 * and passes them all to the private constructor, so every field is set once and is non-null. If
 * any id is absent, bind throws instead of returning a partial object.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class RunShareAllScreenshotViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView runDataview;

  @NonNull
  public final ImageDraweeView runLineview;

  @NonNull
  public final ImageDraweeView runMapview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View viewCover;

  private RunShareAllScreenshotViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView runDataview, @NonNull ImageDraweeView runLineview,
      @NonNull ImageDraweeView runMapview, @NonNull ScrollView scrollView,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.runDataview = runDataview;
    this.runLineview = runLineview;
    this.runMapview = runMapview;
    this.scrollView = scrollView;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareAllScreenshotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareAllScreenshotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root instead of the
    // parent, and bind must receive that root. The parent still supplies layout parameters.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.run_share_all_screenshot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareAllScreenshotViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so the first null breaks out with id naming that
    // view. If run_lineview and run_mapview are both absent, the message names run_lineview
    // because it is checked first.
    missingId: {
      id = R.id.run_dataview;
      ImageDraweeView runDataview = rootView.findViewById(id);
      if (runDataview == null) {
        break missingId;
      }

      id = R.id.run_lineview;
      ImageDraweeView runLineview = rootView.findViewById(id);
      if (runLineview == null) {
        break missingId;
      }

      id = R.id.run_mapview;
      ImageDraweeView runMapview = rootView.findViewById(id);
      if (runMapview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout and throws ClassCastException otherwise,
      // even when all five children were found.
      return new RunShareAllScreenshotViewBinding((LinearLayout) rootView, runDataview, runLineview,
          runMapview, scrollView, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
