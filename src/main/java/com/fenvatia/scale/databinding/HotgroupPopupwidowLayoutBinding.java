/*
 * Maps the hotgroup_popupwidow_layout layout to typed fields for its RelativeLayout root, an
 * ImageView, an inner RelativeLayout and a Button. inflate creates the tree, and bind checks the
 * three ids in field order, then either returns an immutable holder or throws for the first id
 * that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class HotgroupPopupwidowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cannotplaycardclose;

  @NonNull
  public final RelativeLayout hotgroupCannotplaycardLayout;

  @NonNull
  public final Button hotgroupIknow;

  private HotgroupPopupwidowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cannotplaycardclose,
      @NonNull RelativeLayout hotgroupCannotplaycardLayout, @NonNull Button hotgroupIknow) {
    this.rootView = rootView;
    this.cannotplaycardclose = cannotplaycardclose;
    this.hotgroupCannotplaycardLayout = hotgroupCannotplaycardLayout;
    this.hotgroupIknow = hotgroupIknow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotgroupPopupwidowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotgroupPopupwidowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so its layout params come from
    // parent. addView attaches it only when asked, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.hotgroup_popupwidow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotgroupPopupwidowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cannotplaycardclose;
      ImageView cannotplaycardclose = ViewBindings.findChildViewById(rootView, id);
      if (cannotplaycardclose == null) {
        break missingId;
      }

      id = R.id.hotgroup_cannotplaycard_layout;
      // The generic lookup takes RelativeLayout from the declared local. If the view with this id
      // is another type, the assignment throws ClassCastException and never reaches the null
      // check.
      RelativeLayout hotgroupCannotplaycardLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotgroupCannotplaycardLayout == null) {
        break missingId;
      }

      id = R.id.hotgroup_iknow;
      Button hotgroupIknow = ViewBindings.findChildViewById(rootView, id);
      if (hotgroupIknow == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      // hotgroupCannotplaycardLayout is a different reference, found through its own id.
      return new HotgroupPopupwidowLayoutBinding((RelativeLayout) rootView, cannotplaycardclose,
          hotgroupCannotplaycardLayout, hotgroupIknow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
