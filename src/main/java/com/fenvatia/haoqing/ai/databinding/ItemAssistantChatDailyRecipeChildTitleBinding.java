/*
 * Binds a layout whose root is itself the only bound TextView. bind does no child lookup, and the
 * instance holds the same object as both rootView and tvMealName.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemAssistantChatDailyRecipeChildTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMealName;

  private ItemAssistantChatDailyRecipeChildTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeChildTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeChildTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_recipe_child_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeChildTitleBinding bind(@NonNull View rootView) {
    // With no child lookup whose failure could name a missing id, the only failure this check
    // reports is a null root, by throwing a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the meal name view, so a root of any other type fails this cast with a
    // ClassCastException.
    TextView tvMealName = (TextView) rootView;

    return new ItemAssistantChatDailyRecipeChildTitleBinding((TextView) rootView, tvMealName);
  }
}
