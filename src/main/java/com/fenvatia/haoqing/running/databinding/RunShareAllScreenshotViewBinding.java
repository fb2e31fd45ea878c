/*
 * Binds the run screenshot share layout. inflate loads R.layout.run_share_all_screenshot_view, and
 * bind finds three ImageDraweeView panes, a ScrollView and a cover view by id, then builds the
 * binding around a LinearLayout root. Any missing id makes bind throw before an instance exists,
 * so none of the five public fields is ever null.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class RunShareAllScreenshotViewBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot; bind casts the given root to LinearLayout, so
   * another root class throws ClassCastException.
   */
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

  /**
   * Held as a plain View, so a view of any class at view_cover is accepted.
   */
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
    // Inflates without attaching so the layout's own root is returned; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.run_share_all_screenshot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareAllScreenshotViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order is dataview, lineview, mapview, scrollView, then view_cover; the first
      // absent id ends the block and is the one reported.
      id = R.id.run_dataview;
      ImageDraweeView runDataview = ViewBindings.findChildViewById(rootView, id);
      if (runDataview == null) {
        break missingId;
      }

      id = R.id.run_lineview;
      ImageDraweeView runLineview = ViewBindings.findChildViewById(rootView, id);
      if (runLineview == null) {
        break missingId;
      }

      id = R.id.run_mapview;
      ImageDraweeView runMapview = ViewBindings.findChildViewById(rootView, id);
      if (runMapview == null) {
        break missingId;
      }

      // In this layout the scrollView id must resolve to a ScrollView; a view of another class
      // there throws ClassCastException at this assignment.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      return new RunShareAllScreenshotViewBinding((LinearLayout) rootView, runDataview, runLineview,
          runMapview, scrollView, viewCover);
    }
    // Turns the id that failed into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
