/*
 * Binds the home screen layout, a ConstraintLayout root with twelve required descendants. These
 * include a tab layout, a view pager, a gradient background view and a custom block layout taken
 * from other packages. Both inflate overloads end in bind, which walks the ids one at a time and
 * stops at the first absent one, reporting it by resource name. Otherwise it constructs the
 * binding with all twelve references. The binding keeps no mutable state, and callers read the
 * public final fields directly.
 */
package com.fenvatia.haoqing.taldalix.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.HomeGradientBgView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class FragmentTaldalixHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView connectStateTv;

  /**
   * Typed as LinearLayout. Whatever sits under fl_back must be assignable to that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * A view class from this project. The layout must declare it, or a subclass, under
   * gradient_bg_view for the typed lookup to succeed.
   */
  @NonNull
  public final HomeGradientBgView gradientBgView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final CustomBlockLayout llOpenPermiss;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final TextView tvOpenPermiss;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTaldalixHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull TextView connectStateTv, @NonNull LinearLayout flBack,
      @NonNull FrameLayout flTitleBar, @NonNull HomeGradientBgView gradientBgView,
      @NonNull ImageView ivRank, @NonNull ImageView ivSetting,
      @NonNull CustomBlockLayout llOpenPermiss, @NonNull EnhanceTabLayout tabLayout,
      @NonNull TextView tvOpenPermiss, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.connectStateTv = connectStateTv;
    this.flBack = flBack;
    this.flTitleBar = flTitleBar;
    this.gradientBgView = gradientBgView;
    this.ivRank = ivRank;
    this.ivSetting = ivSetting;
    this.llOpenPermiss = llOpenPermiss;
    this.tabLayout = tabLayout;
    this.tvOpenPermiss = tvOpenPermiss;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached and without parent-derived layout parameters. The caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the new view as the return value, so bind always
    // runs on the layout's own root. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_taldalix_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Order matters only for reporting. When several ids are missing, the exception names
      // whichever comes first in this sequence, here cl_title_bar before close_button.
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.connect_state_tv;
      TextView connectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStateTv == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.gradient_bg_view;
      // Custom views such as this one and EnhanceTabLayout are built by the inflater before bind
      // runs. A failure in their constructors therefore surfaces from inflate, not from this
      // lookup.
      HomeGradientBgView gradientBgView = ViewBindings.findChildViewById(rootView, id);
      if (gradientBgView == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_open_permiss;
      CustomBlockLayout llOpenPermiss = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPermiss == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_open_permiss;
      TextView tvOpenPermiss = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermiss == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Reaching this check means the other eleven lookups succeeded. A null here reports
      // viewPager alone.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as ivRank and ivSetting, would still compile but bind the wrong views.
      return new FragmentTaldalixHomeBinding((ConstraintLayout) rootView, clTitleBar, closeButton,
          connectStateTv, flBack, flTitleBar, gradientBgView, ivRank, ivSetting, llOpenPermiss,
          tabLayout, tvOpenPermiss, viewPager);
    }
    // getResourceName turns the id into a package:type/entry string. For an id the resources do
    // not know, it throws Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
