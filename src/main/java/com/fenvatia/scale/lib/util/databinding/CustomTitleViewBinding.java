/*
 * Binds the views of the custom_title_view layout so callers reach them through typed fields
 * instead of repeated id lookups. Callers either inflate the layout, which then goes through bind,
 * or pass an existing view straight to bind. bind looks up each child by id in a fixed order,
 * stopping at the first one that is absent, and only when all are found does it call the private
 * constructor. The constructor stores the views in final fields, so a binding never changes once
 * built.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.CustomTextView;
import com.fenvatia.scale.R;

public final class CustomTitleViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as the public title field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AvatarLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout idFamilyRedLayout;

  @NonNull
  public final ImageView idMessageRedDot;

  @NonNull
  public final ImageView idMessageRedDotBg;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final LinearLayout imgSave;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final View newMessage;

  @NonNull
  public final ImageView rightImgMore;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTextCamera;

  @NonNull
  public final ImageView shareIv;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so title and getRoot() refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CustomTextView titleviewTv;

  @NonNull
  public final AvatarView userImgAvatar;

  /**
   * Private, so bind is the only way to build an instance, which ensures every argument has
   * already been checked as non-null.
   */
  private CustomTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AvatarLayout, @NonNull ImageView closeButton,
      @NonNull FrameLayout idFamilyRedLayout, @NonNull ImageView idMessageRedDot,
      @NonNull ImageView idMessageRedDotBg, @NonNull ImageView imgCamera,
      @NonNull ImageView imgFinish, @NonNull LinearLayout imgSave,
      @NonNull LinearLayout llCloseButton, @NonNull ProgressBar loadingPb,
      @NonNull View newMessage, @NonNull ImageView rightImgMore, @NonNull TextView rightText,
      @NonNull TextView rightTextCamera, @NonNull ImageView shareIv, @NonNull RelativeLayout title,
      @NonNull CustomTextView titleviewTv, @NonNull AvatarView userImgAvatar) {
    this.rootView = rootView;
    this.AvatarLayout = AvatarLayout;
    this.closeButton = closeButton;
    this.idFamilyRedLayout = idFamilyRedLayout;
    this.idMessageRedDot = idMessageRedDot;
    this.idMessageRedDotBg = idMessageRedDotBg;
    this.imgCamera = imgCamera;
    this.imgFinish = imgFinish;
    this.imgSave = imgSave;
    this.llCloseButton = llCloseButton;
    this.loadingPb = loadingPb;
    this.newMessage = newMessage;
    this.rightImgMore = rightImgMore;
    this.rightText = rightText;
    this.rightTextCamera = rightTextCamera;
    this.shareIv = shareIv;
    this.title = title;
    this.titleviewTv = titleviewTv;
    this.userImgAvatar = userImgAvatar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new view tree is neither attached nor given parent
   * layout parameters; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CustomTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so the parent only supplies layout parameters; attaching is
   * done afterwards by addView. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static CustomTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, for example one from an include or a RecyclerView
   * item. The root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CustomTitleViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // A labelled block lets every failed lookup jump to the single error path below with a break,
    // instead of repeating the throw after each check.
    missingId: {
      id = R.id.AvatarLayout;
      RelativeLayout AvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AvatarLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.id_family_red_layout;
      FrameLayout idFamilyRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFamilyRedLayout == null) {
        break missingId;
      }

      id = R.id.id_message_red_dot;
      ImageView idMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (idMessageRedDot == null) {
        break missingId;
      }

      id = R.id.id_message_red_dot_bg;
      ImageView idMessageRedDotBg = ViewBindings.findChildViewById(rootView, id);
      if (idMessageRedDotBg == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgSave;
      LinearLayout imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.new_message;
      // Typed as plain View, so any widget class with this id is accepted here.
      View newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.rightImgMore;
      ImageView rightImgMore = ViewBindings.findChildViewById(rootView, id);
      if (rightImgMore == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rightTextCamera;
      TextView rightTextCamera = ViewBindings.findChildViewById(rootView, id);
      if (rightTextCamera == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      // This cast runs before the titleview_tv lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException even when later ids are also missing.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.titleview_tv;
      CustomTextView titleviewTv = ViewBindings.findChildViewById(rootView, id);
      if (titleviewTv == null) {
        break missingId;
      }

      id = R.id.user_img_Avatar;
      AvatarView userImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userImgAvatar == null) {
        break missingId;
      }

      // This line is reached only if none of the breaks above was taken, so every argument is
      // non-null.
      return new CustomTitleViewBinding((RelativeLayout) rootView, AvatarLayout, closeButton,
          idFamilyRedLayout, idMessageRedDot, idMessageRedDotBg, imgCamera, imgFinish, imgSave,
          llCloseButton, loadingPb, newMessage, rightImgMore, rightText, rightTextCamera, shareIv,
          title, titleviewTv, userImgAvatar);
    }
    // id still holds the lookup that failed. For example, if imgCamera is absent, the five earlier
    // lookups succeed, the break leaves id at R.id.imgCamera, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
