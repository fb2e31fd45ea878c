/*
 * Binds the user and safe settings layout, rooted in a LinearLayout, to fifteen typed child views,
 * among them a FrameLayout container, several row layouts and text and image views. Callers go
 * through an inflate overload or call bind on an existing view, and inflate always ends in bind.
 * bind looks the children up in a fixed sequence and builds the holder only when every one is
 * present; otherwise it throws an exception naming the first absent id. Every field is final and
 * set once in the private constructor, so a binding cannot exist partly populated.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingUserAndSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bindContent;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivLoginType;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final RelativeLayout settingLogout;

  @NonNull
  public final LinearLayout settingPhone;

  @NonNull
  public final RelativeLayout settingResetpassword;

  @NonNull
  public final RelativeLayout settingUserlogoff;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvNoPhone;

  @NonNull
  public final TextView tvPhone;

  private ActivitySettingUserAndSafeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bindContent, @NonNull ImageView imgArrow, @NonNull ImageView ivLoginType,
      @NonNull LinearLayout llChangePhone, @NonNull RelativeLayout settingLogout,
      @NonNull LinearLayout settingPhone, @NonNull RelativeLayout settingResetpassword,
      @NonNull RelativeLayout settingUserlogoff, @NonNull CustomTitleView title,
      @NonNull TextView tvBindTip, @NonNull TextView tvChangePassword,
      @NonNull TextView tvChangePhone, @NonNull TextView tvLoginType, @NonNull TextView tvNoPhone,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bindContent = bindContent;
    this.imgArrow = imgArrow;
    this.ivLoginType = ivLoginType;
    this.llChangePhone = llChangePhone;
    this.settingLogout = settingLogout;
    this.settingPhone = settingPhone;
    this.settingResetpassword = settingResetpassword;
    this.settingUserlogoff = settingUserlogoff;
    this.title = title;
    this.tvBindTip = tvBindTip;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePhone = tvChangePhone;
    this.tvLoginType = tvLoginType;
    this.tvNoPhone = tvNoPhone;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUserAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_user_and_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserAndSafeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups stop at the first miss: with bind_content and img_arrow found but iv_login_type
      // absent, the exception names iv_login_type and none of the twelve later views are checked.
      id = R.id.bind_content;
      FrameLayout bindContent = ViewBindings.findChildViewById(rootView, id);
      if (bindContent == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_login_type;
      ImageView ivLoginType = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginType == null) {
        break missingId;
      }

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      RelativeLayout settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_phone;
      LinearLayout settingPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingPhone == null) {
        break missingId;
      }

      id = R.id.setting_resetpassword;
      RelativeLayout settingResetpassword = ViewBindings.findChildViewById(rootView, id);
      if (settingResetpassword == null) {
        break missingId;
      }

      id = R.id.setting_userlogoff;
      RelativeLayout settingUserlogoff = ViewBindings.findChildViewById(rootView, id);
      if (settingUserlogoff == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_no_phone;
      TextView tvNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of another class throws
      // ClassCastException.
      return new ActivitySettingUserAndSafeBinding((LinearLayout) rootView, bindContent, imgArrow,
          ivLoginType, llChangePhone, settingLogout, settingPhone, settingResetpassword,
          settingUserlogoff, title, tvBindTip, tvChangePassword, tvChangePhone, tvLoginType,
          tvNoPhone, tvPhone);
    }
    // Reached only through a break, so id holds the failed lookup and getResourceName turns it
    // into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
