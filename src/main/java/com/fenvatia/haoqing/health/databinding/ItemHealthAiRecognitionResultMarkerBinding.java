/*
 * Binds the item_health_ai_recognition_result_marker layout, whose views are added straight into a
 * caller-supplied parent rather than returned under a separate root. inflate adds the layout's
 * content to the parent and then binds against that parent, so the binding's root is the parent
 * itself. bind looks up four child views by id and throws naming the first missing one.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.airecognition.result.view.RoundedTriangleView;

public final class ItemHealthAiRecognitionResultMarkerBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a plain View with no cast, since it is whatever
   * container the content was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerAiRecognitionExample;

  @NonNull
  public final RoundedTriangleView trianglEview;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvFoodName;

  private ItemHealthAiRecognitionResultMarkerBinding(@NonNull View rootView,
      @NonNull View dividerAiRecognitionExample, @NonNull RoundedTriangleView trianglEview,
      @NonNull TextView tvCalorie, @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.dividerAiRecognitionExample = dividerAiRecognitionExample;
    this.trianglEview = trianglEview;
    this.tvCalorie = tvCalorie;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthAiRecognitionResultMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an exception whose message is parent, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to it, which
    // is why bind then searches the parent rather than a returned view.
    inflater.inflate(R.layout.item_health_ai_recognition_result_marker, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHealthAiRecognitionResultMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_ai_recognition_example;
      View dividerAiRecognitionExample = ViewBindings.findChildViewById(rootView, id);
      if (dividerAiRecognitionExample == null) {
        break missingId;
      }

      id = R.id.triangl_eview;
      RoundedTriangleView trianglEview = ViewBindings.findChildViewById(rootView, id);
      if (trianglEview == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      return new ItemHealthAiRecognitionResultMarkerBinding(rootView, dividerAiRecognitionExample,
          trianglEview, tvCalorie, tvFoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
