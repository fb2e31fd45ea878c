package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.dralerex.export.SkippingMvvmActivity;
import com.fenvatia.haoqing.dralerex.export.SkippingViewModel;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Abstract data binding for activity_ropeskipping. The mapper creates
 * ActivityRopeskippingBindingImpl only when the root tag is "layout/activity_ropeskipping_0".
 * Views are fixed at construction, and the click and viewModel variables are set afterwards.
 */
public abstract class ActivityRopeskippingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final TextView ropeActivitymessageTv;

  @NonNull
  public final ImageView ropeNumImg;

  @NonNull
  public final TextView ropeNumTv;

  @NonNull
  public final ImageView ropeRunImg;

  @NonNull
  public final ImageDraweeView ropeSkippingIdv;

  @NonNull
  public final ImageView ropeStartImg;

  @NonNull
  public final View ropeStateCover;

  @NonNull
  public final ImageView ropeStateImg;

  @NonNull
  public final TextView ropeStateTv;

  @NonNull
  public final TextView ropeTargetTv;

  @NonNull
  public final ConstraintLayout ropeTopCl;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * These bindable variables are written by the subclass setters. The getters return the last
   * value set, or null before any set.
   */
  @Bindable
  protected SkippingMvvmActivity.ClickHandler mClick;

  @Bindable
  protected SkippingViewModel mViewModel;

  /**
   * The subclass supplies the views it found, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ActivityRopeskippingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout llCloseButton, TextView ropeActivitymessageTv,
      ImageView ropeNumImg, TextView ropeNumTv, ImageView ropeRunImg,
      ImageDraweeView ropeSkippingIdv, ImageView ropeStartImg, View ropeStateCover,
      ImageView ropeStateImg, TextView ropeStateTv, TextView ropeTargetTv,
      ConstraintLayout ropeTopCl, FrameLayout titleLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.llCloseButton = llCloseButton;
    this.ropeActivitymessageTv = ropeActivitymessageTv;
    this.ropeNumImg = ropeNumImg;
    this.ropeNumTv = ropeNumTv;
    this.ropeRunImg = ropeRunImg;
    this.ropeSkippingIdv = ropeSkippingIdv;
    this.ropeStartImg = ropeStartImg;
    this.ropeStateCover = ropeStateCover;
    this.ropeStateImg = ropeStateImg;
    this.ropeStateTv = ropeStateTv;
    this.ropeTargetTv = ropeTargetTv;
    this.ropeTopCl = ropeTopCl;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Implemented by the generated subclass. Null is accepted.
   */
  public abstract void setClick(@Nullable SkippingMvvmActivity.ClickHandler click);

  @Nullable
  public SkippingMvvmActivity.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable SkippingViewModel viewModel);

  @Nullable
  public SkippingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRopeskippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRopeskippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRopeskippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and then binds through the registered mapper. The layout's root tag
    // must therefore match the one DataBinderMapperImpl expects.
    return ViewDataBinding.<ActivityRopeskippingBinding>inflateInternal(inflater, R.layout.activity_ropeskipping, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRopeskippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRopeskippingBinding>inflateInternal(inflater, R.layout.activity_ropeskipping, null, false, component);
  }

  public static ActivityRopeskippingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRopeskippingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding goes through the registered mapper, which throws if the view has no tag or a tag for
    // another layout.
    return (ActivityRopeskippingBinding)bind(component, view, R.layout.activity_ropeskipping);
  }
}
