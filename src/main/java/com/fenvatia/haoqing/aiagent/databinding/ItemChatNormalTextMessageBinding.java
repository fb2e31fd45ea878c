/*
 * Binds a message item layout holding a RecyclerView and an AiChatSessionWidgetView beneath a
 * ConstraintLayout root. inflate builds R.layout.item_chat_normal_text_message and passes its root
 * to bind, which finds both views by id. The private constructor runs only when both lookups
 * succeed; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;

public final class ItemChatNormalTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idChatTyperRecyclerView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  private ItemChatNormalTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idChatTyperRecyclerView,
      @NonNull AiChatSessionWidgetView idChatWidgetLayout) {
    this.rootView = rootView;
    this.idChatTyperRecyclerView = idChatTyperRecyclerView;
    this.idChatWidgetLayout = idChatWidgetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no parent layout params and the caller must add it.
   */
  @NonNull
  public static ItemChatNormalTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as this layout's own top view
    // for bind.
    View root = inflater.inflate(R.layout.item_chat_normal_text_message, parent, false);
    // The parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalTextMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The RecyclerView is checked before the widget, so if both are absent the exception names
    // id_chat_typer_recycler_view.
    missingId: {
      id = R.id.id_chat_typer_recycler_view;
      RecyclerView idChatTyperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperRecyclerView == null) {
        break missingId;
      }

      // Same id constant as in ItemChatCreatePlanMessageBinding. In each layout, the view with
      // this id must be an AiChatSessionWidgetView, or the generic lookup's assignment throws
      // ClassCastException.
      id = R.id.id_chat_widget_layout;
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemChatNormalTextMessageBinding((ConstraintLayout) rootView,
          idChatTyperRecyclerView, idChatWidgetLayout);
    }
    // Reached only through a break; the stored numeric id becomes its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
