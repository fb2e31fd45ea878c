/*
 * Binds the footer item of item_vip_member_private_footer, which exposes no child views: both
 * inflate overloads create the layout, and bind only wraps its root.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemVipMemberPrivateFooterBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  private ItemVipMemberPrivateFooterBinding(@NonNull GeneralRoundConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberPrivateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberPrivateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the returned view. The parent, when given, only
    // supplies layout params until the manual addView.
    View root = inflater.inflate(R.layout.item_vip_member_private_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberPrivateFooterBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test and the cast below,
    // which throws ClassCastException for any other root class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVipMemberPrivateFooterBinding((GeneralRoundConstraintLayout) rootView);
  }
}
