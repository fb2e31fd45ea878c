/*
 * Binds the children of the punch card success guide layout to typed fields. The inflate methods
 * inflate R.layout.fragment_health_punch_card_success_guide and hand its root to bind, which can
 * also be called on a view already inflated from that layout. bind looks up eight children by id
 * in declaration order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;

public final class FragmentHealthPunchCardSuccessGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntakeImg;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIntakeCalorie;

  @NonNull
  public final TextView tvResidueCalorie;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, and it does so only after all eight lookups have
   * returned non-null views.
   */
  private FragmentHealthPunchCardSuccessGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIntakeImg, @NonNull ImageView ivTopImg, @NonNull FrameLayout layoutClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvIntakeCalorie,
      @NonNull TextView tvResidueCalorie, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIntakeImg = ivIntakeImg;
    this.ivTopImg = ivTopImg;
    this.layoutClose = layoutClose;
    this.tvConfirm = tvConfirm;
    this.tvIntakeCalorie = tvIntakeCalorie;
    this.tvResidueCalorie = tvResidueCalorie;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root, which bind obtains by casting the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthPunchCardSuccessGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentHealthPunchCardSuccessGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of the
    // parent; parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_health_punch_card_success_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast when building the binding throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentHealthPunchCardSuccessGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // On a break, id holds the id whose lookup just returned null, because each step assigns id
    // before searching.
    missingId: {
      id = R.HealthIdRes.iv_intake_img;
      ImageView ivIntakeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_close;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_intake_calorie;
      TextView tvIntakeCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_residue_calorie;
      TextView tvResidueCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHealthPunchCardSuccessGuideBinding((ConstraintLayout) rootView,
          ivIntakeImg, ivTopImg, layoutClose, tvConfirm, tvIntakeCalorie, tvResidueCalorie,
          tvSubTitle, tvTitle);
    }
    // The id is reported by resource name, so the message names the missing view, for example the
    // tv_title entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
