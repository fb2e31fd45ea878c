/*
 * Binds the version-two daily sport layout. Its ConstraintLayout root holds a RelativeLayout
 * container, a FlexboxLayout, an included block, a RecyclerView, a ProgressView, two text views
 * and a plain View. bind resolves each id in order. For the included block it finds the include's
 * root and passes it to ItemAssistantChatDailySportV2ChildBinding.bind, so the child's view is
 * checked before the outer lookups continue. Callers reach the child's view through
 * includeSportPunchEmptyTips, not through a field of this class.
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
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ItemAssistantChatDailySportV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the first daily sport binding, the view under cl_message_content is a RelativeLayout in
   * this layout, and bind expects that type.
   */
  @NonNull
  public final RelativeLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  /**
   * A nested binding rather than a View. The included layout's root is available through its
   * getRoot.
   */
  @NonNull
  public final ItemAssistantChatDailySportV2ChildBinding includeSportPunchEmptyTips;

  @NonNull
  public final RecyclerView rvSportPunchList;

  @NonNull
  public final ProgressView sportBurnProgressView;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final View viewAssistantChatDailySportContent;

  private ItemAssistantChatDailySportV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull ItemAssistantChatDailySportV2ChildBinding includeSportPunchEmptyTips,
      @NonNull RecyclerView rvSportPunchList, @NonNull ProgressView sportBurnProgressView,
      @NonNull TextView tvAssistantAiLabel, @NonNull TextView tvAssistantChatTime,
      @NonNull View viewAssistantChatDailySportContent) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.includeSportPunchEmptyTips = includeSportPunchEmptyTips;
    this.rvSportPunchList = rvSportPunchList;
    this.sportBurnProgressView = sportBurnProgressView;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.viewAssistantChatDailySportContent = viewAssistantChatDailySportContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailySportV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailySportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's root. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_sport_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailySportV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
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

      id = R.id.include_sport_punch_empty_tips;
      // Looked up as a plain View because only the nested bind needs its concrete type.
      View includeSportPunchEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (includeSportPunchEmptyTips == null) {
        break missingId;
      }
      // The nested bind casts the include's root to ConstraintLayout and looks up
      // tv_assistant_chat_sport_info beneath it. If that view is missing, it throws its own
      // exception naming the child id before any later outer lookup runs. The outer id variable
      // plays no part in that failure.
      ItemAssistantChatDailySportV2ChildBinding binding_includeSportPunchEmptyTips = ItemAssistantChatDailySportV2ChildBinding.bind(includeSportPunchEmptyTips);

      id = R.id.rv_sport_punch_list;
      RecyclerView rvSportPunchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSportPunchList == null) {
        break missingId;
      }

      id = R.id.sport_burn_progress_view;
      ProgressView sportBurnProgressView = ViewBindings.findChildViewById(rootView, id);
      if (sportBurnProgressView == null) {
        break missingId;
      }

      id = R.id.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      // Last lookup. A failure here is reported only if every earlier lookup, including the nested
      // bind, succeeded.
      id = R.id.view_assistant_chat_daily_sport_content;
      View viewAssistantChatDailySportContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAssistantChatDailySportContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The instance stores the nested binding, so both
      // bindings refer to the same included views. A root that is not a ConstraintLayout fails the
      // cast.
      return new ItemAssistantChatDailySportV2Binding((ConstraintLayout) rootView, clMessageContent,
          flexboxOtherReply, binding_includeSportPunchEmptyTips, rvSportPunchList,
          sportBurnProgressView, tvAssistantAiLabel, tvAssistantChatTime,
          viewAssistantChatDailySportContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
