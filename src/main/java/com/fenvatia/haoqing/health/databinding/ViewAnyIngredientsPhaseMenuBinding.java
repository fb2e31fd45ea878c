/*
 * Collects typed references to the any-ingredients phase menu's views: three Groups, the capture
 * button, the progress view and two texts. inflate merges the layout into a required parent, then
 * bind searches that parent, which also becomes getRoot. bind checks the seven ids in a fixed
 * order and throws for the first one it cannot find, so no holder is ever built with a null field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ViewAnyIngredientsPhaseMenuBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent, so getRoot returns that parent rather than a fresh
   * view.
   */
  @NonNull
  private final View rootView;

  /**
   * Each of the three Group fields switches the visibility of its referenced views as one unit.
   */
  @NonNull
  public final Group groupCapture;

  @NonNull
  public final Group groupRecognition;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageButton ivAiRecognitionCaptureBtn;

  @NonNull
  public final ProgressView recognitionProgress;

  @NonNull
  public final TextView tvAiRecognitionGallery;

  @NonNull
  public final TextView tvRecognitionProgressTextTip;

  /**
   * Reachable only through bind, after every argument has passed a null check.
   */
  private ViewAnyIngredientsPhaseMenuBinding(@NonNull View rootView, @NonNull Group groupCapture,
      @NonNull Group groupRecognition, @NonNull Group groupResult,
      @NonNull ImageButton ivAiRecognitionCaptureBtn, @NonNull ProgressView recognitionProgress,
      @NonNull TextView tvAiRecognitionGallery, @NonNull TextView tvRecognitionProgressTextTip) {
    this.rootView = rootView;
    this.groupCapture = groupCapture;
    this.groupRecognition = groupRecognition;
    this.groupResult = groupResult;
    this.ivAiRecognitionCaptureBtn = ivAiRecognitionCaptureBtn;
    this.recognitionProgress = recognitionProgress;
    this.tvAiRecognitionGallery = tvAiRecognitionGallery;
    this.tvRecognitionProgressTextTip = tvRecognitionProgressTextTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnyIngredientsPhaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflating into a null parent would leave nothing for bind to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the views to parent, and its returned view
    // is ignored.
    inflater.inflate(R.layout.view_any_ingredients_phase_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnyIngredientsPhaseMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id still set to the failing lookup, so the code after the block can
    // name it.
    missingId: {
      id = R.id.group_capture;
      Group groupCapture = ViewBindings.findChildViewById(rootView, id);
      if (groupCapture == null) {
        break missingId;
      }

      id = R.id.group_recognition;
      Group groupRecognition = ViewBindings.findChildViewById(rootView, id);
      if (groupRecognition == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_ai_recognition_capture_btn;
      // The declared type decides the cast, so a view under this id that is not an ImageButton
      // throws ClassCastException here.
      ImageButton ivAiRecognitionCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionCaptureBtn == null) {
        break missingId;
      }

      id = R.id.recognition_progress;
      ProgressView recognitionProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognitionProgress == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_gallery;
      TextView tvAiRecognitionGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionGallery == null) {
        break missingId;
      }

      id = R.id.tv_recognition_progress_text_tip;
      TextView tvRecognitionProgressTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionProgressTextTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views.
      return new ViewAnyIngredientsPhaseMenuBinding(rootView, groupCapture, groupRecognition,
          groupResult, ivAiRecognitionCaptureBtn, recognitionProgress, tvAiRecognitionGallery,
          tvRecognitionProgressTextTip);
    }
    // For example, if recognition_progress is missing, the four earlier lookups succeed, id holds
    // R.id.recognition_progress, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
