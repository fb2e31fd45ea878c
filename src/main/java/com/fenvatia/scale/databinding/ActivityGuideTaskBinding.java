/*
 * Looks up the guide-task layout's list and points button by id under its LinearLayout root and
 * holds them for the screen. The inflate methods create the layout and then go through bind; bind
 * fails with the resource name of the first view it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binding for activity_guide_task: a LinearLayout root holding the task list and the button to
 * the points page (the views GuideTaskActivity binds).
 */
public final class ActivityGuideTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoTask;

  private ActivityGuideTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGoTask) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGoTask = tvGoTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind receives the layout's own root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out leaves id holding the view that
    // failed; for example, if tv_go_task is absent, id is R.id.tv_go_task when the block is left.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_go_task;
      TextView tvGoTask = (TextView) rootView.findViewById(id);
      if (tvGoTask == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or this cast throws.
      return new ActivityGuideTaskBinding((LinearLayout) rootView, recyclerView, tvGoTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
