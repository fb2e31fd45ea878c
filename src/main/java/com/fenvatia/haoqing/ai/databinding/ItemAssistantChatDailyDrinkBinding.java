/*
 * Inflates or wraps the item_assistant_chat_daily_drink layout and keeps direct references to
 * fourteen of its child views, so callers do no repeated ID lookups. Both inflate overloads end in
 * bind, which resolves every child by ID and stops at the first one absent, naming it in the
 * exception. Only bind calls the private constructor, so every public field of a returned instance
 * is non-null. The root must be a ConstraintLayout and is exposed through getRoot.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ai.view.TyperTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemAssistantChatDailyDrinkBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view object given to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final View dailyDrinkInfoBg;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so the referenced views are shown or hidden together.
   */
  @NonNull
  public final Group groupDailyDrinkInfo;

  @NonNull
  public final ImageDraweeView ivDrinkMessageLogo;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  @NonNull
  public final ProgressBar pbDailyDrinkProgress;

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

  @NonNull
  public final TextView tvDailyDrinkCurrentValue;

  @NonNull
  public final TextView tvDailyDrinkTargetValue;

  /**
   * Private and reached only from bind after all lookups have succeeded, so none of these
   * arguments is ever null.
   */
  private ItemAssistantChatDailyDrinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull View dailyDrinkInfoBg,
      @NonNull FlexboxLayout flexboxOtherReply, @NonNull Group groupDailyDrinkInfo,
      @NonNull ImageDraweeView ivDrinkMessageLogo, @NonNull ConstraintLayout layoutActionButton,
      @NonNull ProgressBar pbDailyDrinkProgress, @NonNull TextView tvAssistantAiLabel,
      @NonNull TyperTextView tvAssistantChatNormalText, @NonNull TextView tvAssistantChatTime,
      @NonNull TextView tvAssistantMoreActionLeft, @NonNull TextView tvAssistantMoreActionRight,
      @NonNull TextView tvDailyDrinkCurrentValue, @NonNull TextView tvDailyDrinkTargetValue) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.dailyDrinkInfoBg = dailyDrinkInfoBg;
    this.flexboxOtherReply = flexboxOtherReply;
    this.groupDailyDrinkInfo = groupDailyDrinkInfo;
    this.ivDrinkMessageLogo = ivDrinkMessageLogo;
    this.layoutActionButton = layoutActionButton;
    this.pbDailyDrinkProgress = pbDailyDrinkProgress;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
    this.tvDailyDrinkCurrentValue = tvDailyDrinkCurrentValue;
    this.tvDailyDrinkTargetValue = tvDailyDrinkTargetValue;
  }

  /**
   * Returns the outermost view of the layout; this is the view a caller adds to a hierarchy or
   * hands to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout attributes
   * on the root are not applied here and the root comes back unattached.
   */
  @NonNull
  public static ItemAssistantChatDailyDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for the root; attaching is always
    // false here so inflate returns the root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_drink, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, as long as its root is a ConstraintLayout holding all
   * fourteen IDs; a root of another type passes every lookup and then fails with
   * ClassCastException at the cast before the constructor call.
   */
  @NonNull
  public static ItemAssistantChatDailyDrinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID that was
    // not found: if cl_message_content is found but daily_drink_info_bg is not, id is
    // R.id.daily_drink_info_bg when control reaches the throw.
    missingId: {
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.daily_drink_info_bg;
      View dailyDrinkInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (dailyDrinkInfoBg == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.group_daily_drink_info;
      Group groupDailyDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDailyDrinkInfo == null) {
        break missingId;
      }

      id = R.id.iv_drink_message_logo;
      ImageDraweeView ivDrinkMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkMessageLogo == null) {
        break missingId;
      }

      id = R.id.layout_action_button;
      ConstraintLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      id = R.id.pb_daily_drink_progress;
      ProgressBar pbDailyDrinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyDrinkProgress == null) {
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

      id = R.id.tv_daily_drink_current_value;
      TextView tvDailyDrinkCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyDrinkCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_daily_drink_target_value;
      TextView tvDailyDrinkTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyDrinkTargetValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the arguments must stay in the
      // constructor's parameter order, since several share the type TextView and a swap would
      // still compile.
      return new ItemAssistantChatDailyDrinkBinding((ConstraintLayout) rootView, clMessageContent,
          dailyDrinkInfoBg, flexboxOtherReply, groupDailyDrinkInfo, ivDrinkMessageLogo,
          layoutActionButton, pbDailyDrinkProgress, tvAssistantAiLabel, tvAssistantChatNormalText,
          tvAssistantChatTime, tvAssistantMoreActionLeft, tvAssistantMoreActionRight,
          tvDailyDrinkCurrentValue, tvDailyDrinkTargetValue);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
