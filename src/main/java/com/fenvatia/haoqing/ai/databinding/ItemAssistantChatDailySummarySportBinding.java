/*
 * Keeps typed references to the root and three child views of
 * R.layout.item_assistant_chat_daily_summary_sport, created the same way as the larger summary
 * binding. Inflate builds the tree and calls bind. Bind looks up end_space, iv_course_cover_bg and
 * mask_course_cover in that order. Only a complete set reaches the private constructor, so the
 * three public fields of any returned instance are non-null.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemAssistantChatDailySummarySportBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final View endSpace;

  @NonNull
  public final ImageDraweeView ivCourseCoverBg;

  @NonNull
  public final View maskCourseCover;

  private ItemAssistantChatDailySummarySportBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull View endSpace,
      @NonNull ImageDraweeView ivCourseCoverBg, @NonNull View maskCourseCover) {
    this.rootView = rootView;
    this.endSpace = endSpace;
    this.ivCourseCoverBg = ivCourseCoverBg;
    this.maskCourseCover = maskCourseCover;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailySummarySportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailySummarySportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the item root that bind
    // expects; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_summary_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailySummarySportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.end_space;
      View endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.iv_course_cover_bg;
      ImageDraweeView ivCourseCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCoverBg == null) {
        break missingId;
      }

      id = R.id.mask_course_cover;
      View maskCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (maskCourseCover == null) {
        break missingId;
      }

      return new ItemAssistantChatDailySummarySportBinding((GeneralRoundConstraintLayout) rootView,
          endSpace, ivCourseCoverBg, maskCourseCover);
    }
    // Reached only through a break from the block above, with id holding the first ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
