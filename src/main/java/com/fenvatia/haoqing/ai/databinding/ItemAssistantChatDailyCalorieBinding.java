/*
 * Ties the item_assistant_chat_daily_calorie layout to typed fields, so callers reach its fourteen
 * child views without repeated lookups. Callers can use an inflate method, which inflates the
 * layout and hands its root to bind, or call bind directly on a view already inflated from that
 * layout. bind looks up each required child by ID in a fixed order. It then either builds the
 * binding from all of them or throws, naming the first ID it could not find. The finished object
 * only holds references, and getRoot returns the top-level ConstraintLayout.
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

public final class ItemAssistantChatDailyCalorieBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the view it receives to
   * ConstraintLayout before passing it here, so this is always the layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final View dailyCalorieInfoBg;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  /**
   * A ConstraintLayout Group is not drawn itself. It applies visibility changes to all the views
   * it references at once.
   */
  @NonNull
  public final Group groupDailyCalorieInfo;

  @NonNull
  public final ImageDraweeView ivCalorieMessageLogo;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  @NonNull
  public final ProgressBar pbDailyCalorieProgress;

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
  public final TextView tvDailyCalorieCurrentValue;

  @NonNull
  public final TextView tvDailyCalorieTargetValue;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private ItemAssistantChatDailyCalorieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull View dailyCalorieInfoBg,
      @NonNull FlexboxLayout flexboxOtherReply, @NonNull Group groupDailyCalorieInfo,
      @NonNull ImageDraweeView ivCalorieMessageLogo, @NonNull ConstraintLayout layoutActionButton,
      @NonNull ProgressBar pbDailyCalorieProgress, @NonNull TextView tvAssistantAiLabel,
      @NonNull TyperTextView tvAssistantChatNormalText, @NonNull TextView tvAssistantChatTime,
      @NonNull TextView tvAssistantMoreActionLeft, @NonNull TextView tvAssistantMoreActionRight,
      @NonNull TextView tvDailyCalorieCurrentValue, @NonNull TextView tvDailyCalorieTargetValue) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.dailyCalorieInfoBg = dailyCalorieInfoBg;
    this.flexboxOtherReply = flexboxOtherReply;
    this.groupDailyCalorieInfo = groupDailyCalorieInfo;
    this.ivCalorieMessageLogo = ivCalorieMessageLogo;
    this.layoutActionButton = layoutActionButton;
    this.pbDailyCalorieProgress = pbDailyCalorieProgress;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
    this.tvDailyCalorieCurrentValue = tvDailyCalorieCurrentValue;
    this.tvDailyCalorieTargetValue = tvDailyCalorieTargetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ItemAssistantChatDailyCalorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build the root's layout params.
    // Attaching happens separately in the next step.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_calorie, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, such as one inflated earlier and reused, as long as it is a ConstraintLayout
   * and its descendants carry every ID checked below.
   */
  @NonNull
  public static ItemAssistantChatDailyCalorieBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    // Lookups run in the order below and stop at the first miss. If both daily_calorie_info_bg and
    // group_daily_calorie_info are absent, id still holds R.id.daily_calorie_info_bg when the
    // block is left, and only that name is reported.
    missingId: {
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.daily_calorie_info_bg;
      View dailyCalorieInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalorieInfoBg == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.group_daily_calorie_info;
      Group groupDailyCalorieInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDailyCalorieInfo == null) {
        break missingId;
      }

      id = R.id.iv_calorie_message_logo;
      ImageDraweeView ivCalorieMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCalorieMessageLogo == null) {
        break missingId;
      }

      id = R.id.layout_action_button;
      ConstraintLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      id = R.id.pb_daily_calorie_progress;
      ProgressBar pbDailyCalorieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyCalorieProgress == null) {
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

      id = R.id.tv_daily_calorie_current_value;
      TextView tvDailyCalorieCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCalorieCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_daily_calorie_target_value;
      TextView tvDailyCalorieTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCalorieTargetValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemAssistantChatDailyCalorieBinding((ConstraintLayout) rootView, clMessageContent,
          dailyCalorieInfoBg, flexboxOtherReply, groupDailyCalorieInfo, ivCalorieMessageLogo,
          layoutActionButton, pbDailyCalorieProgress, tvAssistantAiLabel, tvAssistantChatNormalText,
          tvAssistantChatTime, tvAssistantMoreActionLeft, tvAssistantMoreActionRight,
          tvDailyCalorieCurrentValue, tvDailyCalorieTargetValue);
    }
    // getResourceName turns the numeric ID into its resource name, for example one ending in
    // id/daily_calorie_info_bg, so the message identifies the view. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
