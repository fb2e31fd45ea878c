/*
 * Holds typed references to the children of an inflated layout_integral_seckill layout: a rule
 * image, a title ImageDraweeView, a SeckillTabLayout and a SeckillViewPager. bind looks these four
 * up by id but takes llSeckill as the root itself, so llSeckill and getRoot() return the same
 * LinearLayout. The first of the four ids not found is reported by name in a NullPointerException.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.seckill.SeckillTabLayout;
import com.fenvatia.haoqing.integral.seckill.SeckillViewPager;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class LayoutIntegralSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageDraweeView ivTitle;

  /**
   * Refers to the same object as rootView; bind sets it without any lookup.
   */
  @NonNull
  public final LinearLayout llSeckill;

  @NonNull
  public final SeckillTabLayout tabLayout;

  @NonNull
  public final SeckillViewPager viewPager;

  private LayoutIntegralSeckillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRule,
      @NonNull ImageDraweeView ivTitle, @NonNull LinearLayout llSeckill,
      @NonNull SeckillTabLayout tabLayout, @NonNull SeckillViewPager viewPager) {
    this.rootView = rootView;
    this.ivRule = ivRule;
    this.ivTitle = ivTitle;
    this.llSeckill = llSeckill;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_integral_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralSeckillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageDraweeView ivTitle = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root layout itself is the llSeckill view
      LinearLayout llSeckill = (LinearLayout) rootView;

      // No id is assigned for llSeckill since taking the root cannot fail; id is next set here for
      // the tab layout lookup.
      id = R.id.tabLayout;
      SeckillTabLayout tabLayout = (SeckillTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SeckillViewPager viewPager = (SeckillViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast twice, once for llSeckill and once here, so both fields hold one object;
      // a root that is not a LinearLayout fails at the earlier cast once ivRule and ivTitle have
      // been found.
      return new LayoutIntegralSeckillBinding((LinearLayout) rootView, ivRule, ivTitle, llSeckill,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
