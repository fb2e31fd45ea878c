/*
 * Binds the health punch setting popup layout to typed fields: a FrameLayout root, a push-setting
 * ConstraintLayout and two setting texts. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the children in order, takes the root itself as rootLayout, and
 * stops on the first missing child.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class PopuHealthPunchSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout pushSetting;

  /**
   * Filled by casting the root in bind, so it is the same FrameLayout that getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvInputSetting;

  @NonNull
  public final TextView tvPushSetting;

  private PopuHealthPunchSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout pushSetting, @NonNull FrameLayout rootLayout,
      @NonNull TextView tvInputSetting, @NonNull TextView tvPushSetting) {
    this.rootView = rootView;
    this.pushSetting = pushSetting;
    this.rootLayout = rootLayout;
    this.tvInputSetting = tvInputSetting;
    this.tvPushSetting = tvPushSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHealthPunchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHealthPunchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters but attaching happens by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_health_punch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHealthPunchSettingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.push_setting;
      ConstraintLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      // The cast comes after the push_setting lookup, so a missing push_setting is reported before
      // a wrong root type can throw a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_input_setting;
      TextView tvInputSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSetting == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      // rootView and rootLayout refer to the same object here.
      return new PopuHealthPunchSettingBinding((FrameLayout) rootView, pushSetting, rootLayout,
          tvInputSetting, tvPushSetting);
    }
    // Example: with push_setting present and tv_input_setting missing, id is R.id.tv_input_setting
    // and tv_push_setting is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
