/*
 * Wraps the bbs_device_tag_layout layout: a ConstraintLayout root holding an image view, two text
 * views, two PAGView animation views and a nested ConstraintLayout. inflate creates the tree and
 * passes it to bind, which resolves the children by id and throws if any required one is missing.
 * The root is exposed twice, through getRoot and through the deviceTagLayout field, and both point
 * to the same object.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public final class BbsDeviceTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView deviceImg;

  /**
   * Same object as rootView; bind sets it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout deviceTagLayout;

  @NonNull
  public final TextView deviceTagNameTv;

  @NonNull
  public final PAGView pagViewCat;

  @NonNull
  public final PAGView pagViewLight;

  @NonNull
  public final ConstraintLayout stringLayout;

  @NonNull
  public final TextView tipsText;

  private BbsDeviceTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView deviceImg, @NonNull ConstraintLayout deviceTagLayout,
      @NonNull TextView deviceTagNameTv, @NonNull PAGView pagViewCat, @NonNull PAGView pagViewLight,
      @NonNull ConstraintLayout stringLayout, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceTagLayout = deviceTagLayout;
    this.deviceTagNameTv = deviceTagNameTv;
    this.pagViewCat = pagViewCat;
    this.pagViewLight = pagViewLight;
    this.stringLayout = stringLayout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsDeviceTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsDeviceTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout params; attachToParent true then
    // adds the view via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_device_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsDeviceTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found,
    // and the first failure in this order is the one reported.
    missingId: {
      id = R.id.deviceImg;
      ImageDraweeView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so this step cannot fail and leaves id
      // unchanged.
      ConstraintLayout deviceTagLayout = (ConstraintLayout) rootView;

      id = R.id.deviceTagNameTv;
      TextView deviceTagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTagNameTv == null) {
        break missingId;
      }

      id = R.id.pagViewCat;
      PAGView pagViewCat = ViewBindings.findChildViewById(rootView, id);
      if (pagViewCat == null) {
        break missingId;
      }

      id = R.id.pagViewLight;
      PAGView pagViewLight = ViewBindings.findChildViewById(rootView, id);
      if (pagViewLight == null) {
        break missingId;
      }

      id = R.id.stringLayout;
      ConstraintLayout stringLayout = ViewBindings.findChildViewById(rootView, id);
      if (stringLayout == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Casting the root here, and above, needs the inflated top view to be a ConstraintLayout.
      return new BbsDeviceTagLayoutBinding((ConstraintLayout) rootView, deviceImg, deviceTagLayout,
          deviceTagNameTv, pagViewCat, pagViewLight, stringLayout, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
