/*
 * Binds the activity_scale_family_relevance layout, whose root must be a ConstraintLayout, to an
 * EditText, a RecyclerView and a CustomTitleView. Both inflate overloads end in bind. bind looks
 * the three views up by id and fails with a NullPointerException naming the first id not found, so
 * a built instance always has every field set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
      @NonNull EditText etScaleFamilyInfoRelevance,
      @NonNull RecyclerView rvScaleFamilyInfoRelevance, @NonNull CustomTitleView titleView) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleFamilyRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root, not parent, is returned; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_scale_family_relevance, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleFamilyRelevanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves id at the failed lookup; the order et, rv, title decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.et_scale_family_info_relevance;
      EditText etScaleFamilyInfoRelevance = rootView.findViewById(id);
      if (etScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.id.rv_scale_family_info_relevance;
      RecyclerView rvScaleFamilyInfoRelevance = rootView.findViewById(id);
      if (rvScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityScaleFamilyRelevanceBinding((ConstraintLayout) rootView,
          etScaleFamilyInfoRelevance, rvScaleFamilyInfoRelevance, titleView);
    }
    // Runs only after a break, turning the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
