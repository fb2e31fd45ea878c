/*
 * Binds a layout made of a single ImageView that is both the root and the only exposed view. bind
 * does no child lookup: it casts the given root once to serve as rootView and again as
 * layoutAddScaleFamily, so both fields refer to the same object.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.account.R;

public final class ItemScaleFamilyUserAvatarFooterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView layoutAddScaleFamily;

  private ItemScaleFamilyUserAvatarFooterBinding(@NonNull ImageView rootView,
      @NonNull ImageView layoutAddScaleFamily) {
    this.rootView = rootView;
    this.layoutAddScaleFamily = layoutAddScaleFamily;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scale_family_user_avatar_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the exposed view, so setting a listener or image on layoutAddScaleFamily
    // changes the same view that getRoot returns.
    ImageView layoutAddScaleFamily = (ImageView) rootView;

    return new ItemScaleFamilyUserAvatarFooterBinding((ImageView) rootView, layoutAddScaleFamily);
  }
}
