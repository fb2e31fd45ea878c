package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Unlike the other chat bindings, the root here is a GeneralRoundConstraintLayout. getRoot returns
 * that type, and bind casts to it.
 */
public final class ItemAssistantChatRoomHeadModuleDietBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvDietCurrentValue;

  @NonNull
  public final TextView tvDietCurrentValueUnit;

  @NonNull
  public final TextView tvDietSubTitle;

  private ItemAssistantChatRoomHeadModuleDietBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvDietCurrentValue, @NonNull TextView tvDietCurrentValueUnit,
      @NonNull TextView tvDietSubTitle) {
    this.rootView = rootView;
    this.tvDietCurrentValue = tvDietCurrentValue;
    this.tvDietCurrentValueUnit = tvDietCurrentValueUnit;
    this.tvDietSubTitle = tvDietSubTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleDietBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleDietBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_room_head_module_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleDietBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break reports the first missing id among value, unit
    // and subtitle.
    missingId: {
      id = R.id_2.tv_diet_current_value;
      TextView tvDietCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCurrentValue == null) {
        break missingId;
      }

      id = R.id_2.tv_diet_current_value_unit;
      TextView tvDietCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id_2.tv_diet_sub_title;
      TextView tvDietSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDietSubTitle == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException even when all three text
      // views exist.
      return new ItemAssistantChatRoomHeadModuleDietBinding((GeneralRoundConstraintLayout) rootView,
          tvDietCurrentValue, tvDietCurrentValueUnit, tvDietSubTitle);
    }
    // The message names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
