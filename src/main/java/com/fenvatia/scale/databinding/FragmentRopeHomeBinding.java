/*
 * Binds the fragment_rope_home layout, rooted at a ConstraintLayout, to ten typed child fields,
 * among them a HomeBleStatusView and a CustomNestedScrollView. Both inflate overloads end in bind,
 * which is also the entry point for a view tree that already exists. bind fetches each id with
 * findViewById in the order written and returns a new instance only if none of them is null.
 * Otherwise it stops at the first gap and throws a NullPointerException carrying that id's
 * resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.rope.view.HomeBleStatusView;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;

public final class FragmentRopeHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeBleStatusView bleStatus;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView idLeftIv;

  /**
   * Typed as a plain View because bind takes whatever view carries this id without casting it.
   */
  @NonNull
  public final View idMeRedDotView;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout ivSettingLayout;

  @NonNull
  public final CustomNestedScrollView nestScrollView;

  @NonNull
  public final ConstraintLayout ropev1TitleInfoLayout;

  @NonNull
  public final ConstraintLayout ropev1TitleLayout;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private FragmentRopeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBleStatusView bleStatus, @NonNull TextView deviceNameTv,
      @NonNull ImageView idLeftIv, @NonNull View idMeRedDotView, @NonNull ImageView ivReport,
      @NonNull ImageView ivSetting, @NonNull RelativeLayout ivSettingLayout,
      @NonNull CustomNestedScrollView nestScrollView,
      @NonNull ConstraintLayout ropev1TitleInfoLayout,
      @NonNull ConstraintLayout ropev1TitleLayout) {
    this.rootView = rootView;
    this.bleStatus = bleStatus;
    this.deviceNameTv = deviceNameTv;
    this.idLeftIv = idLeftIv;
    this.idMeRedDotView = idMeRedDotView;
    this.ivReport = ivReport;
    this.ivSetting = ivSetting;
    this.ivSettingLayout = ivSettingLayout;
    this.nestScrollView = nestScrollView;
    this.ropev1TitleInfoLayout = ropev1TitleInfoLayout;
    this.ropev1TitleLayout = ropev1TitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRopeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRopeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When the caller asks to attach, addView runs next, before
    // bind, so if bind throws, the root is already inside parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_rope_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRopeHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.ble_status;
      // findViewById searches rootView itself and all of its descendants. If a view has this id
      // but a different class, the cast throws ClassCastException instead of taking the null
      // branch.
      HomeBleStatusView bleStatus = (HomeBleStatusView) rootView.findViewById(id);
      if (bleStatus == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.id_left_iv;
      ImageView idLeftIv = (ImageView) rootView.findViewById(id);
      if (idLeftIv == null) {
        break missingId;
      }

      id = R.id.id_me_red_dot_view;
      // Unlike the other lookups there is no cast here, so only a missing id can make this step
      // fail.
      View idMeRedDotView = rootView.findViewById(id);
      if (idMeRedDotView == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = (ImageView) rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_layout;
      RelativeLayout ivSettingLayout = (RelativeLayout) rootView.findViewById(id);
      if (ivSettingLayout == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      CustomNestedScrollView nestScrollView = (CustomNestedScrollView) rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.ropev1_title_info_layout;
      ConstraintLayout ropev1TitleInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ropev1TitleInfoLayout == null) {
        break missingId;
      }

      id = R.id.ropev1_title_layout;
      ConstraintLayout ropev1TitleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ropev1TitleLayout == null) {
        break missingId;
      }

      // Reachable only once all ten lookups have found a view. The root cast requires the argument
      // itself to be a ConstraintLayout.
      return new FragmentRopeHomeBinding((ConstraintLayout) rootView, bleStatus, deviceNameTv,
          idLeftIv, idMeRedDotView, ivReport, ivSetting, ivSettingLayout, nestScrollView,
          ropev1TitleInfoLayout, ropev1TitleLayout);
    }
    // Example: if ble_status is absent, id is still R.id.ble_status and no other id is tried. The
    // message therefore ends in ":id/ble_status" even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
