/*
 * Binds the use-guide chat item: inflate builds the view tree from the use-guide layout resource
 * and passes its root to bind. Bind resolves ten child views under a ConstraintLayout root: a
 * RelativeLayout content container, a FlexboxLayout for other replies, an action-button container,
 * a RecyclerView, a TyperTextView and five TextViews. These are stored in final fields for callers
 * to fill. Each view is found by id under this root only, and the first one absent aborts the bind
 * with an exception naming it.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ai.view.TyperTextView;

public final class ItemAssistantChatUseGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id is shared with the undefined-item binding, which expects a ConstraintLayout. The type
   * here is checked against this layout only, so handing bind a root whose cl_message_content has
   * another class throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  /**
   * Bind only finds the list. Nothing here sets an adapter or layout manager, so callers supply
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvAssistantChatUseGuide;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TyperTextView tvAssistantChatNormalText;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvAssistantChatUseGuideText;

  @NonNull
  public final TextView tvAssistantMoreActionLeft;

  @NonNull
  public final TextView tvAssistantMoreActionRight;

  private ItemAssistantChatUseGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull ConstraintLayout layoutActionButton, @NonNull RecyclerView rvAssistantChatUseGuide,
      @NonNull TextView tvAssistantAiLabel, @NonNull TyperTextView tvAssistantChatNormalText,
      @NonNull TextView tvAssistantChatTime, @NonNull TextView tvAssistantChatUseGuideText,
      @NonNull TextView tvAssistantMoreActionLeft, @NonNull TextView tvAssistantMoreActionRight) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.layoutActionButton = layoutActionButton;
    this.rvAssistantChatUseGuide = rvAssistantChatUseGuide;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantChatUseGuideText = tvAssistantChatUseGuideText;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent just informs layout params. The addView below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatUseGuideBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in constructor-parameter order, each assigning id first so a null can break
    // out with the failing id. For example, if only tv_assistant_more_action_right is absent, nine
    // lookups succeed and the tenth triggers the error.
    missingId: {
      id = R.id.cl_message_content;
      RelativeLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.layout_action_button;
      ConstraintLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      id = R.id.rv_assistant_chat_use_guide;
      RecyclerView rvAssistantChatUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistantChatUseGuide == null) {
        break missingId;
      }

      id = R.id.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_normal_text;
      TyperTextView tvAssistantChatNormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatNormalText == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_use_guide_text;
      TextView tvAssistantChatUseGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatUseGuideText == null) {
        break missingId;
      }

      id = R.id.tv_assistant_more_action_left;
      TextView tvAssistantMoreActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMoreActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_assistant_more_action_right;
      TextView tvAssistantMoreActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMoreActionRight == null) {
        break missingId;
      }

      // Only reached after all ten lookups return non-null. The root must be a ConstraintLayout,
      // or the cast throws a ClassCastException.
      return new ItemAssistantChatUseGuideBinding((ConstraintLayout) rootView, clMessageContent,
          flexboxOtherReply, layoutActionButton, rvAssistantChatUseGuide, tvAssistantAiLabel,
          tvAssistantChatNormalText, tvAssistantChatTime, tvAssistantChatUseGuideText,
          tvAssistantMoreActionLeft, tvAssistantMoreActionRight);
    }
    // getResourceName expands the id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
