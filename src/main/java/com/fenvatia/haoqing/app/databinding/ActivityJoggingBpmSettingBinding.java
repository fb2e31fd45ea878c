/*
 * Binds the activity_jogging_bpm_setting layout, which carries an EditText, a RecyclerView, the
 * title view and five TextViews including tvBpm150, tvBpm180 and tvBpm200. inflate builds the tree
 * from the resource and forwards it to bind. bind looks up each of the eight ids below the root in
 * declaration order and constructs the holder only after every lookup succeeds. Any missing id
 * aborts with a NullPointerException whose message names that id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityJoggingBpmSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final RecyclerView rvBpm;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvBpm150;

  @NonNull
  public final TextView tvBpm180;

  @NonNull
  public final TextView tvBpm200;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so instances come only from bind, which checks every argument for null before this
   * runs.
   */
  private ActivityJoggingBpmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCustom, @NonNull RecyclerView rvBpm, @NonNull CustomTitleView titleView,
      @NonNull TextView tvBpm150, @NonNull TextView tvBpm180, @NonNull TextView tvBpm200,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.rvBpm = rvBpm;
    this.titleView = titleView;
    this.tvBpm150 = tvBpm150;
    this.tvBpm180 = tvBpm180;
    this.tvBpm200 = tvBpm200;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoggingBpmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoggingBpmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jogging_bpm_setting, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException before bind
    // runs; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoggingBpmSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Eight checks run in a row; for example, if only tv_confirm is missing, the first six
    // succeed, id becomes R.id.tv_confirm, the break fires and tv_hint is never looked up.
    missingId: {
      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.rv_bpm;
      RecyclerView rvBpm = ViewBindings.findChildViewById(rootView, id);
      if (rvBpm == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bpm_150;
      TextView tvBpm150 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm150 == null) {
        break missingId;
      }

      id = R.id.tv_bpm_180;
      TextView tvBpm180 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm180 == null) {
        break missingId;
      }

      id = R.id.tv_bpm_200;
      TextView tvBpm200 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm200 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs the layout root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityJoggingBpmSettingBinding((ConstraintLayout) rootView, etCustom, rvBpm,
          titleView, tvBpm150, tvBpm180, tvBpm200, tvConfirm, tvHint);
    }
    // getResourceName maps the stored integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
