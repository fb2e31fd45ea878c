/*
 * Binds the view_guide_task_home layout, a FrameLayout root holding one PAGView at gift_view. Both
 * inflate overloads inflate the layout and call bind. bind looks up that single child and builds
 * the binding, or throws NullPointerException naming gift_view when it is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class ViewGuideTaskHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView giftView;

  private ViewGuideTaskHomeBinding(@NonNull FrameLayout rootView, @NonNull PAGView giftView) {
    this.rootView = rootView;
    this.giftView = giftView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideTaskHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideTaskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding is done separately below, so parent can shape LayoutParams even when the view is not
    // attached; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_task_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideTaskHomeBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gift_view;
      // The cast throws ClassCastException if gift_view is not a PAGView.
      PAGView giftView = (PAGView) rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewGuideTaskHomeBinding((FrameLayout) rootView, giftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
