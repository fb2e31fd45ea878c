/*
 * Gives typed access to the title container, the title view and the WebView of the
 * activity_special_plan_preview layout. inflate creates the layout and passes its root to bind.
 * bind finds the three views in order and builds the binding, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySpecialPlanPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final WebView webView;

  private ActivitySpecialPlanPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutTitle, @NonNull CustomTitleView targetTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.targetTitle = targetTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialPlanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Attaching is done
    // only through the explicit addView below, which throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_special_plan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialPlanPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here even after all three lookups succeed.
      return new ActivitySpecialPlanPreviewBinding((ConstraintLayout) rootView, layoutTitle,
          targetTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
