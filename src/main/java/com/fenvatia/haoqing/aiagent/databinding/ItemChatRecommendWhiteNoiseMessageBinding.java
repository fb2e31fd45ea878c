/*
 * Wraps the chat message item layout, whose root is a ConstraintLayout, and holds seven required
 * child views as final fields so callers read them without searching again. Either inflate
 * overload inflates the layout and passes the root to bind, or a caller can call bind directly on
 * a view that is already inflated. bind looks up every child once and returns a filled instance,
 * or throws if any child is absent.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;

public final class ItemChatRecommendWhiteNoiseMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgMessageContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group groupRecommendWhiteNoise;

  @NonNull
  public final RecyclerView idChatTyperRecyclerView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final LinearLayout layoutRecommendWhiteNoise;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvChatRecommendWhiteNoiseTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemChatRecommendWhiteNoiseMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgMessageContent, @NonNull Group groupRecommendWhiteNoise,
      @NonNull RecyclerView idChatTyperRecyclerView,
      @NonNull AiChatSessionWidgetView idChatWidgetLayout,
      @NonNull LinearLayout layoutRecommendWhiteNoise, @NonNull Space spaceBottom,
      @NonNull TextView tvChatRecommendWhiteNoiseTitle) {
    this.rootView = rootView;
    this.bgMessageContent = bgMessageContent;
    this.groupRecommendWhiteNoise = groupRecommendWhiteNoise;
    this.idChatTyperRecyclerView = idChatTyperRecyclerView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.layoutRecommendWhiteNoise = layoutRecommendWhiteNoise;
    this.spaceBottom = spaceBottom;
    this.tvChatRecommendWhiteNoiseTitle = tvChatRecommendWhiteNoiseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendWhiteNoiseMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendWhiteNoiseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root, and attaching happens by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_recommend_white_noise_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendWhiteNoiseMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the missing view's ID. Lookups run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.bg_message_content;
      View bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.group_recommend_white_noise;
      Group groupRecommendWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendWhiteNoise == null) {
        break missingId;
      }

      id = R.id.id_chat_typer_recycler_view;
      RecyclerView idChatTyperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperRecyclerView == null) {
        break missingId;
      }

      id = R.id.id_chat_widget_layout;
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      id = R.id.layout_recommend_white_noise;
      LinearLayout layoutRecommendWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendWhiteNoise == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_chat_recommend_white_noise_title;
      TextView tvChatRecommendWhiteNoiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecommendWhiteNoiseTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemChatRecommendWhiteNoiseMessageBinding((ConstraintLayout) rootView,
          bgMessageContent, groupRecommendWhiteNoise, idChatTyperRecyclerView, idChatWidgetLayout,
          layoutRecommendWhiteNoise, spaceBottom, tvChatRecommendWhiteNoiseTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable name, so a
    // missing space_bottom gives a message ending in the form package:id/space_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
