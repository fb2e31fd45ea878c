/*
 * Wraps the app_widget_drink_layout_2_2 layout: inflate loads it and passes the root to bind,
 * which finds six child views by id and stores them with the root in final fields. The root view
 * itself must be a RelativeLayout and serves as both rootView and layoutWidgetDrink. If any child
 * id is absent, bind stops at the first miss and throws a NullPointerException naming that
 * resource.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class AppWidgetDrinkLayout22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWidgetDrinkAdd;

  @NonNull
  public final RelativeLayout layoutWidgetDrink;

  @NonNull
  public final ProgressBar progressDrinkRecord;

  @NonNull
  public final TextView tvWidgetDrinkCurrentCount;

  @NonNull
  public final TextView tvWidgetDrinkProgressValue;

  @NonNull
  public final TextView tvWidgetDrinkTargetCount;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AppWidgetDrinkLayout22Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWidgetDrinkAdd, @NonNull RelativeLayout layoutWidgetDrink,
      @NonNull ProgressBar progressDrinkRecord, @NonNull TextView tvWidgetDrinkCurrentCount,
      @NonNull TextView tvWidgetDrinkProgressValue, @NonNull TextView tvWidgetDrinkTargetCount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivWidgetDrinkAdd = ivWidgetDrinkAdd;
    this.layoutWidgetDrink = layoutWidgetDrink;
    this.progressDrinkRecord = progressDrinkRecord;
    this.tvWidgetDrinkCurrentCount = tvWidgetDrinkCurrentCount;
    this.tvWidgetDrinkProgressValue = tvWidgetDrinkProgressValue;
    this.tvWidgetDrinkTargetCount = tvWidgetDrinkTargetCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetDrinkLayout22Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetDrinkLayout22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but always with attach set to false;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.app_widget_drink_layout_2_2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetDrinkLayout22Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; reaching the return
    // means all six children were found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_widget_drink_add;
      ImageView ivWidgetDrinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetDrinkAdd == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id error.
      RelativeLayout layoutWidgetDrink = (RelativeLayout) rootView;

      id = R.id.progress_drink_record;
      ProgressBar progressDrinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (progressDrinkRecord == null) {
        break missingId;
      }

      id = R.id.tv_widget_drink_current_count;
      TextView tvWidgetDrinkCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDrinkCurrentCount == null) {
        break missingId;
      }

      id = R.id.tv_widget_drink_progress_value;
      TextView tvWidgetDrinkProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDrinkProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_widget_drink_target_count;
      TextView tvWidgetDrinkTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDrinkTargetCount == null) {
        break missingId;
      }

      return new AppWidgetDrinkLayout22Binding((RelativeLayout) rootView, ivLogo, ivWidgetDrinkAdd,
          layoutWidgetDrink, progressDrinkRecord, tvWidgetDrinkCurrentCount,
          tvWidgetDrinkProgressValue, tvWidgetDrinkTargetCount);
    }
    // Converts the last attempted id into its resource name, e.g. a missing
    // tv_widget_drink_target_count is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
