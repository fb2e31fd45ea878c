/*
 * Binds the sport head-module item: inflate builds the view tree from the sport layout resource
 * and passes its root to bind, which finds three TextViews by id and stores them with the root in
 * an immutable holder. Callers fill in the value, unit and subtitle through the public final
 * fields, and a layout without any one of these views makes bind throw rather than return a
 * partial binding.
 */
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

public final class ItemAssistantChatRoomHeadModuleSportBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the rounded layout type instead of a
   * plain View.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvSportCurrentValue;

  @NonNull
  public final TextView tvSportCurrentValueUnit;

  @NonNull
  public final TextView tvSportSubTitle;

  private ItemAssistantChatRoomHeadModuleSportBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull TextView tvSportCurrentValue,
      @NonNull TextView tvSportCurrentValueUnit, @NonNull TextView tvSportSubTitle) {
    this.rootView = rootView;
    this.tvSportCurrentValue = tvSportCurrentValue;
    this.tvSportCurrentValueUnit = tvSportCurrentValueUnit;
    this.tvSportSubTitle = tvSportSubTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleSportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleSportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. The addView below does the
    // attaching, and a true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_assistant_chat_room_head_module_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleSportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the id that was not found.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.tv_sport_current_value;
      TextView tvSportCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_current_value_unit;
      TextView tvSportCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_sub_title;
      TextView tvSportSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportSubTitle == null) {
        break missingId;
      }

      return new ItemAssistantChatRoomHeadModuleSportBinding((GeneralRoundConstraintLayout) rootView,
          tvSportCurrentValue, tvSportCurrentValueUnit, tvSportSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
