/*
 * Binds the item_feedback_chat_finish_tip layout, a FrameLayout holding a CustomBlockLayout and a
 * TextView, to typed fields. Both inflate overloads end in bind, which finds the two children by
 * ID. If either is absent, bind throws with the missing ID in the message.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

/**
 * A view binding class for the layout file R.layout.item_feedback_chat_finish_tip
 */
public final class ItemFeedbackChatFinishTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBlockLayout layoutTips;

  @NonNull
  public final TextView llTips;

  /**
   * Called from bind only once both lookups have succeeded.
   */
  private ItemFeedbackChatFinishTipBinding(@NonNull FrameLayout rootView,
      @NonNull CustomBlockLayout layoutTips, @NonNull TextView llTips) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.llTips = llTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatFinishTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatFinishTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root. The parent, when given, only
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_chat_finish_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatFinishTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If layout_tips is missing, the break leaves id at R.id.layout_tips and ll_tips is never
    // searched.
    missingId: {
      id = R.id.layout_tips;
      CustomBlockLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      TextView llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view given to bind is not a FrameLayout.
      return new ItemFeedbackChatFinishTipBinding((FrameLayout) rootView, layoutTips, llTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
