/*
 * Holds direct, typed references to the views of one inflated layout, so callers reach them as
 * fields instead of searching each time. Both inflate overloads build the tree from
 * R.layout.activity_health_sign_in_integral_web_new and pass its root to bind. bind looks up ten
 * child ids in a fixed order and throws if any one is absent. Only bind calls the private
 * constructor, so every instance has all ten fields set and non-null. The root is kept as the
 * RelativeLayout that getRoot returns.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityHealthSignInIntegralWebNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout integralWebFragment;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final AppCompatImageView notificationClose;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final AppCompatTextView notificationOpen;

  @NonNull
  public final TextView question;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleviewTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityHealthSignInIntegralWebNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout integralWebFragment,
      @NonNull LinearLayout llCloseButton, @NonNull AppCompatImageView notificationClose,
      @NonNull AppCompatImageView notificationIcon, @NonNull RelativeLayout notificationLayout,
      @NonNull AppCompatTextView notificationOpen, @NonNull TextView question,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleviewTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.integralWebFragment = integralWebFragment;
    this.llCloseButton = llCloseButton;
    this.notificationClose = notificationClose;
    this.notificationIcon = notificationIcon;
    this.notificationLayout = notificationLayout;
    this.notificationOpen = notificationOpen;
    this.question = question;
    this.titleLayout = titleLayout;
    this.titleviewTv = titleviewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthSignInIntegralWebNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is attached
    // nowhere. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthSignInIntegralWebNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent then only
    // supplies layout params, and the root returned is the layout's own root, which bind needs,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_health_sign_in_integral_web_new, parent, false);
    // Passing true with a null parent fails at parent.addView, so a caller asking to attach must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthSignInIntegralWebNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the view that was
    // not found. For example, if close_button exists but integral_webFragment does not, the error
    // names integral_webFragment and the eight later ids are never searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.integral_webFragment;
      FrameLayout integralWebFragment = ViewBindings.findChildViewById(rootView, id);
      if (integralWebFragment == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.notification_close;
      AppCompatImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationClose == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_open;
      AppCompatTextView notificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (notificationOpen == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleview_tv;
      TextView titleviewTv = ViewBindings.findChildViewById(rootView, id);
      if (titleviewTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast requires the layout's root to
      // be a RelativeLayout; any other root class fails here with ClassCastException.
      return new ActivityHealthSignInIntegralWebNewBinding((RelativeLayout) rootView, closeButton,
          integralWebFragment, llCloseButton, notificationClose, notificationIcon,
          notificationLayout, notificationOpen, question, titleLayout, titleviewTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
