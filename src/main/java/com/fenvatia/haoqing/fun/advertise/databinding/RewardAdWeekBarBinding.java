/*
 * Wraps the week-bar layout, which is inflated straight into a caller-supplied parent; the binding
 * holds no child views, and its root is the view passed to bind.
 */
package com.fenvatia.haoqing.fun.advertise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.fun.advertise.R;

public final class RewardAdWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RewardAdWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAdWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and the binding is then built on
    // parent itself, so getRoot returns parent.
    inflater.inflate(R.layout.reward_ad_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static RewardAdWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RewardAdWeekBarBinding(rootView);
  }
}
