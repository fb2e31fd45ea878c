/*
 * Inflates the setting_item_normal row and keeps typed references to its image, text and plain
 * views, plus the RelativeLayout root under two names. bind is reached from both inflate overloads
 * or can be called directly on an existing view. It searches the root by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. settingItemLayout is not
 * looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class SettingItemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newTips;

  @NonNull
  public final ImageView settingArrowIv;

  /**
   * This field is typed only as View, so any view class under setting_item_dot satisfies the
   * lookup.
   */
  @NonNull
  public final View settingItemDot;

  @NonNull
  public final ImageView settingItemImg;

  @NonNull
  public final RelativeLayout settingItemLayout;

  @NonNull
  public final TextView settingItemName;

  @NonNull
  public final TextView settingLeftTv;

  private SettingItemNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newTips,
      @NonNull ImageView settingArrowIv, @NonNull View settingItemDot,
      @NonNull ImageView settingItemImg, @NonNull RelativeLayout settingItemLayout,
      @NonNull TextView settingItemName, @NonNull TextView settingLeftTv) {
    this.rootView = rootView;
    this.newTips = newTips;
    this.settingArrowIv = settingArrowIv;
    this.settingItemDot = settingItemDot;
    this.settingItemImg = settingItemImg;
    this.settingItemLayout = settingItemLayout;
    this.settingItemName = settingItemName;
    this.settingLeftTv = settingLeftTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, which is what bind needs. Attaching is
    // left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.new_tips;
      ImageView newTips = ViewBindings.findChildViewById(rootView, id);
      if (newTips == null) {
        break missingId;
      }

      id = R.id.setting_arrow_iv;
      ImageView settingArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (settingArrowIv == null) {
        break missingId;
      }

      id = R.id.setting_item_dot;
      View settingItemDot = ViewBindings.findChildViewById(rootView, id);
      if (settingItemDot == null) {
        break missingId;
      }

      id = R.id.setting_item_img;
      ImageView settingItemImg = ViewBindings.findChildViewById(rootView, id);
      if (settingItemImg == null) {
        break missingId;
      }

      // The root is cast and reused instead of looked up, so this step cannot fail for lack of a
      // view. A root that is not a RelativeLayout throws ClassCastException here, before
      // setting_item_name is searched.
      RelativeLayout settingItemLayout = (RelativeLayout) rootView;

      id = R.id.setting_item_name;
      TextView settingItemName = ViewBindings.findChildViewById(rootView, id);
      if (settingItemName == null) {
        break missingId;
      }

      id = R.id.setting_left_tv;
      TextView settingLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLeftTv == null) {
        break missingId;
      }

      return new SettingItemNormalBinding((RelativeLayout) rootView, newTips, settingArrowIv,
          settingItemDot, settingItemImg, settingItemLayout, settingItemName, settingLeftTv);
    }
    // For example, if setting_arrow_iv is absent, id still holds its value, so the message names
    // it even though new_tips was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
