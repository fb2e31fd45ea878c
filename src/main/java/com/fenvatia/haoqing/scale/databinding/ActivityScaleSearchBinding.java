/*
 * Holds typed references to the views of the activity_scale_search layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order, wraps the two included layouts
 * in their own binding objects, and passes everything to the private constructor. A missing view
 * stops the lookups and raises an exception naming the first absent id, so a constructed instance
 * always has every field set.
 */
package com.fenvatia.haoqing.scale.databinding;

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

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.haoqing.scale.R;

/**
 * Instances cannot change: every field is final and assigned once, and the only way to get one is
 * through bind, either directly or through inflate.
 */
public final class ActivityScaleSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding rather than a View. Its own bind has already run on the included
   * layout's root, so its fields are resolved by the time this object exists.
   */
  @NonNull
  public final FragmentDeviceGuideBinding includeGuideLayout;

  /**
   * Nested binding for the included title layout, so its child views are reached through its
   * fields rather than through lookups on this root.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final LinearLayout scaleSearchBindFailBtnLayout;

  @NonNull
  public final TextView scaleSearchBindFailExitBtn;

  @NonNull
  public final ConstraintLayout scaleSearchBindFailLayout;

  @NonNull
  public final TextView scaleSearchBindFailRetryBtn;

  @NonNull
  public final LinearLayout scaleSearchBindFailTipsLayout;

  @NonNull
  public final TextView scaleSearchBindFailTipsTv;

  @NonNull
  public final TextView scaleSearchBindFinishBtn;

  @NonNull
  public final ConstraintLayout scaleSearchBindSuccessLayout;

  @NonNull
  public final TextView scaleSearchJumpBtn;

  @NonNull
  public final ConstraintLayout scaleSearchSearchLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiSuccessLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiTipsLayout;

  @NonNull
  public final ImageView searchBindFailImg;

  @NonNull
  public final ImageView searchBindFailScaleImg;

  @NonNull
  public final ImageView searchBindFinishImg;

  @NonNull
  public final ImageView searchBindFinishScaleImg;

  @NonNull
  public final TextView searchBindFinishTv;

  /**
   * The constructor is private so no instance can skip the null checks in bind. The argument order
   * must match the call at the end of bind, because many arguments share a type and a swapped pair
   * would still compile.
   */
  private ActivityScaleSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentDeviceGuideBinding includeGuideLayout,
      @NonNull ItemMainTitleLayoutBinding includeTitleLayout,
      @NonNull LinearLayout scaleSearchBindFailBtnLayout,
      @NonNull TextView scaleSearchBindFailExitBtn,
      @NonNull ConstraintLayout scaleSearchBindFailLayout,
      @NonNull TextView scaleSearchBindFailRetryBtn,
      @NonNull LinearLayout scaleSearchBindFailTipsLayout,
      @NonNull TextView scaleSearchBindFailTipsTv, @NonNull TextView scaleSearchBindFinishBtn,
      @NonNull ConstraintLayout scaleSearchBindSuccessLayout,
      @NonNull TextView scaleSearchJumpBtn, @NonNull ConstraintLayout scaleSearchSearchLayout,
      @NonNull LinearLayout scaleSearchSetWifiSuccessLayout,
      @NonNull LinearLayout scaleSearchSetWifiTipsLayout, @NonNull ImageView searchBindFailImg,
      @NonNull ImageView searchBindFailScaleImg, @NonNull ImageView searchBindFinishImg,
      @NonNull ImageView searchBindFinishScaleImg, @NonNull TextView searchBindFinishTv) {
    this.rootView = rootView;
    this.includeGuideLayout = includeGuideLayout;
    this.includeTitleLayout = includeTitleLayout;
    this.scaleSearchBindFailBtnLayout = scaleSearchBindFailBtnLayout;
    this.scaleSearchBindFailExitBtn = scaleSearchBindFailExitBtn;
    this.scaleSearchBindFailLayout = scaleSearchBindFailLayout;
    this.scaleSearchBindFailRetryBtn = scaleSearchBindFailRetryBtn;
    this.scaleSearchBindFailTipsLayout = scaleSearchBindFailTipsLayout;
    this.scaleSearchBindFailTipsTv = scaleSearchBindFailTipsTv;
    this.scaleSearchBindFinishBtn = scaleSearchBindFinishBtn;
    this.scaleSearchBindSuccessLayout = scaleSearchBindSuccessLayout;
    this.scaleSearchJumpBtn = scaleSearchJumpBtn;
    this.scaleSearchSearchLayout = scaleSearchSearchLayout;
    this.scaleSearchSetWifiSuccessLayout = scaleSearchSetWifiSuccessLayout;
    this.scaleSearchSetWifiTipsLayout = scaleSearchSetWifiTipsLayout;
    this.searchBindFailImg = searchBindFailImg;
    this.searchBindFailScaleImg = searchBindFailScaleImg;
    this.searchBindFinishImg = searchBindFinishImg;
    this.searchBindFinishScaleImg = searchBindFinishScaleImg;
    this.searchBindFinishTv = searchBindFinishTv;
  }

  /**
   * Returns the same FrameLayout that was given to bind, the top of the inflated tree, not any of
   * the child views held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the tree is inflated detached. Because LayoutInflater gets a null
   * root, the layout_ attributes on the layout's top element get no parent LayoutParams.
   */
  @NonNull
  public static ActivityScaleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. The parent still supplies LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_scale_search, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one sets id before it is tried, so after a break id
    // holds exactly the failing one. For example, if both include_title_layout and
    // search_bind_finish_tv were absent, the error would name include_title_layout.
    missingId: {
      id = R.id.include_guide_layout;
      View includeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGuideLayout == null) {
        break missingId;
      }
      // Any failure inside FragmentDeviceGuideBinding.bind happens here, before the later ids of
      // this layout are checked.
      FragmentDeviceGuideBinding binding_includeGuideLayout = FragmentDeviceGuideBinding.bind(includeGuideLayout);

      id = R.id.include_title_layout;
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeTitleLayout = ItemMainTitleLayoutBinding.bind(includeTitleLayout);

      id = R.id.scale_search_bind_fail_btn_layout;
      // findChildViewById is generic, so each result is assigned straight to the declared widget
      // type. A view with a matching id but a different class would fail with a ClassCastException
      // at this assignment, not at the null check.
      LinearLayout scaleSearchBindFailBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailBtnLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_exit_btn;
      TextView scaleSearchBindFailExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailExitBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_layout;
      ConstraintLayout scaleSearchBindFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_retry_btn;
      TextView scaleSearchBindFailRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailRetryBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_tips_layout;
      LinearLayout scaleSearchBindFailTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailTipsLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_tips_tv;
      TextView scaleSearchBindFailTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailTipsTv == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_finish_btn;
      TextView scaleSearchBindFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFinishBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_success_layout;
      ConstraintLayout scaleSearchBindSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindSuccessLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_jump_btn;
      TextView scaleSearchJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchJumpBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_search_layout;
      ConstraintLayout scaleSearchSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchSearchLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_set_wifi_success_layout;
      LinearLayout scaleSearchSetWifiSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchSetWifiSuccessLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_set_wifi_tips_layout;
      LinearLayout scaleSearchSetWifiTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchSetWifiTipsLayout == null) {
        break missingId;
      }

      id = R.id.search_bind_fail_img;
      ImageView searchBindFailImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFailImg == null) {
        break missingId;
      }

      id = R.id.search_bind_fail_scale_img;
      ImageView searchBindFailScaleImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFailScaleImg == null) {
        break missingId;
      }

      id = R.id.search_bind_finish_img;
      ImageView searchBindFinishImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFinishImg == null) {
        break missingId;
      }

      id = R.id.search_bind_finish_scale_img;
      ImageView searchBindFinishScaleImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFinishScaleImg == null) {
        break missingId;
      }

      id = R.id.search_bind_finish_tv;
      TextView searchBindFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFinishTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // FrameLayout; any other root class throws ClassCastException here.
      return new ActivityScaleSearchBinding((FrameLayout) rootView, binding_includeGuideLayout,
          binding_includeTitleLayout, scaleSearchBindFailBtnLayout, scaleSearchBindFailExitBtn,
          scaleSearchBindFailLayout, scaleSearchBindFailRetryBtn, scaleSearchBindFailTipsLayout,
          scaleSearchBindFailTipsTv, scaleSearchBindFinishBtn, scaleSearchBindSuccessLayout,
          scaleSearchJumpBtn, scaleSearchSearchLayout, scaleSearchSetWifiSuccessLayout,
          scaleSearchSetWifiTipsLayout, searchBindFailImg, searchBindFailScaleImg,
          searchBindFinishImg, searchBindFinishScaleImg, searchBindFinishTv);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so callers see
    // a NullPointerException whose message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
