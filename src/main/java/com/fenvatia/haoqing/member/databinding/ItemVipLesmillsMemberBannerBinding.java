/*
 * Binds a one-view banner item layout: a ConstraintLayout root holding a single image view found
 * by id, with the same inflate-then-bind path and missing-view error as the larger bindings.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemVipLesmillsMemberBannerBinding implements ViewBinding {
  /**
   * Top-level view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivVipMemberBannerCover;

  private ItemVipLesmillsMemberBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberBannerCover) {
    this.rootView = rootView;
    this.ivVipMemberBannerCover = ivVipMemberBannerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLesmillsMemberBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLesmillsMemberBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_lesmills_member_banner, parent, false);
    // Attaching is done here, not by the inflater, and needs a non-null parent when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLesmillsMemberBannerBinding bind(@NonNull View rootView) {
    // With only one view to find, a missing id throws directly instead of using a labeled block,
    // and the message takes the same form.
    int id = R.id.iv_vip_member_banner_cover;
    ImageDraweeView ivVipMemberBannerCover = ViewBindings.findChildViewById(rootView, id);
    if (ivVipMemberBannerCover == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires rootView itself to be a ConstraintLayout, or the cast throws.
    return new ItemVipLesmillsMemberBannerBinding((ConstraintLayout) rootView, ivVipMemberBannerCover);
  }
}
