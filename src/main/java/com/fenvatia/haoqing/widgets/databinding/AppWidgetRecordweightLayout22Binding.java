/*
 * Inflates or adopts a view tree whose root is a RelativeLayout and keeps typed references to two
 * image children found below that root. Both inflate overloads end in bind, so every instance
 * passes the same lookup checks, and bind fails with the resource name of the first image it
 * cannot find.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class AppWidgetRecordweightLayout22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRecordWeight;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because the child
   * lookup only searches below the root.
   */
  @NonNull
  public final RelativeLayout layoutRecordWeight;

  private AppWidgetRecordweightLayout22Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRecordWeight,
      @NonNull RelativeLayout layoutRecordWeight) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRecordWeight = ivRecordWeight;
    this.layoutRecordWeight = layoutRecordWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetRecordweightLayout22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetRecordweightLayout22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching; attaching is done
    // separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_widget_recordweight_layout_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetRecordweightLayout22Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_record_weight;
      ImageView ivRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordWeight == null) {
        break missingId;
      }

      RelativeLayout layoutRecordWeight = (RelativeLayout) rootView;

      // The cast throws ClassCastException when the given root is not a RelativeLayout, so bind
      // accepts only a tree whose root has this type.
      return new AppWidgetRecordweightLayout22Binding((RelativeLayout) rootView, ivLogo,
          ivRecordWeight, layoutRecordWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
