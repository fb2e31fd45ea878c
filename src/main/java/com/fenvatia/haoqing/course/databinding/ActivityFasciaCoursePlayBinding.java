/*
 * Holds typed references to the views of the activity_fascia_course_play layout so callers avoid
 * repeated id lookups. Either inflate overload builds the layout and passes its root to bind, or
 * bind is called directly on an existing root. bind resolves the nine child views in a fixed order
 * and only then runs the private constructor, so every public field of a returned object is
 * non-null. A missing child stops construction with an exception naming that child's resource id.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.view.FasciaCoursePlayControlView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ActivityFasciaCoursePlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionPreviewController;

  @NonNull
  public final FasciaCoursePlayControlView fcCourseControlView;

  @NonNull
  public final Guideline fold;

  @NonNull
  public final View idBlackView;

  @NonNull
  public final ProgressView idParagraphProgressView;

  @NonNull
  public final RecyclerView rvCourseActionPreview;

  @NonNull
  public final TextView tvCourseActionPreviewTitle;

  @NonNull
  public final TextView tvCourseActionSize;

  @NonNull
  public final WebView webCoursePreview;

  /**
   * Private so instances come only from bind, after every lookup has passed its null check.
   */
  private ActivityFasciaCoursePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionPreviewController,
      @NonNull FasciaCoursePlayControlView fcCourseControlView, @NonNull Guideline fold,
      @NonNull View idBlackView, @NonNull ProgressView idParagraphProgressView,
      @NonNull RecyclerView rvCourseActionPreview, @NonNull TextView tvCourseActionPreviewTitle,
      @NonNull TextView tvCourseActionSize, @NonNull WebView webCoursePreview) {
    this.rootView = rootView;
    this.actionPreviewController = actionPreviewController;
    this.fcCourseControlView = fcCourseControlView;
    this.fold = fold;
    this.idBlackView = idBlackView;
    this.idParagraphProgressView = idParagraphProgressView;
    this.rvCourseActionPreview = rvCourseActionPreview;
    this.tvCourseActionPreviewTitle = tvCourseActionPreviewTitle;
    this.tvCourseActionSize = tvCourseActionSize;
    this.webCoursePreview = webCoursePreview;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFasciaCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFasciaCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false. The parent only supplies layout params, and
    // inflate then returns the layout's own root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_fascia_course_play, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFasciaCoursePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if the guideline is absent, the first two lookups succeed, id equals R.id.fold
    // at the break, and the message names fold.
    missingId: {
      id = R.id.action_preview_controller;
      ConstraintLayout actionPreviewController = ViewBindings.findChildViewById(rootView, id);
      if (actionPreviewController == null) {
        break missingId;
      }

      id = R.id.fc_course_control_view;
      FasciaCoursePlayControlView fcCourseControlView = ViewBindings.findChildViewById(rootView, id);
      if (fcCourseControlView == null) {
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

      id = R.id.id_paragraph_progress_view;
      ProgressView idParagraphProgressView = ViewBindings.findChildViewById(rootView, id);
      if (idParagraphProgressView == null) {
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

      id = R.id.web_course_preview;
      WebView webCoursePreview = ViewBindings.findChildViewById(rootView, id);
      if (webCoursePreview == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type ends in ClassCastException
      // instead of the missing-view exception.
      return new ActivityFasciaCoursePlayBinding((ConstraintLayout) rootView,
          actionPreviewController, fcCourseControlView, fold, idBlackView,
          idParagraphProgressView, rvCourseActionPreview, tvCourseActionPreviewTitle,
          tvCourseActionSize, webCoursePreview);
    }
    // getResourceName gives the full package:type/name form of the id, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
