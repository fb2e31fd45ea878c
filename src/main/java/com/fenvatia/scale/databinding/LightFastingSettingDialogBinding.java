/*
 * Binds the fasting time-setting dialog, giving typed access to eleven child views: a guideline,
 * close and option icons, two option rows with their companion views, and the confirm,
 * selected-time and title texts. inflate creates the LinearLayout root detached, adds it to a
 * parent if requested, and calls bind. bind walks the IDs in a fixed order and stops at the first
 * one it cannot find, throwing with that ID's resource name. Only when all are present is the root
 * cast and the binding built.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class LightFastingSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout guideline; it is found by ID under the root like any other view.
   */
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
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewTimeSettingFirst;

  @NonNull
  public final View viewTimeSettingSecond;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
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
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFastingSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, which bind needs;
    // attaching is handled by the flag check below.
    View root = inflater.inflate(R.layout.light_fasting_setting_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFastingSettingDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is assigned before each findViewById, so a break leaves it
    // pointing at the absent view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // under the root.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The first and second option groups each have an icon, a row and a companion view, each
      // looked up separately; any one missing fails the whole bind.
      id = R.id.iv_time_setting_first;
      ImageView ivTimeSettingFirst = rootView.findViewById(id);
      if (ivTimeSettingFirst == null) {
        break missingId;
      }

      id = R.id.iv_time_setting_second;
      ImageView ivTimeSettingSecond = rootView.findViewById(id);
      if (ivTimeSettingSecond == null) {
        break missingId;
      }

      id = R.id.ll_time_setting_first;
      LinearLayout llTimeSettingFirst = rootView.findViewById(id);
      if (llTimeSettingFirst == null) {
        break missingId;
      }

      id = R.id.ll_time_setting_second;
      LinearLayout llTimeSettingSecond = rootView.findViewById(id);
      if (llTimeSettingSecond == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_time_setting_first;
      View viewTimeSettingFirst = rootView.findViewById(id);
      if (viewTimeSettingFirst == null) {
        break missingId;
      }

      id = R.id.view_time_setting_second;
      View viewTimeSettingSecond = rootView.findViewById(id);
      if (viewTimeSettingSecond == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new LightFastingSettingDialogBinding((LinearLayout) rootView, guideline, ivClose,
          ivTimeSettingFirst, ivTimeSettingSecond, llTimeSettingFirst, llTimeSettingSecond,
          tvConfirm, tvSelectTime, tvTitle, viewTimeSettingFirst, viewTimeSettingSecond);
    }
    // For example, if tv_select_time is absent, lookups one through seven succeed, the eighth
    // breaks out, and the message names tv_select_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
