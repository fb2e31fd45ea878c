/*
 * Wraps the view tree of layout_integral_seckill, a LinearLayout holding a rule icon, a title
 * image, a SeckillTabLayout and a SeckillViewPager. inflate builds the tree and hands it to bind,
 * which resolves the four children in a fixed order and throws on the first one absent. The root
 * itself is exposed twice, through getRoot and as llSeckill.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.integral.seckill.SeckillTabLayout;
import com.fenvatia.haoqing.integral.seckill.SeckillViewPager;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class LayoutIntegralSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageDraweeView ivTitle;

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
    // Passing parent lets the inflater derive layout params for the root. The view is only added
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_integral_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralSeckillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both iv_rule and viewPager are missing only
      // iv_rule is reported.
      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageDraweeView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // llSeckill is the root cast to LinearLayout, not a child lookup, so it cannot be null and
      // is the same object getRoot returns. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llSeckill = (LinearLayout) rootView;

      id = R.id.tabLayout;
      SeckillTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findViewById infers its result type from the variable, so a view with this id that is not
      // a SeckillViewPager raises ClassCastException rather than breaking out.
      SeckillViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutIntegralSeckillBinding((LinearLayout) rootView, ivRule, ivTitle, llSeckill,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
