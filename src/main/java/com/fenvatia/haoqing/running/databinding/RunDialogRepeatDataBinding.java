/*
 * Binds the run_dialog_repeat_data layout, a FrameLayout root holding one RecyclerView under
 * recycleview. Either inflate overload loads the layout and passes the root to bind. bind fails
 * with a NullPointerException naming that id when the list view cannot be found.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class RunDialogRepeatDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * Private, so only bind creates instances and recycleview is never null in one.
   */
  private RunDialogRepeatDataBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDialogRepeatDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDialogRepeatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind then casts to
    // FrameLayout; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.run_dialog_repeat_data, parent, false);
    // Attaching by hand means attachToParent true needs a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogRepeatDataBinding bind(@NonNull View rootView) {
    // A view under this id of another class fails with ClassCastException at the assignment rather
    // than at the null check.
    int id = R.id.recycleview;
    RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
    if (recycleview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RunDialogRepeatDataBinding((FrameLayout) rootView, recycleview);
  }
}
