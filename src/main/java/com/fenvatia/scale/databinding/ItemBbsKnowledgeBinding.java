/*
 * Binds the child views of the item_bbs_knowledge layout, with a ConstraintLayout root, to typed
 * public fields. Both inflate overloads inflate that layout and pass its root to bind. bind checks
 * five IDs in order and either builds the binding or throws a NullPointerException naming the
 * first absent view. The fields are final, so a binding keeps pointing at the tree it was created
 * for.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemBbsKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final CustomBlockLayout tagLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemBbsKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull CustomBlockLayout tagLayout,
      @NonNull TextView tvNumber, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tagLayout = tagLayout;
    this.tvNumber = tvNumber;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the next step, and only when asked. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bbs_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsKnowledgeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each search lets the error path report exactly which lookup failed,
      // without tracking it separately.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      CustomBlockLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Another root type throws
      // ClassCastException here.
      return new ItemBbsKnowledgeBinding((ConstraintLayout) rootView, ivCover, tagLayout, tvNumber,
          tvTag, tvTitle);
    }
    // Converts the integer ID to its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
