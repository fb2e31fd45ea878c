/*
 * Gives typed access to the views of the activity_health_scan_and_recognition_food layout, so
 * callers need no id lookups of their own. Either inflate builds the view tree and passes it to
 * bind. bind resolves eight child views in a fixed order and returns a binding that holds them
 * together with the root, or throws an exception naming the first id it could not find. All fields
 * are final, so a binding keeps the same views for its whole life.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityHealthScanAndRecognitionFoodBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideLine;

  @NonNull
  public final FrameLayout containerScanAndRecognition;

  @NonNull
  public final View indicatorAiRecognitionTab;

  @NonNull
  public final View indicatorScanBarCode;

  @NonNull
  public final ConstraintLayout layoutAiRecognitionFood;

  @NonNull
  public final LinearLayout layoutScanBarCode;

  @NonNull
  public final TextView tvAiRecognitionTab;

  @NonNull
  public final TextView tvScanBarCodeTab;

  /**
   * Private, so instances come only from bind, which passes each view in only after checking that
   * it is non-null.
   */
  private ActivityHealthScanAndRecognitionFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideLine,
      @NonNull FrameLayout containerScanAndRecognition, @NonNull View indicatorAiRecognitionTab,
      @NonNull View indicatorScanBarCode, @NonNull ConstraintLayout layoutAiRecognitionFood,
      @NonNull LinearLayout layoutScanBarCode, @NonNull TextView tvAiRecognitionTab,
      @NonNull TextView tvScanBarCodeTab) {
    this.rootView = rootView;
    this.centerVerticalGuideLine = centerVerticalGuideLine;
    this.containerScanAndRecognition = containerScanAndRecognition;
    this.indicatorAiRecognitionTab = indicatorAiRecognitionTab;
    this.indicatorScanBarCode = indicatorScanBarCode;
    this.layoutAiRecognitionFood = layoutAiRecognitionFood;
    this.layoutScanBarCode = layoutScanBarCode;
    this.tvAiRecognitionTab = tvAiRecognitionTab;
    this.tvScanBarCodeTab = tvScanBarCodeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_ attributes, and the result is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ActivityHealthScanAndRecognitionFoodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthScanAndRecognitionFoodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the root by hand below, while
    // parent still supplies the root's layout params. When attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_scan_and_recognition_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthScanAndRecognitionFoodBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after a break this names the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below, and success
    // returns from inside it. Reaching the code after the block therefore means a view was
    // missing.
    missingId: {
      id = R.id.center_vertical_guide_line;
      Guideline centerVerticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.container_scan_and_recognition;
      FrameLayout containerScanAndRecognition = ViewBindings.findChildViewById(rootView, id);
      if (containerScanAndRecognition == null) {
        break missingId;
      }

      id = R.id.indicator_ai_recognition_tab;
      View indicatorAiRecognitionTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAiRecognitionTab == null) {
        break missingId;
      }

      id = R.id.indicator_scan_bar_code;
      View indicatorScanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (indicatorScanBarCode == null) {
        break missingId;
      }

      id = R.id.layout_ai_recognition_food;
      ConstraintLayout layoutAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.layout_scan_bar_code;
      LinearLayout layoutScanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanBarCode == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_tab;
      TextView tvAiRecognitionTab = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionTab == null) {
        break missingId;
      }

      id = R.id.tv_scan_bar_code_tab;
      TextView tvScanBarCodeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBarCodeTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all eight children were found.
      return new ActivityHealthScanAndRecognitionFoodBinding((ConstraintLayout) rootView,
          centerVerticalGuideLine, containerScanAndRecognition, indicatorAiRecognitionTab,
          indicatorScanBarCode, layoutAiRecognitionFood, layoutScanBarCode, tvAiRecognitionTab,
          tvScanBarCodeTab);
    }
    // Turns the failing id into its full resource name in package:type/entry form. For example, a
    // missing tv_scan_bar_code_tab yields a message that ends with id/tv_scan_bar_code_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
