/*
 * Binds the common_long_click_window layout: a ConstraintLayout root that holds a content
 * ConstraintLayout and a RecyclerView. Inflating and binding share one path, in which bind checks
 * both children before any binding exists, so a returned instance never has a null field. Nothing
 * here sets up an adapter or layout manager for the RecyclerView.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CommonLongClickWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonLongClickWindowContent;

  @NonNull
  public final RecyclerView commonLongClickWindowRv;

  private CommonLongClickWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonLongClickWindowContent,
      @NonNull RecyclerView commonLongClickWindowRv) {
    this.rootView = rootView;
    this.commonLongClickWindowContent = commonLongClickWindowContent;
    this.commonLongClickWindowRv = commonLongClickWindowRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLongClickWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLongClickWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params that suit
    // the parent. The root is then added only if attachToParent is true, which requires the parent
    // to be non-null.
    View root = inflater.inflate(R.layout.common_long_click_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLongClickWindowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The content layout is checked before the list, so if both are missing the error names
      // common_long_click_window_content.
      id = R.id.common_long_click_window_content;
      ConstraintLayout commonLongClickWindowContent = rootView.findViewById(id);
      if (commonLongClickWindowContent == null) {
        break missingId;
      }

      id = R.id.common_long_click_window_rv;
      RecyclerView commonLongClickWindowRv = rootView.findViewById(id);
      if (commonLongClickWindowRv == null) {
        break missingId;
      }

      return new CommonLongClickWindowBinding((ConstraintLayout) rootView,
          commonLongClickWindowContent, commonLongClickWindowRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
