/*
 * Collects the views of the fragment_taldalix_home layout into one immutable object. These are a
 * title bar with back, rank, settings and close controls, a connection status text, a permission
 * prompt, a gradient background, and a tab strip over a ViewPager. Callers either go through an
 * inflate overload or bind a root that is already inflated; both routes end in bind. bind resolves
 * each id in turn and returns a binding only when every one is present. Several fields use the
 * app's own view types, taken from findViewById's generic return, so a view with the right id but
 * the wrong class fails at assignment with a ClassCastException.
 */
package com.fenvatia.scale.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.HomeGradientBgView;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

/**
 * Binding for R.layout.fragment_taldalix_home with twelve required child views. A layout variant
 * lacking any one of them cannot be bound with this class; bind throws instead.
 */
public final class FragmentTaldalixHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from the View
   * that ViewBinding declares to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView connectStateTv;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final HomeGradientBgView gradientBgView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final CustomBlockLayout llOpenPermiss;

  /**
   * Looked up separately from viewPager; nothing in this class links the two, so connecting tabs
   * to pages is left to the caller.
   */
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
    // Shorthand for inflating without a parent: the root is created detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent's layout params; the
    // explicit addView below keeps attaching under the caller's control.
    View root = inflater.inflate(R.layout.fragment_taldalix_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // There are twelve checks in field order; with gradient_bg_view and iv_rank both absent, the
      // throw names gradient_bg_view because its check comes first.
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.cl_title_bar);
      if (clTitleBar == null) {
        id = R.id.cl_title_bar;
        break missingId;
      }

      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        id = R.id.close_button;
        break missingId;
      }

      TextView connectStateTv = rootView.findViewById(R.id.connect_state_tv);
      if (connectStateTv == null) {
        id = R.id.connect_state_tv;
        break missingId;
      }

      LinearLayout flBack = rootView.findViewById(R.id.fl_back);
      if (flBack == null) {
        id = R.id.fl_back;
        break missingId;
      }

      FrameLayout flTitleBar = rootView.findViewById(R.id.fl_title_bar);
      if (flTitleBar == null) {
        id = R.id.fl_title_bar;
        break missingId;
      }

      HomeGradientBgView gradientBgView = rootView.findViewById(R.id.gradient_bg_view);
      if (gradientBgView == null) {
        id = R.id.gradient_bg_view;
        break missingId;
      }

      ImageView ivRank = rootView.findViewById(R.id.iv_rank);
      if (ivRank == null) {
        id = R.id.iv_rank;
        break missingId;
      }

      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        id = R.id.iv_setting;
        break missingId;
      }

      CustomBlockLayout llOpenPermiss = rootView.findViewById(R.id.ll_open_permiss);
      if (llOpenPermiss == null) {
        id = R.id.ll_open_permiss;
        break missingId;
      }

      // The ids tabLayout and viewPager are camel case unlike the rest, so they are referenced
      // exactly as written in R.id.
      EnhanceTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      TextView tvOpenPermiss = rootView.findViewById(R.id.tv_open_permiss);
      if (tvOpenPermiss == null) {
        id = R.id.tv_open_permiss;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // Construction happens only after all twelve checks pass, so no binding exists with a null
      // field; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentTaldalixHomeBinding((ConstraintLayout) rootView, clTitleBar, closeButton,
          connectStateTv, flBack, flTitleBar, gradientBgView, ivRank, ivSetting, llOpenPermiss,
          tabLayout, tvOpenPermiss, viewPager);
    }
    // The numeric id is turned back into its full resource name, such as one ending in
    // id/viewPager, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
