/*
 * Binds the scale family relevance layout to typed references for its text field, list and title
 * view under a ConstraintLayout root. Both inflate overloads end in bind, which can also wrap a
 * view inflated elsewhere. bind checks the three children in order and builds the holder only when
 * all are found, so a returned binding never has a missing field.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityScaleFamilyRelevanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etScaleFamilyInfoRelevance;

  @NonNull
  public final RecyclerView rvScaleFamilyInfoRelevance;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityScaleFamilyRelevanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etScaleFamilyInfoRelevance, @NonNull RecyclerView rvScaleFamilyInfoRelevance,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.etScaleFamilyInfoRelevance = etScaleFamilyInfoRelevance;
    this.rvScaleFamilyInfoRelevance = rvScaleFamilyInfoRelevance;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleFamilyRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleFamilyRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scale_family_relevance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleFamilyRelevanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_scale_family_info_relevance;
      EditText etScaleFamilyInfoRelevance = ViewBindings.findChildViewById(rootView, id);
      if (etScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.id.rv_scale_family_info_relevance;
      RecyclerView rvScaleFamilyInfoRelevance = ViewBindings.findChildViewById(rootView, id);
      if (rvScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityScaleFamilyRelevanceBinding((ConstraintLayout) rootView,
          etScaleFamilyInfoRelevance, rvScaleFamilyInfoRelevance, titleView);
    }
    // Reached only by a break, with id left at the failed lookup: if the EditText exists but the
    // RecyclerView does not, the message carries the rv_scale_family_info_relevance name and
    // title_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
