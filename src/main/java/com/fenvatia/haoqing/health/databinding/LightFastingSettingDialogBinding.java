/*
 * Binds the light-fasting time setting dialog layout to typed fields: a LinearLayout root with a
 * guideline, a close icon, two time-setting rows with their image and view parts, and confirm,
 * select-time and title texts. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves eleven children by id in a fixed order and builds an immutable holder from
 * them. If any child is absent, bind throws a NullPointerException naming the first missing id, so
 * the layout and this class must agree on every id and type.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LightFastingSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTimeSettingFirst;

  @NonNull
  public final ImageView ivTimeSettingSecond;

  @NonNull
  public final LinearLayout llTimeSettingFirst;

  @NonNull
  public final LinearLayout llTimeSettingSecond;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two viewTimeSetting fields are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewTimeSettingFirst;

  @NonNull
  public final View viewTimeSettingSecond;

  /**
   * Stores the references without checking them; the constructor is private and bind, its only
   * caller, passes views that have already been found.
   */
  private LightFastingSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull ImageView ivTimeSettingFirst, @NonNull ImageView ivTimeSettingSecond,
      @NonNull LinearLayout llTimeSettingFirst, @NonNull LinearLayout llTimeSettingSecond,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectTime, @NonNull TextView tvTitle,
      @NonNull View viewTimeSettingFirst, @NonNull View viewTimeSettingSecond) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivTimeSettingFirst = ivTimeSettingFirst;
    this.ivTimeSettingSecond = ivTimeSettingSecond;
    this.llTimeSettingFirst = llTimeSettingFirst;
    this.llTimeSettingSecond = llTimeSettingSecond;
    this.tvConfirm = tvConfirm;
    this.tvSelectTime = tvSelectTime;
    this.tvTitle = tvTitle;
    this.viewTimeSettingFirst = viewTimeSettingFirst;
    this.viewTimeSettingSecond = viewTimeSettingSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightFastingSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFastingSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the inflater is told not to attach; with
    // attachToParent true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.light_fasting_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFastingSettingDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Eleven lookups follow, from guideline through view_time_setting_second; each reassigns id
      // before searching, so id always names the lookup that just ran.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_time_setting_first;
      ImageView ivTimeSettingFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSettingFirst == null) {
        break missingId;
      }

      id = R.id.iv_time_setting_second;
      ImageView ivTimeSettingSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSettingSecond == null) {
        break missingId;
      }

      id = R.id.ll_time_setting_first;
      LinearLayout llTimeSettingFirst = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSettingFirst == null) {
        break missingId;
      }

      id = R.id.ll_time_setting_second;
      LinearLayout llTimeSettingSecond = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSettingSecond == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because this lookup asks only for a View, any view type carrying this id passes, unlike
      // the typed lookups above it.
      id = R.id.view_time_setting_first;
      View viewTimeSettingFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSettingFirst == null) {
        break missingId;
      }

      id = R.id.view_time_setting_second;
      View viewTimeSettingSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSettingSecond == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven children are found, so a different
      // root type surfaces as a ClassCastException here.
      return new LightFastingSettingDialogBinding((LinearLayout) rootView, guideline, ivClose,
          ivTimeSettingFirst, ivTimeSettingSecond, llTimeSettingFirst, llTimeSettingSecond,
          tvConfirm, tvSelectTime, tvTitle, viewTimeSettingFirst, viewTimeSettingSecond);
    }
    // Example: with the first eight children present and tv_title missing, id is R.id.tv_title,
    // and the two view_time_setting lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
