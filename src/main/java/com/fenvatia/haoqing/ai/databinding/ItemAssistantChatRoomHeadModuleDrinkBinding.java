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
 * Mirrors the diet header binding for the drink module. The root is a
 * GeneralRoundConstraintLayout, and the three text views are non-null after bind.
 */
public final class ItemAssistantChatRoomHeadModuleDrinkBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvDrinkCurrentValue;

  @NonNull
  public final TextView tvDrinkCurrentValueUnit;

  @NonNull
  public final TextView tvDrinkSubTitle;

  private ItemAssistantChatRoomHeadModuleDrinkBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull TextView tvDrinkCurrentValue,
      @NonNull TextView tvDrinkCurrentValueUnit, @NonNull TextView tvDrinkSubTitle) {
    this.rootView = rootView;
    this.tvDrinkCurrentValue = tvDrinkCurrentValue;
    this.tvDrinkCurrentValueUnit = tvDrinkCurrentValueUnit;
    this.tvDrinkSubTitle = tvDrinkSubTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleDrinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleDrinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The root is returned unattached unless attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_assistant_chat_room_head_module_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleDrinkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checked in order: value, unit, subtitle. id always names the view being looked up, so the
    // exception reports the first one missing.
    missingId: {
      id = R.id_2.tv_drink_current_value;
      TextView tvDrinkCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkCurrentValue == null) {
        break missingId;
      }

      id = R.id_2.tv_drink_current_value_unit;
      TextView tvDrinkCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id_2.tv_drink_sub_title;
      TextView tvDrinkSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkSubTitle == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout, or this cast throws ClassCastException.
      return new ItemAssistantChatRoomHeadModuleDrinkBinding((GeneralRoundConstraintLayout) rootView,
          tvDrinkCurrentValue, tvDrinkCurrentValueUnit, tvDrinkSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
