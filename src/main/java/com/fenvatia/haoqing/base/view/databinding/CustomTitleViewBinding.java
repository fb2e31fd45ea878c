/*
 * Binds a title bar layout's image, text, progress and container views to typed fields. inflate
 * builds the tree from the layout and hands its root to bind. bind looks up seventeen children by
 * id in a fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. The root is stored twice, as rootView and as title, and the binding keeps no
 * state beyond these view references.
 */
package com.fenvatia.haoqing.base.view.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.CustomTextView;

public final class CustomTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name matches the id R.id.AvatarLayout exactly, capital first letter included.
   */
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

  /**
   * Typed as LinearLayout, not ImageView, so only LinearLayout members are available on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout imgSave;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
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
   * The root itself, not looked up: bind casts rootView to RelativeLayout and stores it here as
   * well as in rootView.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CustomTextView titleviewTv;

  @NonNull
  public final AvatarView userImgAvatar;

  /**
   * Takes the root plus eighteen views as positional parameters, in the order bind passes them.
   * Any change to this order must be matched in bind's constructor call.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters;
    // attaching happens through the addView call below.
    View root = inflater.inflate(R.layout.custom_title_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id first, so on a break id names the first missing view in this order.
    // With close_button and share_iv both absent, the message names close_button.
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

      // The cast comes after fifteen lookups. A root that is not a RelativeLayout but has those
      // fifteen children fails here with ClassCastException rather than the missing-view
      // exception.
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

      // Reached only when all seventeen lookups returned non-null. The root is cast again here,
      // giving the same object already stored as title.
      return new CustomTitleViewBinding((RelativeLayout) rootView, AvatarLayout, closeButton,
          idFamilyRedLayout, idMessageRedDot, idMessageRedDotBg, imgCamera, imgFinish, imgSave,
          llCloseButton, loadingPb, newMessage, rightImgMore, rightText, rightTextCamera, shareIv,
          title, titleviewTv, userImgAvatar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so inflate and bind never yield a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
