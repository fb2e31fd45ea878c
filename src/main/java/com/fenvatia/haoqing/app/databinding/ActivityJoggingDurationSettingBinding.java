/*
 * Binds the activity_jogging_duration_setting layout, giving typed access to the EditText
 * et_custom, the FrameLayout layout_custom, the RecyclerView rv_duration, the title view and four
 * TextViews. inflate creates the view tree and calls bind. bind resolves those eight ids under the
 * root one by one and passes them with the root ConstraintLayout to the private constructor. If
 * any id is absent the lookup stops there and a NullPointerException naming that id is thrown, so
 * no partly filled binding is ever returned.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityJoggingDurationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCustom;

  /**
   * Looked up as a FrameLayout, so the layout entry must be one; findChildViewById searches the
   * whole subtree under the root, so et_custom is found wherever it sits in the hierarchy.
   */
  @NonNull
  public final FrameLayout layoutCustom;

  @NonNull
  public final RecyclerView rvDuration;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvHint;

  private ActivityJoggingDurationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCustom, @NonNull FrameLayout layoutCustom,
      @NonNull RecyclerView rvDuration, @NonNull CustomTitleView titleView,
      @NonNull TextView tvConfirm, @NonNull TextView tvDuration, @NonNull TextView tvDurationUnit,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.layoutCustom = layoutCustom;
    this.rvDuration = rvDuration;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvDuration = tvDuration;
    this.tvDurationUnit = tvDurationUnit;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoggingDurationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoggingDurationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below then attaches,
    // which keeps the value returned here the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_jogging_duration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoggingDurationSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order sets which id gets reported: with layout_custom and tv_hint both missing,
    // et_custom passes, id becomes R.id.layout_custom and the break fires there, so tv_hint is
    // never checked.
    missingId: {
      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      FrameLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.rv_duration;
      RecyclerView rvDuration = ViewBindings.findChildViewById(rootView, id);
      if (rvDuration == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type raises ClassCastException
      // rather than the missing-view error.
      return new ActivityJoggingDurationSettingBinding((ConstraintLayout) rootView, etCustom,
          layoutCustom, rvDuration, titleView, tvConfirm, tvDuration, tvDurationUnit, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
