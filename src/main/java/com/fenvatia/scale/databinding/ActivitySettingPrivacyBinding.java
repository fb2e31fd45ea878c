/*
 * Binds the activity_setting_privacy layout, a ConstraintLayout root, and exposes five children: a
 * ConstraintLayout row, an android.widget.Switch, a CustomTitleView and two TextViews. bind looks
 * up the five ids in order and builds the instance only when all of them are present. The inflate
 * overloads create the view tree first and then pass its root to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout privacyLayout;

  /**
   * Typed as the framework Switch, so the view under privacy_switch must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Switch privacySwitch;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvPersonalService;

  @NonNull
  public final TextView tvPersonalServiceTip;

  private ActivitySettingPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout privacyLayout, @NonNull Switch privacySwitch,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvPersonalService,
      @NonNull TextView tvPersonalServiceTip) {
    this.rootView = rootView;
    this.privacyLayout = privacyLayout;
    this.privacySwitch = privacySwitch;
    this.titleLayout = titleLayout;
    this.tvPersonalService = tvPersonalService;
    this.tvPersonalServiceTip = tvPersonalServiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Using false here still lets a non-null parent supply layout params. A true attachToParent
   * requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_layout;
      ConstraintLayout privacyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_switch;
      // If the view has the wrong widget type, this cast throws ClassCastException, not the
      // NullPointerException at the end of the method.
      Switch privacySwitch = (Switch) rootView.findViewById(id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = (CustomTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_personal_service;
      TextView tvPersonalService = (TextView) rootView.findViewById(id);
      if (tvPersonalService == null) {
        break missingId;
      }

      id = R.id.tv_personal_service_tip;
      TextView tvPersonalServiceTip = (TextView) rootView.findViewById(id);
      if (tvPersonalServiceTip == null) {
        break missingId;
      }

      // Reached only with all five views non-null. rootView itself is never null-checked here,
      // only cast to ConstraintLayout.
      return new ActivitySettingPrivacyBinding((ConstraintLayout) rootView, privacyLayout,
          privacySwitch, titleLayout, tvPersonalService, tvPersonalServiceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
