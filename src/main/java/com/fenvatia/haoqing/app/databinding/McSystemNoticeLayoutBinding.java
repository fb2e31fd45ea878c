/*
 * Holds typed references to five views of the mc_system_notice_layout layout under a LinearLayout
 * root: two ImageDraweeViews and three TextViews. Both inflate overloads end in bind, which looks
 * the five children up by id in a fixed order. It builds the instance only when all five are
 * found; the first missing one raises a NullPointerException naming its resource.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class McSystemNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView mcSystemNoticeAvatar;

  @NonNull
  public final TextView mcSystemNoticeContent;

  @NonNull
  public final TextView mcSystemNoticeDate;

  @NonNull
  public final ImageDraweeView mcSystemNoticePicture;

  @NonNull
  public final TextView mcSystemNoticePoster;

  private McSystemNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView mcSystemNoticeAvatar, @NonNull TextView mcSystemNoticeContent,
      @NonNull TextView mcSystemNoticeDate, @NonNull ImageDraweeView mcSystemNoticePicture,
      @NonNull TextView mcSystemNoticePoster) {
    this.rootView = rootView;
    this.mcSystemNoticeAvatar = mcSystemNoticeAvatar;
    this.mcSystemNoticeContent = mcSystemNoticeContent;
    this.mcSystemNoticeDate = mcSystemNoticeDate;
    this.mcSystemNoticePicture = mcSystemNoticePicture;
    this.mcSystemNoticePoster = mcSystemNoticePoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McSystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McSystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens in the addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mc_system_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McSystemNoticeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. With avatar and content found but date missing, id holds
    // R.id.mc_system_notice_date, and the picture and poster lookups never run.
    missingId: {
      id = R.id.mc_system_notice_avatar;
      ImageDraweeView mcSystemNoticeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mcSystemNoticeAvatar == null) {
        break missingId;
      }

      id = R.id.mc_system_notice_content;
      TextView mcSystemNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (mcSystemNoticeContent == null) {
        break missingId;
      }

      id = R.id.mc_system_notice_date;
      TextView mcSystemNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (mcSystemNoticeDate == null) {
        break missingId;
      }

      id = R.id.mc_system_notice_picture;
      ImageDraweeView mcSystemNoticePicture = ViewBindings.findChildViewById(rootView, id);
      if (mcSystemNoticePicture == null) {
        break missingId;
      }

      id = R.id.mc_system_notice_poster;
      TextView mcSystemNoticePoster = ViewBindings.findChildViewById(rootView, id);
      if (mcSystemNoticePoster == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout; this happens only
      // after all five children were found.
      return new McSystemNoticeLayoutBinding((LinearLayout) rootView, mcSystemNoticeAvatar,
          mcSystemNoticeContent, mcSystemNoticeDate, mcSystemNoticePicture, mcSystemNoticePoster);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
