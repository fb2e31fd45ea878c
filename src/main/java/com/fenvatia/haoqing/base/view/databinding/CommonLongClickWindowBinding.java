/*
 * Binds common_long_click_window, a ConstraintLayout root containing an inner ConstraintLayout
 * content area and a RecyclerView. bind looks up the content area first and the list second. It
 * stops at the first one missing and throws with that view's resource name. Callers reach the list
 * through commonLongClickWindowRv and the whole window through getRoot.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CommonLongClickWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner container separate from the root; it is found by ID, not taken from the cast root.
   */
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
    // The parent is used for layout params only; the attachToParent flag controls the separate
    // addView step.
    View root = inflater.inflate(R.layout.common_long_click_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLongClickWindowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The order matters for the message: if both children are absent, the content area's ID is
      // the one reported.
      id = R.id.common_long_click_window_content;
      ConstraintLayout commonLongClickWindowContent = ViewBindings.findChildViewById(rootView, id);
      if (commonLongClickWindowContent == null) {
        break missingId;
      }

      id = R.id.common_long_click_window_rv;
      RecyclerView commonLongClickWindowRv = ViewBindings.findChildViewById(rootView, id);
      if (commonLongClickWindowRv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws here after both lookups
      // have passed.
      return new CommonLongClickWindowBinding((ConstraintLayout) rootView,
          commonLongClickWindowContent, commonLongClickWindowRv);
    }
    // At the break, id holds the ID whose lookup failed, and that ID is turned into its resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
