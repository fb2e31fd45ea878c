/*
 * Binds item_menstruation_sleep_meditation, whose root is a GeneralRoundConstraintLayout, to a
 * holder with an ImageDraweeView and a TextView. inflate builds the tree and passes the root to
 * bind. bind resolves the image first, then the name, and throws a NullPointerException naming the
 * first id it could not find. getRoot returns the rounded layout type rather than plain View, so
 * callers can use it without casting.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMenstruationSleepMeditationBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView itemSleepMeditationImg;

  @NonNull
  public final TextView itemSleepMeditationName;

  private ItemMenstruationSleepMeditationBinding(
      @NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView itemSleepMeditationImg,
      @NonNull TextView itemSleepMeditationName) {
    this.rootView = rootView;
    this.itemSleepMeditationImg = itemSleepMeditationImg;
    this.itemSleepMeditationName = itemSleepMeditationName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationSleepMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationSleepMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. Attaching is a separate addView
    // call, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_menstruation_sleep_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationSleepMeditationBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id last looked up.
    int id;
    // If both children are missing, only item_sleep_meditation_img is reported, because the image
    // lookup runs first and breaks out before the name is searched.
    missingId: {
      id = com.fenvatia.scale.R.id.item_sleep_meditation_img;
      ImageDraweeView itemSleepMeditationImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepMeditationImg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.item_sleep_meditation_name;
      TextView itemSleepMeditationName = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepMeditationName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a GeneralRoundConstraintLayout; a plain
      // ConstraintLayout root would throw a ClassCastException here.
      return new ItemMenstruationSleepMeditationBinding((GeneralRoundConstraintLayout) rootView,
          itemSleepMeditationImg, itemSleepMeditationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
