/*
 * Binds one audio reply item: a LinearLayout root containing a duration label, a date label, a
 * resend image, an animation view, two RelativeLayout containers and two plain views. Each inflate
 * overload produces the item's view tree and passes it to bind, which checks eight ids one after
 * another. The first id whose view is missing stops the search and is reported by resource name.
 * Otherwise all eight views and the root go into the binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbReplyItemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView umengFbReplyAudioDuration;

  /**
   * Declared as RelativeLayout, so the view with this id in the layout must be a RelativeLayout,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout umengFbReplyAudioLayout;

  /**
   * Typed only as View, so callers must cast it themselves to reach subclass methods.
   */
  @NonNull
  public final View umengFbReplyAudioPlayAnim;

  @NonNull
  public final RelativeLayout umengFbReplyContentLayout;

  @NonNull
  public final TextView umengFbReplyDate;

  @NonNull
  public final View umengFbReplyItemViewLine;

  @NonNull
  public final View umengFbReplyItemViewTag;

  @NonNull
  public final ImageView umengFbResend;

  private UmengFbReplyItemAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umengFbReplyAudioDuration,
      @NonNull RelativeLayout umengFbReplyAudioLayout, @NonNull View umengFbReplyAudioPlayAnim,
      @NonNull RelativeLayout umengFbReplyContentLayout, @NonNull TextView umengFbReplyDate,
      @NonNull View umengFbReplyItemViewLine, @NonNull View umengFbReplyItemViewTag,
      @NonNull ImageView umengFbResend) {
    this.rootView = rootView;
    this.umengFbReplyAudioDuration = umengFbReplyAudioDuration;
    this.umengFbReplyAudioLayout = umengFbReplyAudioLayout;
    this.umengFbReplyAudioPlayAnim = umengFbReplyAudioPlayAnim;
    this.umengFbReplyContentLayout = umengFbReplyContentLayout;
    this.umengFbReplyDate = umengFbReplyDate;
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
  public static UmengFbReplyItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbReplyItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated root itself; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.umeng_fb_reply_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbReplyItemAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups follow the field order, so the duration label is checked first and is the one
      // reported even when later views are also missing.
      id = R.id.umeng_fb_reply_audio_duration;
      TextView umengFbReplyAudioDuration = rootView.findViewById(id);
      if (umengFbReplyAudioDuration == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_audio_layout;
      RelativeLayout umengFbReplyAudioLayout = rootView.findViewById(id);
      if (umengFbReplyAudioLayout == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_audio_play_anim;
      View umengFbReplyAudioPlayAnim = rootView.findViewById(id);
      if (umengFbReplyAudioPlayAnim == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_content_layout;
      RelativeLayout umengFbReplyContentLayout = rootView.findViewById(id);
      if (umengFbReplyContentLayout == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_date;
      TextView umengFbReplyDate = rootView.findViewById(id);
      if (umengFbReplyDate == null) {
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

      // For example, a layout lacking only the resend image passes seven checks, then breaks here
      // with id set to umeng_fb_resend.
      id = R.id.umeng_fb_resend;
      ImageView umengFbResend = rootView.findViewById(id);
      if (umengFbResend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast happens only after all eight views were found.
      return new UmengFbReplyItemAudioBinding((LinearLayout) rootView, umengFbReplyAudioDuration,
          umengFbReplyAudioLayout, umengFbReplyAudioPlayAnim, umengFbReplyContentLayout,
          umengFbReplyDate, umengFbReplyItemViewLine, umengFbReplyItemViewTag, umengFbResend);
    }
    // This point is reached only through a break, since normal completion of the block returns,
    // and every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
