/*
 * Binds one image reply item: a LinearLayout root with a FrameLayout content container, a date
 * label, the reply image, a resend image and two plain views. inflate creates the tree and calls
 * bind. bind finds six children in order and builds the binding, or throws naming the first child
 * it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbReplyItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout here, whereas the audio item's binding declares the same id as a
   * RelativeLayout; each binding accepts only its own layout's type.
   */
  @NonNull
  public final FrameLayout umengFbReplyContentLayout;

  @NonNull
  public final TextView umengFbReplyDate;

  @NonNull
  public final ImageView umengFbReplyImage;

  @NonNull
  public final View umengFbReplyItemViewLine;

  @NonNull
  public final View umengFbReplyItemViewTag;

  @NonNull
  public final ImageView umengFbResend;

  private UmengFbReplyItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout umengFbReplyContentLayout, @NonNull TextView umengFbReplyDate,
      @NonNull ImageView umengFbReplyImage, @NonNull View umengFbReplyItemViewLine,
      @NonNull View umengFbReplyItemViewTag, @NonNull ImageView umengFbResend) {
    this.rootView = rootView;
    this.umengFbReplyContentLayout = umengFbReplyContentLayout;
    this.umengFbReplyDate = umengFbReplyDate;
    this.umengFbReplyImage = umengFbReplyImage;
    this.umengFbReplyItemViewLine = umengFbReplyItemViewLine;
    this.umengFbReplyItemViewTag = umengFbReplyItemViewTag;
    this.umengFbResend = umengFbResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbReplyItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbReplyItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated item root, which bind needs as a
    // LinearLayout; the view is added to the parent separately, and only when requested.
    View root = inflater.inflate(R.layout.umeng_fb_reply_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbReplyItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // This is the first lookup, so a layout with none of these children breaks here and reports
      // umeng_fb_reply_content_layout.
      id = R.id.umeng_fb_reply_content_layout;
      FrameLayout umengFbReplyContentLayout = rootView.findViewById(id);
      if (umengFbReplyContentLayout == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_date;
      TextView umengFbReplyDate = rootView.findViewById(id);
      if (umengFbReplyDate == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_image;
      ImageView umengFbReplyImage = rootView.findViewById(id);
      if (umengFbReplyImage == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_item_view_line;
      View umengFbReplyItemViewLine = rootView.findViewById(id);
      if (umengFbReplyItemViewLine == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_item_view_tag;
      View umengFbReplyItemViewTag = rootView.findViewById(id);
      if (umengFbReplyItemViewTag == null) {
        break missingId;
      }

      // When this lookup fails, all five earlier children exist, and the message names
      // umeng_fb_resend.
      id = R.id.umeng_fb_resend;
      ImageView umengFbResend = rootView.findViewById(id);
      if (umengFbResend == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every public field is non-null.
      return new UmengFbReplyItemImageBinding((LinearLayout) rootView, umengFbReplyContentLayout,
          umengFbReplyDate, umengFbReplyImage, umengFbReplyItemViewLine, umengFbReplyItemViewTag,
          umengFbResend);
    }
    // getResources comes from the root view, so the name is resolved against the resources of that
    // view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
