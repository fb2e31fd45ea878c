/*
 * Holds direct references to the views of the input_mens_period_days layout, including a single
 * wheel picker named mWheelHeight and the texts around it. Both inflate overloads end in bind,
 * which looks up every required child id and passes the results to the private constructor. A
 * returned instance therefore has every field non-null. getRoot returns the inflated
 * RelativeLayout that the caller places on screen.
 */
package com.fenvatia.haoqing.menstruation.databinding;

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

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputMensPeriodDaysBinding implements ViewBinding {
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
   * Private, so instances exist only through bind, and every child view passed here has passed its
   * null check.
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
    // Shortcut for a parentless, unattached tree whose root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMensPeriodDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With a parent, the layout params come from it, and
    // addView below attaches only on request. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.input_mens_period_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMensPeriodDaysBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken as bgView without a lookup, and a root of any other type throws
      // ClassCastException at this cast.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.ViewIds.btn_back_tv;
      // Nine children are checked in this order, and the first one missing ends the block and is
      // the only one reported.
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.ViewIds.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.ViewIds.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.ViewIds.mWheelHeight;
      WheelPicker mWheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.ViewIds.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.ViewIds.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded.
      return new InputMensPeriodDaysBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, heightContent, heightTv, mWheelHeight, titleRl, topView, tvLeftUnit, tvTips);
    }
    // id still holds the lookup that failed, for example tv_left_unit if only that view is absent,
    // and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
