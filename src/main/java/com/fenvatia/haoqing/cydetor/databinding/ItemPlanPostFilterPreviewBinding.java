/*
 * Binds the layout item_plan_post_filter_preview: a ConstraintLayout root with two required
 * TextViews, tv_filter_name and tv_filter_value. inflate builds the tree and hands it to bind.
 * bind finds both children in that order and either returns a binding whose fields are never null
 * or throws a NullPointerException naming the first absent id.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemPlanPostFilterPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvFilterValue;

  private ItemPlanPostFilterPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFilterName, @NonNull TextView tvFilterValue) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
    this.tvFilterValue = tvFilterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanPostFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPostFilterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and joins parent on the next lines only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_post_filter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPostFilterPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If tv_filter_name is found but tv_filter_value is not, id ends holding the tv_filter_value
    // value and the exception names that view.
    missingId: {
      id = com.fenvatia.scale.R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_filter_value;
      TextView tvFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValue == null) {
        break missingId;
      }

      return new ItemPlanPostFilterPreviewBinding((ConstraintLayout) rootView, tvFilterName,
          tvFilterValue);
    }
    // The message uses the full resource name, and getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
