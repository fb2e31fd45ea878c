/*
 * View binding for the activity_youzan_mall layout. The layout root is a FrameLayout and is also
 * the only exposed view. inflate builds the layout, optionally adds it to a parent, and hands it
 * to bind, which wraps it.
 */
package com.fenvatia.scale.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityYouzanMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityYouzanMallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouzanMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouzanMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; attaching is
    // done by hand below, so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_youzan_mall, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouzanMallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same view object; a root that is not a FrameLayout fails here
    // with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityYouzanMallBinding((FrameLayout) rootView, container);
  }
}
