/*
 * Gives typed access to the views of the activity_health_drink_settings layout, so callers can
 * reach them without repeated id lookups. An instance comes from inflate, which inflates the
 * layout and hands the new root to bind, or from calling bind directly on a tree that is already
 * inflated. bind looks up each required child by id and throws a NullPointerException naming the
 * first id it cannot find. A binding that is returned therefore has every field set, and getRoot
 * returns the view that was passed to bind.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthDrinkSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. bind casts the passed view
   * to ConstraintLayout only after all child lookups succeed, so a layout whose root is another
   * type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrinkingGoals;

  @NonNull
  public final ConstraintLayout layoutDrinkingGoals;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final ConstraintLayout layoutSoundEffect;

  @NonNull
  public final RecyclerView rvDrinkSkinList;

  @NonNull
  public final Switch switchSoundEffect;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvDrinkSkinListTitle;

  @NonNull
  public final TextView tvDrinkingGoals;

  @NonNull
  public final TextView tvSoundEffect;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field is ever null.
   */
  private ActivityHealthDrinkSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrinkingGoals, @NonNull ConstraintLayout layoutDrinkingGoals,
      @NonNull ConstraintLayout layoutNotice, @NonNull ConstraintLayout layoutSoundEffect,
      @NonNull RecyclerView rvDrinkSkinList, @NonNull Switch switchSoundEffect,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvDrinkSkinListTitle,
      @NonNull TextView tvDrinkingGoals, @NonNull TextView tvSoundEffect) {
    this.rootView = rootView;
    this.ivDrinkingGoals = ivDrinkingGoals;
    this.layoutDrinkingGoals = layoutDrinkingGoals;
    this.layoutNotice = layoutNotice;
    this.layoutSoundEffect = layoutSoundEffect;
    this.rvDrinkSkinList = rvDrinkSkinList;
    this.switchSoundEffect = switchSoundEffect;
    this.titleLayout = titleLayout;
    this.tvDrinkSkinListTitle = tvDrinkSkinListTitle;
    this.tvDrinkingGoals = tvDrinkingGoals;
    this.tvSoundEffect = tvSoundEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDrinkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDrinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the root's layout
    // params, and with attachToRoot true inflate would return the parent instead of the layout
    // root that bind needs. Attaching is done by the explicit addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_drink_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDrinkSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null result breaks out and skips the constructor. Only the first missing view, in this
    // order, is reported even if several are absent.
    missingId: {
      id = R.id.iv_drinking_goals;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has this id.
      ImageView ivDrinkingGoals = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkingGoals == null) {
        break missingId;
      }

      id = R.id.layout_drinking_goals;
      ConstraintLayout layoutDrinkingGoals = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrinkingGoals == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      ConstraintLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_sound_effect;
      ConstraintLayout layoutSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundEffect == null) {
        break missingId;
      }

      id = R.id.rv_drink_skin_list;
      RecyclerView rvDrinkSkinList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrinkSkinList == null) {
        break missingId;
      }

      id = R.id.switch_sound_effect;
      Switch switchSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundEffect == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_drink_skin_list_title;
      TextView tvDrinkSkinListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkSkinListTitle == null) {
        break missingId;
      }

      id = R.id.tv_drinking_goals;
      TextView tvDrinkingGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingGoals == null) {
        break missingId;
      }

      id = R.id.tv_sound_effect;
      TextView tvSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundEffect == null) {
        break missingId;
      }

      return new ActivityHealthDrinkSettingsBinding((ConstraintLayout) rootView, ivDrinkingGoals,
          layoutDrinkingGoals, layoutNotice, layoutSoundEffect, rvDrinkSkinList, switchSoundEffect,
          titleLayout, tvDrinkSkinListTitle, tvDrinkingGoals, tvSoundEffect);
    }
    // Turns the failing int id into its full resource name. For example, a missing tv_sound_effect
    // gives a message ending in ":id/tv_sound_effect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
