/*
 * Wraps the no-result search header layout. inflate builds
 * item_bbs_knowledge_search_no_result_header and passes the tree to bind. bind requires one
 * descendant, a CustomBlockLayout with id block_layout, and keeps it beside the ConstraintLayout
 * root returned by getRoot. Without that child, bind throws NullPointerException naming
 * block_layout.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ItemBbsKnowledgeSearchNoResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockLayout;

  private ItemBbsKnowledgeSearchNoResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockLayout) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsKnowledgeSearchNoResultHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsKnowledgeSearchNoResultHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true the view is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bbs_knowledge_search_no_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsKnowledgeSearchNoResultHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_layout;
      // The lookup searches the root's children, so an id set on the root itself is not matched; a
      // null result jumps to the throw with id still holding R.id.block_layout.
      CustomBlockLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemBbsKnowledgeSearchNoResultHeaderBinding((ConstraintLayout) rootView, blockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
