/*
 * Binds the heart-rate description screen: a ConstraintLayout root with a title view,
 * maxHeartRareTv and six TextViews for heart-rate ranges. The binding only exposes these views and
 * sets no text on them. Both inflate overloads delegate to bind, which checks the eight ids one by
 * one and throws on the first that is absent.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Binds dralerex_heart_rate_describe_activity: six range TextViews, the title view and
 * maxHeartRareTv. All are non-null after bind.
 */
public final class Ropev2HeartRateDescribeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpmAerobicRangeTv;

  @NonNull
  public final TextView bpmAnaerobicRangeTv;

  @NonNull
  public final TextView bpmBurnRangeTv;

  @NonNull
  public final TextView bpmLimitRangeTv;

  @NonNull
  public final TextView bpmStillRangeTv;

  @NonNull
  public final TextView bpmWarmRangeTv;

  @NonNull
  public final CustomTitleView mTitleLayout;

  @NonNull
  public final TextView maxHeartRareTv;

  /**
   * Takes the root plus eight children in the same order bind finds them, and only bind calls it.
   */
  private Ropev2HeartRateDescribeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpmAerobicRangeTv, @NonNull TextView bpmAnaerobicRangeTv,
      @NonNull TextView bpmBurnRangeTv, @NonNull TextView bpmLimitRangeTv,
      @NonNull TextView bpmStillRangeTv, @NonNull TextView bpmWarmRangeTv,
      @NonNull CustomTitleView mTitleLayout, @NonNull TextView maxHeartRareTv) {
    this.rootView = rootView;
    this.bpmAerobicRangeTv = bpmAerobicRangeTv;
    this.bpmAnaerobicRangeTv = bpmAnaerobicRangeTv;
    this.bpmBurnRangeTv = bpmBurnRangeTv;
    this.bpmLimitRangeTv = bpmLimitRangeTv;
    this.bpmStillRangeTv = bpmStillRangeTv;
    this.bpmWarmRangeTv = bpmWarmRangeTv;
    this.mTitleLayout = mTitleLayout;
    this.maxHeartRareTv = maxHeartRareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2HeartRateDescribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2HeartRateDescribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call and handled by addView below. addView
    // dereferences parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dralerex_heart_rate_describe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2HeartRateDescribeActivityBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the field order. With bpmBurnRangeTv and maxHeartRareTv both missing, the
      // break happens at bpmBurnRangeTv and only that id is reported.
      id = R.id.bpmAerobicRangeTv;
      TextView bpmAerobicRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bpmAerobicRangeTv == null) {
        break missingId;
      }

      id = R.id.bpmAnaerobicRangeTv;
      TextView bpmAnaerobicRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bpmAnaerobicRangeTv == null) {
        break missingId;
      }

      id = R.id.bpmBurnRangeTv;
      TextView bpmBurnRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bpmBurnRangeTv == null) {
        break missingId;
      }

      id = R.id.bpmLimitRangeTv;
      TextView bpmLimitRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bpmLimitRangeTv == null) {
        break missingId;
      }

      id = R.id.bpmStillRangeTv;
      TextView bpmStillRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bpmStillRangeTv == null) {
        break missingId;
      }

      id = R.id.bpmWarmRangeTv;
      TextView bpmWarmRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bpmWarmRangeTv == null) {
        break missingId;
      }

      id = R.id.mTitleLayout;
      // The generic lookup casts the found view to CustomTitleView on assignment. A view with this
      // id but of another class therefore throws ClassCastException instead of reaching the null
      // check.
      CustomTitleView mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.maxHeartRareTv;
      TextView maxHeartRareTv = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRareTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout waits until all eight lookups pass, so a root of another type
      // is caught only when every child exists.
      return new Ropev2HeartRateDescribeActivityBinding((ConstraintLayout) rootView,
          bpmAerobicRangeTv, bpmAnaerobicRangeTv, bpmBurnRangeTv, bpmLimitRangeTv, bpmStillRangeTv,
          bpmWarmRangeTv, mTitleLayout, maxHeartRareTv);
    }
    // Throwing NullPointerException keeps bind's non-null return contract, and the message carries
    // the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
