/*
 * Binds the second-style light-fasting setting dialog layout to typed fields: a LinearLayout root
 * with a close icon, a content container, a RecyclerView of days and three texts. Both inflate
 * overloads inflate the layout and hand its root to bind. bind finds the six children by id in
 * order and builds an immutable holder. If a child is absent, bind throws a NullPointerException
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LightFastingStyle2SettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSettingContent;

  /**
   * bind only finds this list; nothing in this class sets an adapter or layout manager on it, so
   * the caller must do that.
   */
  @NonNull
  public final RecyclerView rvFastDietSettingDays;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFastDietDescTitle;

  @NonNull
  public final TextView tvFastDietTitle;

  /**
   * Keeps the references without checks; bind is the only caller and has already confirmed each
   * view is present.
   */
  private LightFastingStyle2SettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutSettingContent,
      @NonNull RecyclerView rvFastDietSettingDays, @NonNull TextView tvConfirm,
      @NonNull TextView tvFastDietDescTitle, @NonNull TextView tvFastDietTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutSettingContent = layoutSettingContent;
    this.rvFastDietSettingDays = rvFastDietSettingDays;
    this.tvConfirm = tvConfirm;
    this.tvFastDietDescTitle = tvFastDietDescTitle;
    this.tvFastDietTitle = tvFastDietTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightFastingStyle2SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFastingStyle2SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attaching is deferred; with attachToParent
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.light_fasting_style2_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFastingStyle2SettingDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The six lookups run as iv_close, layout_setting_content, rv_fast_diet_setting_days,
      // tv_confirm, tv_fast_diet_desc_title, tv_fast_diet_title, and later ones are skipped once
      // one fails.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_setting_content;
      LinearLayout layoutSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingContent == null) {
        break missingId;
      }

      id = R.id.rv_fast_diet_setting_days;
      RecyclerView rvFastDietSettingDays = ViewBindings.findChildViewById(rootView, id);
      if (rvFastDietSettingDays == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fast_diet_desc_title;
      TextView tvFastDietDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastDietDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_fast_diet_title;
      TextView tvFastDietTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastDietTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a LinearLayout
      // fails with a ClassCastException at this point.
      return new LightFastingStyle2SettingDialogBinding((LinearLayout) rootView, ivClose,
          layoutSettingContent, rvFastDietSettingDays, tvConfirm, tvFastDietDescTitle,
          tvFastDietTitle);
    }
    // Example: if rv_fast_diet_setting_days is missing, id was last set to that resource, so the
    // message names it even if tv_confirm is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
