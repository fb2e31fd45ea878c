/*
 * Binds the three views of the activity_train_history layout: a LinearLayout, a RecyclerView and a
 * title view. inflate builds the layout and calls bind, which finds each id in order below the
 * root and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityTrainHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout idNodataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityTrainHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idNodataLayout, @NonNull RecyclerView recyclerview,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.idNodataLayout = idNodataLayout;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. addView below does the attaching and throws if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.activity_train_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_nodata_layout;
      LinearLayout idNodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (idNodataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the three successful lookups do not check the
      // root's type.
      return new ActivityTrainHistoryBinding((ConstraintLayout) rootView, idNodataLayout,
          recyclerview, titleLayout);
    }
    // The name comes from the id that was being looked up when the block was left, turning the int
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
