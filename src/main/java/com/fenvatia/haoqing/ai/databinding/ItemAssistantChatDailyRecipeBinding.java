/*
 * Inflates or wraps the item_assistant_chat_daily_recipe layout and keeps direct references to
 * nine of its child views. Both inflate overloads pass the root view to bind, which resolves each
 * child by ID in order and throws naming the first missing one. Since only bind reaches the
 * private constructor, every public field of an instance is non-null, and the root, which must be
 * a ConstraintLayout, is returned by getRoot.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ai.view.TyperTextView;

public final class ItemAssistantChatDailyRecipeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  @NonNull
  public final LinearLayout llDailyRecipe;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TyperTextView tvAssistantChatNormalText;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvAssistantMoreActionLeft;

  @NonNull
  public final TextView tvAssistantMoreActionRight;

  /**
   * Called only from bind once all nine lookups have succeeded, so no argument is null.
   */
  private ItemAssistantChatDailyRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull ConstraintLayout layoutActionButton, @NonNull LinearLayout llDailyRecipe,
      @NonNull TextView tvAssistantAiLabel, @NonNull TyperTextView tvAssistantChatNormalText,
      @NonNull TextView tvAssistantChatTime, @NonNull TextView tvAssistantMoreActionLeft,
      @NonNull TextView tvAssistantMoreActionRight) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.layoutActionButton = layoutActionButton;
    this.llDailyRecipe = llDailyRecipe;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
  }

  /**
   * The outermost view of the layout, for adding to a hierarchy or handing to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and, lacking a parent to build layout
   * params from, its layout attributes are not applied yet.
   */
  @NonNull
  public static ItemAssistantChatDailyRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the root itself for bind; the parent only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_recipe, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere if its root is a ConstraintLayout holding all nine IDs; any
   * other root type fails with ClassCastException at the cast, after the lookups.
   */
  @NonNull
  public static ItemAssistantChatDailyRecipeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return with id set to the failed lookup: if ll_daily_recipe is
    // missing, id is R.id.ll_daily_recipe when the throw is reached.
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

      id = R.id.ll_daily_recipe;
      LinearLayout llDailyRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llDailyRecipe == null) {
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

      // Argument order must follow the constructor's parameters, as several share a type and a
      // swap would still compile.
      return new ItemAssistantChatDailyRecipeBinding((ConstraintLayout) rootView, clMessageContent,
          flexboxOtherReply, layoutActionButton, llDailyRecipe, tvAssistantAiLabel,
          tvAssistantChatNormalText, tvAssistantChatTime, tvAssistantMoreActionLeft,
          tvAssistantMoreActionRight);
    }
    // getResourceName yields the full package:type/entry name so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
