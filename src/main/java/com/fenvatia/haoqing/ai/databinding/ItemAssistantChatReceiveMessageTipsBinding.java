package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Typed references to the three id-carrying views of item_assistant_chat_receive_message_tips. All
 * are non-null once bind returns.
 */
public final class ItemAssistantChatReceiveMessageTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTipsButton;

  @NonNull
  public final TextView tvTipsContent;

  private ItemAssistantChatReceiveMessageTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTips, @NonNull TextView tvTipsButton, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvTipsButton = tvTipsButton;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatReceiveMessageTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatReceiveMessageTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The root is returned rather than attached, and when
    // attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.item_assistant_chat_receive_message_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatReceiveMessageTipsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so a break reports exactly the first of iv_tips,
    // tv_tips_button and tv_tips_content that is absent.
    missingId: {
      id = R.id_2.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id_2.tv_tips_button;
      TextView tvTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsButton == null) {
        break missingId;
      }

      id = R.id_2.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemAssistantChatReceiveMessageTipsBinding((ConstraintLayout) rootView, ivTips,
          tvTipsButton, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
