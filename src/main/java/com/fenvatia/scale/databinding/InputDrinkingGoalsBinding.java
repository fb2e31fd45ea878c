/*
 * Holds typed references to the views of the input_drinking_goals layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up seven required children by id in
 * a fixed order and builds the holder only when every lookup succeeds. The first id not found ends
 * the lookups and is reported by its resource name in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;

public final class InputDrinkingGoalsBinding implements ViewBinding {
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
  public final TextView tvWaterGoalTips;

  private InputDrinkingGoalsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
      @NonNull WheelPicker mWheelHeight, @NonNull RelativeLayout titleRl, @NonNull View topView,
      @NonNull TextView tvWaterGoalTips) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvWaterGoalTips = tvWaterGoalTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static InputDrinkingGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDrinkingGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from that parent without adding it. The add is done separately below, so the root is
    // attached at most once.
    View root = inflater.inflate(R.layout.input_drinking_goals, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDrinkingGoalsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_back_tv;
      TextView btnBackTv = (TextView) rootView.findViewById(id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = (TextView) rootView.findViewById(id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.height_content;
      RelativeLayout heightContent = (RelativeLayout) rootView.findViewById(id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.id.mWheelHeight;
      WheelPicker mWheelHeight = (WheelPicker) rootView.findViewById(id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.topView;
      // Kept as a plain View, so a view of any class at this id is accepted.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_water_goal_tips;
      TextView tvWaterGoalTips = (TextView) rootView.findViewById(id);
      if (tvWaterGoalTips == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new InputDrinkingGoalsBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
          heightContent, mWheelHeight, titleRl, topView, tvWaterGoalTips);
    }
    // If btn_save_tv is absent, id still equals R.id.btn_save_tv, and the message ends in a name
    // of the form package:id/btn_save_tv. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
