/*
 * Wraps the item_health_habit_history_footer layout, whose ConstraintLayout root is the only view
 * the binding holds. inflate builds it, and bind only checks for null and casts, so there are no
 * id lookups to fail.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthHabitHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHealthHabitHistoryFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHabitHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_habit_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHistoryFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the one input rejected with a message. A root
    // that is not a ConstraintLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHealthHabitHistoryFooterBinding((ConstraintLayout) rootView);
  }
}
