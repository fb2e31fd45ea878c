/*
 * Wraps an inflated layout, exposing its ten required child views as final public fields.
 * Inflation in either inflate overload feeds into bind, which resolves each child id in a fixed
 * sequence. bind constructs the binding only once every lookup has returned a view. The first
 * missing child ends the sequence and is reported by resource name in a NullPointerException, so a
 * partially filled binding is never returned.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentNewTargetNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * callers can show or hide a set of views through this one field.
   */
  @NonNull
  public final Group groupTargetNotificationNext;

  @NonNull
  public final Group groupTargetNotificationPermission;

  @NonNull
  public final ImageView ivTargetSetNotification;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTargetNotificationDesc;

  @NonNull
  public final TextView tvTargetNotificationSkip;

  @NonNull
  public final TextView tvTargetNotificationStatus;

  @NonNull
  public final TextView tvTargetSetNotificationTip;

  @NonNull
  public final TextView tvTargetSetNotificationTitle;

  @NonNull
  public final TextView tvToOpenNotification;

  /**
   * Takes the views in the same order bind looks them up; private so that no caller can pass a
   * null view.
   */
  private FragmentNewTargetNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTargetNotificationNext, @NonNull Group groupTargetNotificationPermission,
      @NonNull ImageView ivTargetSetNotification, @NonNull TextView tvNext,
      @NonNull TextView tvTargetNotificationDesc, @NonNull TextView tvTargetNotificationSkip,
      @NonNull TextView tvTargetNotificationStatus, @NonNull TextView tvTargetSetNotificationTip,
      @NonNull TextView tvTargetSetNotificationTitle, @NonNull TextView tvToOpenNotification) {
    this.rootView = rootView;
    this.groupTargetNotificationNext = groupTargetNotificationNext;
    this.groupTargetNotificationPermission = groupTargetNotificationPermission;
    this.ivTargetSetNotification = ivTargetSetNotification;
    this.tvNext = tvNext;
    this.tvTargetNotificationDesc = tvTargetNotificationDesc;
    this.tvTargetNotificationSkip = tvTargetNotificationSkip;
    this.tvTargetNotificationStatus = tvTargetNotificationStatus;
    this.tvTargetSetNotificationTip = tvTargetSetNotificationTip;
    this.tvTargetSetNotificationTitle = tvTargetSetNotificationTitle;
    this.tvToOpenNotification = tvToOpenNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentNewTargetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView when attachToParent is true, so a null parent
   * is only allowed when attachToParent is false.
   */
  @NonNull
  public static FragmentNewTargetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_target_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the code after it; a successful run returns
    // from inside, so that code is reached only on failure.
    missingId: {
      // The two Group lookups come first, so a layout lacking both reports
      // group_target_notification_next.
      id = R.id.group_target_notification_next;
      Group groupTargetNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetNotificationNext == null) {
        break missingId;
      }

      id = R.id.group_target_notification_permission;
      Group groupTargetNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetNotificationPermission == null) {
        break missingId;
      }

      id = R.id.iv_target_set_notification;
      ImageView ivTargetSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetSetNotification == null) {
        break missingId;
      }

      // The lookup searches under rootView rather than the whole window, so a view with this id
      // elsewhere in the hierarchy does not satisfy it.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_target_notification_desc;
      TextView tvTargetNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNotificationDesc == null) {
        break missingId;
      }

      id = R.id.tv_target_notification_skip;
      TextView tvTargetNotificationSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNotificationSkip == null) {
        break missingId;
      }

      id = R.id.tv_target_notification_status;
      TextView tvTargetNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_target_set_notification_tip;
      TextView tvTargetSetNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSetNotificationTip == null) {
        break missingId;
      }

      id = R.id.tv_target_set_notification_title;
      TextView tvTargetSetNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSetNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_open_notification;
      TextView tvToOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvToOpenNotification == null) {
        break missingId;
      }

      // Ten successful lookups lead here; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentNewTargetNotificationBinding((ConstraintLayout) rootView,
          groupTargetNotificationNext, groupTargetNotificationPermission, ivTargetSetNotification,
          tvNext, tvTargetNotificationDesc, tvTargetNotificationSkip, tvTargetNotificationStatus,
          tvTargetSetNotificationTip, tvTargetSetNotificationTitle, tvToOpenNotification);
    }
    // For example, if tv_next is absent, id still holds R.id.tv_next and the message ends with its
    // full resource name, in the form package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
