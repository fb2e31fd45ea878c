/*
 * Binds the second-style fasting setting dialog: a close icon, a content container, a RecyclerView
 * of days and three text views under a LinearLayout root. inflate produces the root, optionally
 * attaches it, and hands it to bind. bind resolves each child by ID and builds the binding only
 * when all six are found, otherwise it throws naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LightFastingStyle2SettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSettingContent;

  /**
   * Returned as found; no adapter or layout manager is set on it here, so the caller has to supply
   * them.
   */
  @NonNull
  public final RecyclerView rvFastDietSettingDays;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFastDietDescTitle;

  @NonNull
  public final TextView tvFastDietTitle;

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
    // With no parent, the inflater drops the root's own layout params and returns the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFastingStyle2SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.light_fasting_style2_setting_dialog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFastingStyle2SettingDialogBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the failure path can report which view is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_setting_content;
      LinearLayout layoutSettingContent = rootView.findViewById(id);
      if (layoutSettingContent == null) {
        break missingId;
      }

      // Lookup order determines which ID is reported when more than one view is absent.
      id = R.id.rv_fast_diet_setting_days;
      RecyclerView rvFastDietSettingDays = rootView.findViewById(id);
      if (rvFastDietSettingDays == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fast_diet_desc_title;
      TextView tvFastDietDescTitle = rootView.findViewById(id);
      if (tvFastDietDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_fast_diet_title;
      TextView tvFastDietTitle = rootView.findViewById(id);
      if (tvFastDietTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view exception.
      return new LightFastingStyle2SettingDialogBinding((LinearLayout) rootView, ivClose,
          layoutSettingContent, rvFastDietSettingDays, tvConfirm, tvFastDietDescTitle,
          tvFastDietTitle);
    }
    // For example, with tv_confirm missing, the first three lookups pass, id is R.id.tv_confirm at
    // the break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
