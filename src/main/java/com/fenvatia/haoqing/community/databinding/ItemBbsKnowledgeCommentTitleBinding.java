/*
 * Binds the comment-title item layout to typed view fields. The inflate overloads build the tree
 * from item_bbs_knowledge_comment_title and hand it to bind, which looks up two text views and
 * wraps them with the root. The root is held twice: privately as rootView for getRoot, and
 * publicly as llCommentNumLayout, so both fields point to the same ConstraintLayout. A missing
 * child id makes bind throw NullPointerException naming that id.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemBbsKnowledgeCommentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llCommentNumLayout;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentTitle;

  private ItemBbsKnowledgeCommentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llCommentNumLayout, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.llCommentNumLayout = llCommentNumLayout;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsKnowledgeCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view;
    // attaching happens separately below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bbs_knowledge_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break the message names the first view not found; a
    // layout lacking tv_comment_title ends with "Missing required view with ID:
    // <package>:id/tv_comment_title".
    missingId: {
      // The root itself serves as llCommentNumLayout and is not searched for; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout llCommentNumLayout = (ConstraintLayout) rootView;

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      return new ItemBbsKnowledgeCommentTitleBinding((ConstraintLayout) rootView,
          llCommentNumLayout, tvCommentNum, tvCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
