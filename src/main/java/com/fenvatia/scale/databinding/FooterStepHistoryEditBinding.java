/*
 * Binds a footer layout whose root is a single Space with no children, giving a typed handle to
 * it. The inflate overloads create the Space and bind wraps it after a null check.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FooterStepHistoryEditBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private FooterStepHistoryEditBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStepHistoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterStepHistoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.footer_step_history_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStepHistoryEditBinding bind(@NonNull View rootView) {
    // With nothing to look up, this null check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a Space; any other root throws a
    // ClassCastException.
    return new FooterStepHistoryEditBinding((Space) rootView);
  }
}
