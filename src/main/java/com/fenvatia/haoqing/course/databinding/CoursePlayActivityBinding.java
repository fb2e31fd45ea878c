/*
 * Connects the course_play_activity layout, a ConstraintLayout root, to twelve typed child
 * references: a preview controller container, a CoursePlayControlView, a guideline and a plain
 * View. The rest are a NumberView, a ProgressView, a FrameLayout, a RecyclerView, three TextViews
 * and a WebView. inflate creates the tree and passes it to bind, the only caller of the private
 * constructor. bind looks the twelve IDs up one after another and stops at the first absent one,
 * so a binding either has every field set or is not returned at all.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.play.CoursePlayControlView;
import com.fenvatia.haoqing.ui.view.NumberView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class CoursePlayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionPreviewController;

  @NonNull
  public final CoursePlayControlView coursePlayControl;

  /**
   * fold is a Guideline, a layout helper that is found by lookup like any other view, so removing
   * it from the layout also makes bind throw.
   */
  @NonNull
  public final Guideline fold;

  /**
   * This field is typed only as View, so any widget class carrying the id_black_view ID satisfies
   * the lookup, and callers get no subtype-specific methods from it.
   */
  @NonNull
  public final View idBlackView;

  @NonNull
  public final NumberView idNumberView;

  @NonNull
  public final ProgressView idParagraphProgressView;

  @NonNull
  public final FrameLayout layoutCoursePlayController;

  @NonNull
  public final RecyclerView rvCourseActionPreview;

  @NonNull
  public final TextView tvCourseActionPreviewTitle;

  @NonNull
  public final TextView tvCourseActionSize;

  @NonNull
  public final TextView tvCourseStepName;

  @NonNull
  public final WebView webCoursePreview;

  private CoursePlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionPreviewController,
      @NonNull CoursePlayControlView coursePlayControl, @NonNull Guideline fold,
      @NonNull View idBlackView, @NonNull NumberView idNumberView,
      @NonNull ProgressView idParagraphProgressView,
      @NonNull FrameLayout layoutCoursePlayController, @NonNull RecyclerView rvCourseActionPreview,
      @NonNull TextView tvCourseActionPreviewTitle, @NonNull TextView tvCourseActionSize,
      @NonNull TextView tvCourseStepName, @NonNull WebView webCoursePreview) {
    this.rootView = rootView;
    this.actionPreviewController = actionPreviewController;
    this.coursePlayControl = coursePlayControl;
    this.fold = fold;
    this.idBlackView = idBlackView;
    this.idNumberView = idNumberView;
    this.idParagraphProgressView = idParagraphProgressView;
    this.layoutCoursePlayController = layoutCoursePlayController;
    this.rvCourseActionPreview = rvCourseActionPreview;
    this.tvCourseActionPreviewTitle = tvCourseActionPreviewTitle;
    this.tvCourseActionSize = tvCourseActionSize;
    this.tvCourseStepName = tvCourseStepName;
    this.webCoursePreview = webCoursePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's XML
    // layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever attachToParent says. Attaching is a separate addView
    // step, so a true flag with a null parent throws there rather than inside the inflater.
    View root = inflater.inflate(R.layout.course_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read only after the block, which gives the message the
    // ID that failed. The order of checks, from action_preview_controller to web_course_preview,
    // decides which ID is reported when several are absent.
    int id;
    missingId: {
      id = R.id.action_preview_controller;
      ConstraintLayout actionPreviewController = ViewBindings.findChildViewById(rootView, id);
      if (actionPreviewController == null) {
        break missingId;
      }

      id = R.id.course_play_control;
      CoursePlayControlView coursePlayControl = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayControl == null) {
        break missingId;
      }

      id = R.id.fold;
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.id_black_view;
      View idBlackView = ViewBindings.findChildViewById(rootView, id);
      if (idBlackView == null) {
        break missingId;
      }

      id = R.id.id_number_view;
      NumberView idNumberView = ViewBindings.findChildViewById(rootView, id);
      if (idNumberView == null) {
        break missingId;
      }

      id = R.id.id_paragraph_progress_view;
      ProgressView idParagraphProgressView = ViewBindings.findChildViewById(rootView, id);
      if (idParagraphProgressView == null) {
        break missingId;
      }

      id = R.id.layout_course_play_controller;
      FrameLayout layoutCoursePlayController = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoursePlayController == null) {
        break missingId;
      }

      id = R.id.rv_course_action_preview;
      RecyclerView rvCourseActionPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseActionPreview == null) {
        break missingId;
      }

      id = R.id.tv_course_action_preview_title;
      TextView tvCourseActionPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_action_size;
      TextView tvCourseActionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionSize == null) {
        break missingId;
      }

      id = R.id.tv_course_step_name;
      TextView tvCourseStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStepName == null) {
        break missingId;
      }

      id = R.id.web_course_preview;
      WebView webCoursePreview = ViewBindings.findChildViewById(rootView, id);
      if (webCoursePreview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and passed with the twelve children in constructor
      // order. Reordering these arguments would still compile where types match, as with the three
      // TextViews, and would then store views in the wrong fields.
      return new CoursePlayActivityBinding((ConstraintLayout) rootView, actionPreviewController,
          coursePlayControl, fold, idBlackView, idNumberView, idParagraphProgressView,
          layoutCoursePlayController, rvCourseActionPreview, tvCourseActionPreviewTitle,
          tvCourseActionSize, tvCourseStepName, webCoursePreview);
    }
    // Example: if the layout lacks both id_number_view and web_course_preview, the fifth lookup
    // fails first and id stays R.id.id_number_view. The exception text then ends in
    // "id/id_number_view", and the later checks, including the WebView, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
