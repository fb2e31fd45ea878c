/*
 * Binds a footer layout whose root is a Space with no child views to look up, so the binding holds
 * only that root. inflate builds the view from the layout resource and hands it to bind, which
 * checks for null and casts.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.statistics.R;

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
    View root = inflater.inflate(R.layout.footer_step_history_edit, parent, false);
    // A true attachToParent needs a non-null parent, because inflation above did not attach the
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStepHistoryEditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a Space, for example a root
    // from another layout.
    return new FooterStepHistoryEditBinding((Space) rootView);
  }
}
