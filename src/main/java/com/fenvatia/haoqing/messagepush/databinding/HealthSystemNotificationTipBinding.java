/*
 * Binds the notification-tip layout. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes it to bind. bind looks up each required child by id
 * and stores it in a final field. The root view is held twice, privately for getRoot and publicly
 * as clSystemNotificationTip, because bind casts the root itself rather than searching for it. A
 * missing child stops binding with an exception that names the missing id.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.messagepush.R;

public final class HealthSystemNotificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSystemNotificationTip;

  @NonNull
  public final ImageView ivSystemNotificationClose;

  @NonNull
  public final TextView tvSystemNotificationOpen;

  @NonNull
  public final TextView tvSystemNotificationTitle;

  private HealthSystemNotificationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSystemNotificationTip,
      @NonNull ImageView ivSystemNotificationClose, @NonNull TextView tvSystemNotificationOpen,
      @NonNull TextView tvSystemNotificationTitle) {
    this.rootView = rootView;
    this.clSystemNotificationTip = clSystemNotificationTip;
    this.ivSystemNotificationClose = ivSystemNotificationClose;
    this.tvSystemNotificationOpen = tvSystemNotificationOpen;
    this.tvSystemNotificationTitle = tvSystemNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.health_system_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSystemNotificationTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking the result. The first null result breaks out
    // of this block, so the code after it can report exactly which id was absent.
    missingId: {
      // The root itself is this view, so no search is made for it. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout clSystemNotificationTip = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_system_notification_close;
      ImageView ivSystemNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemNotificationClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_system_notification_open;
      TextView tvSystemNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_system_notification_title;
      TextView tvSystemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationTitle == null) {
        break missingId;
      }

      return new HealthSystemNotificationTipBinding((ConstraintLayout) rootView,
          clSystemNotificationTip, ivSystemNotificationClose, tvSystemNotificationOpen,
          tvSystemNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
