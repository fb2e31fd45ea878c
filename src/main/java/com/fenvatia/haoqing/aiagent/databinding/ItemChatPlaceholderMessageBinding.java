/*
 * Holds the views of the item_chat_placeholder_message layout. inflate builds the view tree from
 * that layout and hands it to bind, which finds the single required ChatReceiveMessageLoadingView
 * child and wraps it together with the ConstraintLayout root. Every route to an instance goes
 * through bind, so an instance always has both references set.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.aiagent.view.ChatReceiveMessageLoadingView;

public final class ItemChatPlaceholderMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatReceiveMessageLoadingView idChatMessageTextLoadingView;

  private ItemChatPlaceholderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatReceiveMessageLoadingView idChatMessageTextLoadingView) {
    this.rootView = rootView;
    this.idChatMessageTextLoadingView = idChatMessageTextLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that container, while false
    // delays attaching. When attachToParent is true, parent must be non-null, because addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.item_chat_placeholder_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPlaceholderMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the exception below. At that point id still holds the id of the view that was not found.
    missingId: {
      id = R.id.id_chat_message_text_loading_view;
      ChatReceiveMessageLoadingView idChatMessageTextLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (idChatMessageTextLoadingView == null) {
        break missingId;
      }

      return new ItemChatPlaceholderMessageBinding((ConstraintLayout) rootView,
          idChatMessageTextLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
