/*
 * Binds the scale search bind-success layout, giving typed access to three text views, two linear
 * layouts and two image views beneath a ConstraintLayout root that is also exposed as
 * scaleSearchBindSuccessLayout. Callers inflate the layout or pass an existing tree to bind; bind
 * resolves seven children by id, returning a binding only when all are found and otherwise
 * throwing with the name of the first missing one. The field set is fixed at construction, so a
 * binding cannot be repointed at a different tree.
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

public final class FragmentScaleSearchBindSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as scaleSearchBindSuccessLayout, so both refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scaleSearchBindFinishBtn;

  @NonNull
  public final ConstraintLayout scaleSearchBindSuccessLayout;

  @NonNull
  public final TextView scaleSearchJumpBtn;

  @NonNull
  public final LinearLayout scaleSearchSetWifiSuccessLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiTipsLayout;

  @NonNull
  public final ImageView searchBindFinishImg;

  @NonNull
  public final ImageView searchBindFinishScaleImg;

  @NonNull
  public final TextView searchBindFinishTv;

  private FragmentScaleSearchBindSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scaleSearchBindFinishBtn,
      @NonNull ConstraintLayout scaleSearchBindSuccessLayout, @NonNull TextView scaleSearchJumpBtn,
      @NonNull LinearLayout scaleSearchSetWifiSuccessLayout,
      @NonNull LinearLayout scaleSearchSetWifiTipsLayout, @NonNull ImageView searchBindFinishImg,
      @NonNull ImageView searchBindFinishScaleImg, @NonNull TextView searchBindFinishTv) {
    this.rootView = rootView;
    this.scaleSearchBindFinishBtn = scaleSearchBindFinishBtn;
    this.scaleSearchBindSuccessLayout = scaleSearchBindSuccessLayout;
    this.scaleSearchJumpBtn = scaleSearchJumpBtn;
    this.scaleSearchSetWifiSuccessLayout = scaleSearchSetWifiSuccessLayout;
    this.scaleSearchSetWifiTipsLayout = scaleSearchSetWifiTipsLayout;
    this.searchBindFinishImg = searchBindFinishImg;
    this.searchBindFinishScaleImg = searchBindFinishScaleImg;
    this.searchBindFinishTv = searchBindFinishTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaleSearchBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no container to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaleSearchBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated view; attaching it below, when asked, does not
    // change which tree bind searches.
    View root = inflater.inflate(R.layout.fragment_scale_search_bind_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaleSearchBindSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // A lookup failing at any step leaves id set to that view's id; e.g. a missing
      // search_bind_finish_tv is reported only after the six earlier views were found.
      id = R.id.scale_search_bind_finish_btn;
      TextView scaleSearchBindFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFinishBtn == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it adds no id check; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout scaleSearchBindSuccessLayout = (ConstraintLayout) rootView;

      id = R.id.scale_search_jump_btn;
      TextView scaleSearchJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchJumpBtn == null) {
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

      // All seven lookups passed, so the constructor receives only non-null views.
      return new FragmentScaleSearchBindSuccessBinding((ConstraintLayout) rootView,
          scaleSearchBindFinishBtn, scaleSearchBindSuccessLayout, scaleSearchJumpBtn,
          scaleSearchSetWifiSuccessLayout, scaleSearchSetWifiTipsLayout, searchBindFinishImg,
          searchBindFinishScaleImg, searchBindFinishTv);
    }
    // Resolves the numeric id to its resource name so the exception message can be read without
    // the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
