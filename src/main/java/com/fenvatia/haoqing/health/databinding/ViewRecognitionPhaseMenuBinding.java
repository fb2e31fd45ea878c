/*
 * Binds the recognition phase menu layout, giving typed access to its three Groups, the meal-type
 * indicator and list, the capture button, the progress view, two texts and two FrameLayouts.
 * inflate places the layout's views into a required parent and passes that parent to bind. bind
 * searches the parent for eleven ids in order and either returns a holder whose final fields are
 * all non-null or throws. The exception names only the first absent id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.airecognition.menu.RecognitionMealTypeRecyclerView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ViewRecognitionPhaseMenuBinding implements ViewBinding {
  /**
   * Set to the parent after inflate, so getRoot returns the container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupCapture;

  @NonNull
  public final Group groupRecognition;

  @NonNull
  public final Group groupResult;

  /**
   * Typed as plain View, so any view class under this id is accepted with no cast failure.
   */
  @NonNull
  public final View indicatorMealType;

  @NonNull
  public final ImageButton ivAiRecognitionCaptureBtn;

  @NonNull
  public final ProgressView recognitionProgress;

  /**
   * Holds the project's own RecyclerView subclass, so the layout must use that class under
   * rv_meal_type or bind throws ClassCastException.
   */
  @NonNull
  public final RecognitionMealTypeRecyclerView rvMealType;

  @NonNull
  public final TextView tvAiRecognitionGallery;

  @NonNull
  public final TextView tvRecognitionProgressTextTip;

  /**
   * The two FrameLayout fields must be FrameLayouts or a subclass of it under their ids, for the
   * same cast reason.
   */
  @NonNull
  public final FrameLayout viewAiRecognitionAdjust;

  @NonNull
  public final FrameLayout viewAiRecognitionConfirm;

  /**
   * Private constructor, so bind is the only way to get an instance with all eleven views checked.
   */
  private ViewRecognitionPhaseMenuBinding(@NonNull View rootView, @NonNull Group groupCapture,
      @NonNull Group groupRecognition, @NonNull Group groupResult,
      @NonNull View indicatorMealType, @NonNull ImageButton ivAiRecognitionCaptureBtn,
      @NonNull ProgressView recognitionProgress,
      @NonNull RecognitionMealTypeRecyclerView rvMealType,
      @NonNull TextView tvAiRecognitionGallery, @NonNull TextView tvRecognitionProgressTextTip,
      @NonNull FrameLayout viewAiRecognitionAdjust,
      @NonNull FrameLayout viewAiRecognitionConfirm) {
    this.rootView = rootView;
    this.groupCapture = groupCapture;
    this.groupRecognition = groupRecognition;
    this.groupResult = groupResult;
    this.indicatorMealType = indicatorMealType;
    this.ivAiRecognitionCaptureBtn = ivAiRecognitionCaptureBtn;
    this.recognitionProgress = recognitionProgress;
    this.rvMealType = rvMealType;
    this.tvAiRecognitionGallery = tvAiRecognitionGallery;
    this.tvRecognitionProgressTextTip = tvRecognitionProgressTextTip;
    this.viewAiRecognitionAdjust = viewAiRecognitionAdjust;
    this.viewAiRecognitionConfirm = viewAiRecognitionConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecognitionPhaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, with the argument's name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, LayoutInflater attaches the inflated views to it, and bind then
    // searches parent.
    inflater.inflate(R.layout.view_recognition_phase_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecognitionPhaseMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and each one sets id before searching, so a break carries
    // the failing id out of the block.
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

      id = R.id.indicator_meal_type;
      // No specific class is required here, unlike the other lookups.
      View indicatorMealType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMealType == null) {
        break missingId;
      }

      id = R.id.iv_ai_recognition_capture_btn;
      ImageButton ivAiRecognitionCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionCaptureBtn == null) {
        break missingId;
      }

      id = R.id.recognition_progress;
      ProgressView recognitionProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognitionProgress == null) {
        break missingId;
      }

      id = R.id.rv_meal_type;
      // The inferred return type adds a cast to RecognitionMealTypeRecyclerView, so a plain
      // RecyclerView under this id would throw instead of breaking.
      RecognitionMealTypeRecyclerView rvMealType = ViewBindings.findChildViewById(rootView, id);
      if (rvMealType == null) {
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

      // If both view_ai_recognition_adjust and view_ai_recognition_confirm are missing, the break
      // happens here, and only the adjust id is reported.
      id = R.id.view_ai_recognition_adjust;
      FrameLayout viewAiRecognitionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (viewAiRecognitionAdjust == null) {
        break missingId;
      }

      id = R.id.view_ai_recognition_confirm;
      FrameLayout viewAiRecognitionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewAiRecognitionConfirm == null) {
        break missingId;
      }

      // Reached only when every one of the eleven lookups returned a view.
      return new ViewRecognitionPhaseMenuBinding(rootView, groupCapture, groupRecognition,
          groupResult, indicatorMealType, ivAiRecognitionCaptureBtn, recognitionProgress, rvMealType,
          tvAiRecognitionGallery, tvRecognitionProgressTextTip, viewAiRecognitionAdjust,
          viewAiRecognitionConfirm);
    }
    // getResourceName converts the saved numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
