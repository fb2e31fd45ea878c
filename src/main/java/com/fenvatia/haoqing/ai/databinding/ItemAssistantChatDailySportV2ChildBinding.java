/*
 * Binds a small layout made of a ConstraintLayout root and one text view. It is used both on its
 * own and by the version-two daily sport binding, whose bind passes it the root of the included
 * block.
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

public final class ItemAssistantChatDailySportV2ChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssistantChatSportInfo;

  private ItemAssistantChatDailySportV2ChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssistantChatSportInfo) {
    this.rootView = rootView;
    this.tvAssistantChatSportInfo = tvAssistantChatSportInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailySportV2ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailySportV2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so bind receives this layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_sport_v2_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailySportV2ChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_assistant_chat_sport_info;
      // With only one lookup, a failure can only name tv_assistant_chat_sport_info. When this
      // layout is included, that exception also ends the outer bind.
      TextView tvAssistantChatSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatSportInfo == null) {
        break missingId;
      }

      // When called for an include, rootView is the included layout's root. This cast requires
      // that root to be a ConstraintLayout or it throws a ClassCastException.
      return new ItemAssistantChatDailySportV2ChildBinding((ConstraintLayout) rootView,
          tvAssistantChatSportInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
