/*
 * View binding for the AI agent session screen, holding the activity_ai_agent_session layout's
 * ConstraintLayout root and five required children: the bottom session view, the jump-to-bottom
 * icon, the message list, the refresh layout and the title view. Both inflate overloads end in
 * bind, which looks up every child by id and either builds the binding or throws, so a binding
 * instance always has all five fields set.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiAgentRecyclerView;
import com.fenvatia.haoqing.aiagent.view.BottomSessionView;
import com.fenvatia.haoqing.aiagent.view.HeadSessionView;

public final class ActivityAiAgentSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSessionView chatView;

  @NonNull
  public final ImageView ivJumpToBottom;

  @NonNull
  public final AiAgentRecyclerView messageListRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HeadSessionView titleView;

  private ActivityAiAgentSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSessionView chatView, @NonNull ImageView ivJumpToBottom,
      @NonNull AiAgentRecyclerView messageListRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HeadSessionView titleView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.ivJumpToBottom = ivJumpToBottom;
    this.messageListRv = messageListRv;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so root stays the layout's own root
    // view for bind; parent must be non-null if attachToParent is true, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_ai_agent_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgentSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on a break the id still names the first
    // missing view, checked in the order chat_view, iv_jump_to_bottom, message_list_rv,
    // refresh_layout, title_view.
    missingId: {
      id = R.id.chat_view;
      BottomSessionView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.iv_jump_to_bottom;
      ImageView ivJumpToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpToBottom == null) {
        break missingId;
      }

      id = R.id.message_list_rv;
      AiAgentRecyclerView messageListRv = ViewBindings.findChildViewById(rootView, id);
      if (messageListRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      HeadSessionView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityAiAgentSessionBinding((ConstraintLayout) rootView, chatView,
          ivJumpToBottom, messageListRv, refreshLayout, titleView);
    }
    // getResourceName turns the id into a package:id/entry string for the message; for example, if
    // only refresh_layout is absent, the first three lookups succeed and the message ends with
    // id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
