/*
 * Binds the system-notification tip layout: a ConstraintLayout root with a close icon, an open
 * action text and a title text. FragmentRecipeListBinding also passes its included view into this
 * bind, so any layout including this one must keep all three child ids and a ConstraintLayout
 * root. bind checks the children in a fixed order and throws on the first one missing, naming its
 * resource.
 */
package com.fenvatia.haoqing.health.databinding;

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

import com.fenvatia.haoqing.health.R;

public final class HealthSystemNotificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is exposed publicly while rootView stays private
   * behind getRoot.
   */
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
    View root = inflater.inflate(R.layout.health_system_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSystemNotificationTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is taken as this field without a lookup, so it needs no id and can never be
      // reported missing. A root of another type throws ClassCastException here, before any child
      // is checked.
      ConstraintLayout clSystemNotificationTip = (ConstraintLayout) rootView;

      id = R.HealthIdRes.iv_system_notification_close;
      // Searches only below the root, since ViewBindings.findChildViewById looks through the
      // root's children rather than the root itself.
      ImageView ivSystemNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemNotificationClose == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_system_notification_open;
      TextView tvSystemNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationOpen == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_system_notification_title;
      TextView tvSystemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationTitle == null) {
        break missingId;
      }

      return new HealthSystemNotificationTipBinding((ConstraintLayout) rootView,
          clSystemNotificationTip, ivSystemNotificationClose, tvSystemNotificationOpen,
          tvSystemNotificationTitle);
    }
    // If the title text is the only absent child, the close icon and open text lookups pass, and
    // id still holds the title's resource when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
