/*
 * Gives typed access to the views of the daily sport layout. Its ConstraintLayout root holds a
 * message container, a FlexboxLayout, an action-button container, a RecyclerView, a TyperTextView
 * and four plain text views. Instances come from inflate, which inflates the layout and passes its
 * root to bind, or from bind directly with an existing view. bind resolves all nine ids in a fixed
 * order. It either returns a fully populated instance or throws naming the first id it could not
 * find.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAssistantChatDailySportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  /**
   * Only the reference is kept. This class sets up no adapter or layout manager for the list.
   */
  @NonNull
  public final RecyclerView rvDailySport;

  @NonNull
  public final TextView tvAssistantAiLabel;

  /**
   * The view under tv_assistant_chat_normal_text must be a TyperTextView or a subclass. bind
   * assigns the generic lookup result without a visible cast, so a view of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  public final TyperTextView tvAssistantChatNormalText;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvAssistantMoreActionLeft;

  @NonNull
  public final TextView tvAssistantMoreActionRight;

  private ItemAssistantChatDailySportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull ConstraintLayout layoutActionButton, @NonNull RecyclerView rvDailySport,
      @NonNull TextView tvAssistantAiLabel, @NonNull TyperTextView tvAssistantChatNormalText,
      @NonNull TextView tvAssistantChatTime, @NonNull TextView tvAssistantMoreActionLeft,
      @NonNull TextView tvAssistantMoreActionRight) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.layoutActionButton = layoutActionButton;
    this.rvDailySport = rvDailySport;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root, which bind
    // requires. Attaching, when requested, happens below.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_sport, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailySportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The nine lookups run in order, and the first null one breaks out with id left on that view.
    // For example, a layout missing both rv_daily_sport and tv_assistant_chat_time reports
    // rv_daily_sport, and the later lookups never run.
    missingId: {
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rv_daily_sport;
      RecyclerView rvDailySport = ViewBindings.findChildViewById(rootView, id);
      if (rvDailySport == null) {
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

      // Reached only when every lookup succeeded. The cast fails with a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemAssistantChatDailySportBinding((ConstraintLayout) rootView, clMessageContent,
          flexboxOtherReply, layoutActionButton, rvDailySport, tvAssistantAiLabel,
          tvAssistantChatNormalText, tvAssistantChatTime, tvAssistantMoreActionLeft,
          tvAssistantMoreActionRight);
    }
    // Only the first missing id reaches this point. Its resource name is what the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
