/*
 * Wraps the bbs_edit_photo_data_type_item layout: a FrameLayout root holding a plain View and a
 * TextView. inflate builds the tree and passes it to bind, which finds both children by id and
 * returns the binding or throws naming the first id it could not find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class BbsEditPhotoDataTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying the selected_view id satisfies the lookup.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvName;

  private BbsEditPhotoDataTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull View selectedView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.selectedView = selectedView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsEditPhotoDataTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditPhotoDataTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; the parent only gives layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bbs_edit_photo_data_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditPhotoDataTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_view;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout's top view to be a FrameLayout.
      return new BbsEditPhotoDataTypeItemBinding((FrameLayout) rootView, selectedView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
