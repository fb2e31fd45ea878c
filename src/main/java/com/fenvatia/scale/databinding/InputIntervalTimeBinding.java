/*
 * Binds the input_interval_time layout, whose root is a LinearLayout. It has the same field set
 * and lookup order as the drinking-goals binding, except that tv_left_unit takes the place of
 * tv_water_goal_tips. Like that binding, it finds its top view under the id topView rather than
 * top_view. The inflate overloads feed bind, which either returns a full holder or throws a
 * NullPointerException naming the first missing id.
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
    // Returns the root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static InputIntervalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputIntervalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. The root is attached only by
    // the branch below.
    View root = inflater.inflate(R.layout.input_interval_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputIntervalTimeBinding bind(@NonNull View rootView) {
    // Left holding the failed id when a lookup breaks out of the block.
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

      // The height guide binding also looks up mWheelHeight. Each lookup searches only the view
      // tree passed to its own bind, so the two do not interfere.
      id = R.id.mWheelHeight;
      // Cast target is com.fenvatia.maiwidget.ui.wheel.WheelPicker, not the class used by the guide
      // screens.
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
      // Any view class is accepted here, since the result is kept as a plain View.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = (TextView) rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new InputIntervalTimeBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
          heightContent, mWheelHeight, titleRl, topView, tvLeftUnit);
    }
    // If titleRl is missing, the four lookups before it succeed, id is R.id.titleRl, and topView
    // and tv_left_unit are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
