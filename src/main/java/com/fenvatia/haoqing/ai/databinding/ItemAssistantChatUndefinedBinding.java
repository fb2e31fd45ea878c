/*
 * Binds the chat item shown for unrecognised content: inflate creates the view tree from the
 * undefined-item layout resource and passes its root to bind. Bind looks up an inner
 * ConstraintLayout and three TextViews (time, text and a clickable label) and keeps them, with the
 * root, in final fields. Callers set text and click handling through those fields. If any of the
 * four views is absent, bind throws instead of building the holder.
 */
package com.fenvatia.haoqing.ai.databinding;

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

public final class ItemAssistantChatUndefinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner container, distinct from rootView, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clMessageContent;

  /**
   * Other chat item bindings look up this same id. Each lookup is confined to its own root, so
   * every item gets its own time label.
   */
  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvAssistantChatUndefinedClick;

  @NonNull
  public final TextView tvAssistantChatUndefinedText;

  private ItemAssistantChatUndefinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull TextView tvAssistantChatTime,
      @NonNull TextView tvAssistantChatUndefinedClick,
      @NonNull TextView tvAssistantChatUndefinedText) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantChatUndefinedClick = tvAssistantChatUndefinedClick;
    this.tvAssistantChatUndefinedText = tvAssistantChatUndefinedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatUndefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatUndefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching. The addView below
    // attaches instead, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assistant_chat_undefined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatUndefinedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom, and the first null breaks out with id still set to that view.
    // If the click label and the text are both absent, only tv_assistant_chat_undefined_click is
    // reported.
    missingId: {
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_undefined_click;
      TextView tvAssistantChatUndefinedClick = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatUndefinedClick == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_undefined_text;
      TextView tvAssistantChatUndefinedText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatUndefinedText == null) {
        break missingId;
      }

      return new ItemAssistantChatUndefinedBinding((ConstraintLayout) rootView, clMessageContent,
          tvAssistantChatTime, tvAssistantChatUndefinedClick, tvAssistantChatUndefinedText);
    }
    // The resource name, in the form package:id/entry, makes the failure readable without decoding
    // the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
