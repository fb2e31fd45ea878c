/*
 * Binds the weight history guide window: a FrameLayout root with a single ArrowRoundRectView
 * child. The inflate overloads load window_weight_history_guide and pass the root to bind, which
 * looks up that one child and either builds the binding or throws with the child's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.emsmodule.activity.home.view.ArrowRoundRectView;
import com.fenvatia.scale.R;

public final class WindowWeightHistoryGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArrowRoundRectView tipsLayout;

  private WindowWeightHistoryGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ArrowRoundRectView tipsLayout) {
    this.rootView = rootView;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowWeightHistoryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowWeightHistoryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is a separate step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.window_weight_history_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowWeightHistoryGuideBinding bind(@NonNull View rootView) {
    int id;
    // The id is set only when the lookup fails. The break skips the constructor and lands on the
    // throw, which resolves the ID to its resource name.
    missingId: {
      ArrowRoundRectView tipsLayout = rootView.findViewById(R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new WindowWeightHistoryGuideBinding((FrameLayout) rootView, tipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
