/*
 * Binds the item_bbs_knowledge_comment_child layout, whose root is a LinearLayout, to its single
 * child, tv_comment_content. With only one lookup, bind checks it directly instead of using a
 * labelled block, and throws NullPointerException carrying the resource name when it is absent.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ItemBbsKnowledgeCommentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentContent;

  /**
   * Private, so the one field is set only after bind has found a non-null view.
   */
  private ItemBbsKnowledgeCommentChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentContent) {
    this.rootView = rootView;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsKnowledgeCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bbs_knowledge_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentChildBinding bind(@NonNull View rootView) {
    int id = R.id.tv_comment_content;
    TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
    if (tvCommentContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the given root is not a LinearLayout.
    return new ItemBbsKnowledgeCommentChildBinding((LinearLayout) rootView, tvCommentContent);
  }
}
