/*
 * Wraps a layout whose root is itself one TextView, exposed as textCell. There are no child
 * lookups; bind only checks for null and casts, and inflate calls bind after inflating.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.aiagent.R;

public final class ItemTableEntryCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textCell;

  private ItemTableEntryCellBinding(@NonNull TextView rootView, @NonNull TextView textCell) {
    this.rootView = rootView;
    this.textCell = textCell;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableEntryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableEntryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand when requested and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_table_entry_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableEntryCellBinding bind(@NonNull View rootView) {
    // An explicit null check, reported by parameter name rather than by a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cell is the root view, so textCell and rootView are the same object; a non-TextView root
    // throws ClassCastException.
    TextView textCell = (TextView) rootView;

    return new ItemTableEntryCellBinding((TextView) rootView, textCell);
  }
}
