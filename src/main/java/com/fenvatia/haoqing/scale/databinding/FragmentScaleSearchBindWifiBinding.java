/*
 * Binds the scale search bind-wifi layout: two text views, two linear layouts and two image views
 * under a ConstraintLayout root that also fills scaleSearchBindWifiLayout. inflate builds the tree
 * and bind collects the six searched children by id, stopping at the first missing one to throw,
 * so an instance only exists when the layout holds all of them. Several ids here, such as
 * scale_search_set_wifi_tips_layout and search_bind_finish_img, also appear in the bind-success
 * binding, but each binding searches only its own root.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentScaleSearchBindWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scaleSearchBindWifiBtn;

  /**
   * Points at the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout scaleSearchBindWifiLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiSuccessLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiTipsLayout;

  @NonNull
  public final TextView scaleSearchWifiJumpBtn;

  @NonNull
  public final ImageView searchBindFinishImg;

  @NonNull
  public final ImageView searchBindFinishScaleImg;

  private FragmentScaleSearchBindWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scaleSearchBindWifiBtn,
      @NonNull ConstraintLayout scaleSearchBindWifiLayout,
      @NonNull LinearLayout scaleSearchSetWifiSuccessLayout,
      @NonNull LinearLayout scaleSearchSetWifiTipsLayout, @NonNull TextView scaleSearchWifiJumpBtn,
      @NonNull ImageView searchBindFinishImg, @NonNull ImageView searchBindFinishScaleImg) {
    this.rootView = rootView;
    this.scaleSearchBindWifiBtn = scaleSearchBindWifiBtn;
    this.scaleSearchBindWifiLayout = scaleSearchBindWifiLayout;
    this.scaleSearchSetWifiSuccessLayout = scaleSearchSetWifiSuccessLayout;
    this.scaleSearchSetWifiTipsLayout = scaleSearchSetWifiTipsLayout;
    this.scaleSearchWifiJumpBtn = scaleSearchWifiJumpBtn;
    this.searchBindFinishImg = searchBindFinishImg;
    this.searchBindFinishScaleImg = searchBindFinishScaleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaleSearchBindWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaleSearchBindWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false and handled below so the value bound is always the inflated root, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_scale_search_bind_wifi, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaleSearchBindWifiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order of lookups decides which id is reported: with both the jump button and the finish
      // image missing, scale_search_wifi_jump_btn is named.
      id = R.id.scale_search_bind_wifi_btn;
      TextView scaleSearchBindWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindWifiBtn == null) {
        break missingId;
      }

      // Cast, not looked up, so id is unchanged and no missing-view error can name this field; a
      // root of another type throws ClassCastException.
      ConstraintLayout scaleSearchBindWifiLayout = (ConstraintLayout) rootView;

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

      id = R.id.scale_search_wifi_jump_btn;
      TextView scaleSearchWifiJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchWifiJumpBtn == null) {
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

      // Only reached once every lookup found its view.
      return new FragmentScaleSearchBindWifiBinding((ConstraintLayout) rootView,
          scaleSearchBindWifiBtn, scaleSearchBindWifiLayout, scaleSearchSetWifiSuccessLayout,
          scaleSearchSetWifiTipsLayout, scaleSearchWifiJumpBtn, searchBindFinishImg,
          searchBindFinishScaleImg);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
