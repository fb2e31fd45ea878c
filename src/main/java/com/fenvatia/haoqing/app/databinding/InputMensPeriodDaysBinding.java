/*
 * Binds the views of the input_mens_period_days layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads create the hierarchy and pass its root to bind,
 * which finds each child by resource ID and hands them all to the private constructor. bind can
 * also be called directly on a view inflated elsewhere. A binding exists only once every required
 * view is found, so every public field is non-null, and bgView is the root itself rather than a
 * child.
 */
package com.fenvatia.haoqing.app.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

/**
 * A view binding class for the layout file R.layout.input_mens_period_days
 */
public final class InputMensPeriodDaysBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same RelativeLayout object as bgView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final WheelPicker mWheelHeight;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private InputMensPeriodDaysBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull RelativeLayout heightContent, @NonNull TextView heightTv,
      @NonNull WheelPicker mWheelHeight, @NonNull RelativeLayout titleRl,
      @NonNull LinearLayout topView, @NonNull TextView tvLeftUnit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.heightTv = heightTv;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvLeftUnit = tvLeftUnit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMensPeriodDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMensPeriodDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent, and bind needs that root. The parent is still passed so the root gets layout params
    // from it. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.input_mens_period_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMensPeriodDaysBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the ID that failed, skipping the return and
    // reaching the throw below. Lookups run in this fixed order, so when several views are absent
    // only the first one here is reported.
    missingId: {
      // The root is used directly instead of being searched for, because findChildViewById looks
      // only below the given view. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.mWheelHeight;
      WheelPicker mWheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new InputMensPeriodDaysBinding((RelativeLayout) rootView, bgView, btnBackTv, btnSaveTv,
          heightContent, heightTv, mWheelHeight, titleRl, topView, tvLeftUnit, tvTips);
    }
    // getResourceName returns the full package:type/entry form. For example, if btn_save_tv is
    // absent, the message ends with the package prefix followed by id/btn_save_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
