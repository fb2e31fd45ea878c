/*
 * Binds the item_feedback_chat_user layout, a LinearLayout root holding ivHead and tvContent, into
 * a holder whose fields are filled only by bind.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemFeedbackChatUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind once both lookups have succeeded, so neither field is ever null.
   */
  private ItemFeedbackChatUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivHead, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The inflater then has no container to build
    // layout params from, so the root's layout_ attributes from XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_chat_user, parent, false);
    // With attachToParent true, the view is added to parent after inflating. The inflater itself
    // is always told not to attach, so it returns the item's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatUserBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // iv_head is checked before tv_content, so when both are missing the exception names
      // iv_head.
      id = R.id.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemFeedbackChatUserBinding((LinearLayout) rootView, ivHead, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
