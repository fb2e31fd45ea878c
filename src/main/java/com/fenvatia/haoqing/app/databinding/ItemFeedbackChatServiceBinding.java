/*
 * Gives typed access to the item_feedback_chat_service layout, a LinearLayout root with five child
 * views. Both inflate overloads end in bind. bind is the only path to an instance, so a binding
 * exists only when all five children were found.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemFeedbackChatServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final FrameLayout llFinishLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private so that bind is the only caller, and it calls this only after its null checks. This
   * keeps the NonNull promise on every field.
   */
  private ItemFeedbackChatServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFinish, @NonNull ImageDraweeView ivHead,
      @NonNull FrameLayout llFinishLayout, @NonNull TextView tvContent,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivHead = ivHead;
    this.llFinishLayout = llFinishLayout;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.item_feedback_chat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatServiceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If both iv_finish and tv_content are absent, the message names
      // iv_finish and the later lookups never run.
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_finish_layout;
      FrameLayout llFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFinishLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five views were found. A root of any other
      // type fails here with a ClassCastException.
      return new ItemFeedbackChatServiceBinding((LinearLayout) rootView, ivFinish, ivHead,
          llFinishLayout, tvContent, tvFinish);
    }
    // getResourceName gives the full package:type/entry name of whichever id was left in id at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
