/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated
 * lookups. Either inflate overload produces the root view and hands it to bind. bind looks up
 * three child views in a fixed order and either builds the immutable binding or throws an
 * exception naming the first view it could not find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanLoadingProgressView;

import org.libpag.PAGView;

public final class FragmentNewTargetAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SportPlanLoadingProgressView loadingProgress;

  @NonNull
  public final PAGView ltPlanLoading;

  @NonNull
  public final TextView tvPlanLoadingDesc;

  /**
   * Private so every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private FragmentNewTargetAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull SportPlanLoadingProgressView loadingProgress, @NonNull PAGView ltPlanLoading,
      @NonNull TextView tvPlanLoadingDesc) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.ltPlanLoading = ltPlanLoading;
    this.tvPlanLoadingDesc = tvPlanLoadingDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTargetAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when asked; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentNewTargetAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_target_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.ViewId.loadingProgress;
      SportPlanLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.ViewId.lt_plan_loading;
      PAGView ltPlanLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltPlanLoading == null) {
        break missingId;
      }

      id = R.ViewId.tv_plan_loading_desc;
      TextView tvPlanLoadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLoadingDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new FragmentNewTargetAnimBinding((ConstraintLayout) rootView, loadingProgress,
          ltPlanLoading, tvPlanLoadingDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
