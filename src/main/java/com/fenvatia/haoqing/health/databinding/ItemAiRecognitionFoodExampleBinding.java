/*
 * Holds typed references to the four child views of the AI recognition food example item, so
 * callers can reach them without their own lookups. Unlike the sibling bindings, inflate requires
 * a parent and inflates the layout straight into it. It then binds that parent, so the parent
 * itself becomes the root returned by getRoot. bind resolves each required ID in turn and throws
 * on the first missing one, so a binding only exists when all four views were found.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemAiRecognitionFoodExampleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerAiRecognitionExample;

  @NonNull
  public final RecyclerView rvAiRecognitionFoodExample;

  @NonNull
  public final TextView tvAiRecognitionExampleTitle;

  @NonNull
  public final TextView tvKnow;

  private ItemAiRecognitionFoodExampleBinding(@NonNull View rootView,
      @NonNull View dividerAiRecognitionExample,
      @NonNull RecyclerView rvAiRecognitionFoodExample,
      @NonNull TextView tvAiRecognitionExampleTitle, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.dividerAiRecognitionExample = dividerAiRecognitionExample;
    this.rvAiRecognitionFoodExample = rvAiRecognitionFoodExample;
    this.tvAiRecognitionExampleTitle = tvAiRecognitionExampleTitle;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is why bind then runs against parent rather than against a separately returned view.
    inflater.inflate(R.layout.item_ai_recognition_food_example, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this block. The binding is built and
    // returned only when all four succeed, so checking stops at the first missing view in this
    // order.
    missingId: {
      View dividerAiRecognitionExample = ViewBindings.findChildViewById(rootView, R.id.divider_ai_recognition_example);
      if (dividerAiRecognitionExample == null) {
        id = R.id.divider_ai_recognition_example;
        break missingId;
      }
      RecyclerView rvAiRecognitionFoodExample = ViewBindings.findChildViewById(rootView, R.id.rv_ai_recognition_food_example);
      if (rvAiRecognitionFoodExample == null) {
        id = R.id.rv_ai_recognition_food_example;
        break missingId;
      }
      TextView tvAiRecognitionExampleTitle = ViewBindings.findChildViewById(rootView, R.id.tv_ai_recognition_example_title);
      if (tvAiRecognitionExampleTitle == null) {
        id = R.id.tv_ai_recognition_example_title;
        break missingId;
      }
      TextView tvKnow = ViewBindings.findChildViewById(rootView, R.id.tv_know);
      if (tvKnow == null) {
        id = R.id.tv_know;
        break missingId;
      }
      return new ItemAiRecognitionFoodExampleBinding(rootView, dividerAiRecognitionExample,
          rvAiRecognitionFoodExample, tvAiRecognitionExampleTitle, tvKnow);
    }
    // getResourceName turns the numeric ID into its readable package:id/name form; for example, a
    // missing tv_know yields a message ending in id/tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
