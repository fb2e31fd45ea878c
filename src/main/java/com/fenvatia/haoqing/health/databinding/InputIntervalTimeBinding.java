/*
 * Binds the interval-time input layout: a LinearLayout root with back and save texts, two
 * RelativeLayouts, a WheelPicker, a plain View and a unit text. It shares its id names with the
 * drinking-goal layout, except that a unit label replaces the recommendation row and tips text.
 * The two bindings therefore look alike but resolve against different inflated trees. inflate
 * produces the tree detached, adds it to the parent only when asked, and binds it; bind checks
 * seven children in order and throws naming the first one absent.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputIntervalTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  @NonNull
  public final WheelPicker mWheelHeight;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLeftUnit;

  private InputIntervalTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
      @NonNull WheelPicker mWheelHeight, @NonNull RelativeLayout titleRl, @NonNull View topView,
      @NonNull TextView tvLeftUnit) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvLeftUnit = tvLeftUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputIntervalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputIntervalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent type's layout params apply
    // while still handing bind the layout's own root.
    View root = inflater.inflate(R.layout.input_interval_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputIntervalTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.HealthIdRes.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.mWheelHeight;
      // A null here after the earlier lookups pass means the layout lacks the wheel, so the views
      // found before it are discarded along with the failed bind.
      WheelPicker mWheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.HealthIdRes.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.HealthIdRes.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-id message.
      return new InputIntervalTimeBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
          heightContent, mWheelHeight, titleRl, topView, tvLeftUnit);
    }
    // id still holds the failing lookup's resource; for example, a missing unit text leaves it at
    // tv_left_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
