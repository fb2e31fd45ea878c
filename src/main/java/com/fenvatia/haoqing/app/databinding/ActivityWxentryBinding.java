/*
 * Wraps the activity_wxentry layout, whose only bound view is its RelativeLayout root. inflate
 * builds the layout and passes it to bind, which checks for null and casts.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

/**
 * A view binding for the layout activity_wxentry.
 */
public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWxentryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation, and it reports a null
    // root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a RelativeLayout fails here with ClassCastException.
    return new ActivityWxentryBinding((RelativeLayout) rootView);
  }
}
