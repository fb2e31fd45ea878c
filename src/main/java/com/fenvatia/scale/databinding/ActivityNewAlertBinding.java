/*
 * Wraps the root of the activity_new_alert layout and holds no references to child views. inflate
 * builds the tree and passes it to bind, which wraps the root directly with no lookups and no
 * cast.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityNewAlertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityNewAlertBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_new_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAlertBinding bind(@NonNull View rootView) {
    // With no lookups, a null root is the only failure checked here, and the message names that
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNewAlertBinding(rootView);
  }
}
