/*
 * Binds the activity_login_elogin layout to nine required child views: a title bar, a logo, a
 * slogan, a number text, a login button, a bubble container, a privacy checkbox with its text and
 * an alternative-login text. Inflation and binding are separate steps, so bind can also wrap a
 * tree inflated elsewhere. bind checks each ID in field order and builds the instance only when
 * all nine are found. Its result gives typed access to these views with a ConstraintLayout as
 * root.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityLoginEloginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ConstraintLayout so callers can use it
   * directly as a content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loginBubbleContainer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final TextView numberTextview;

  @NonNull
  public final TextView otherLoginTexview;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyTextview;

  @NonNull
  public final TextView sloganTextview;

  @NonNull
  public final CustomTitleView titleBar;

  /**
   * Reached only from bind once all nine lookups succeeded, so no field can be null.
   */
  private ActivityLoginEloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loginBubbleContainer, @NonNull Button loginButton,
      @NonNull ImageView logoImageview, @NonNull TextView numberTextview,
      @NonNull TextView otherLoginTexview, @NonNull CheckBox privacyCheckbox,
      @NonNull TextView privacyTextview, @NonNull TextView sloganTextview,
      @NonNull CustomTitleView titleBar) {
    this.rootView = rootView;
    this.loginBubbleContainer = loginBubbleContainer;
    this.loginButton = loginButton;
    this.logoImageview = logoImageview;
    this.numberTextview = numberTextview;
    this.otherLoginTexview = otherLoginTexview;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyTextview = privacyTextview;
    this.sloganTextview = sloganTextview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attachment happens below
    // through addView so the root given to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_login_elogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEloginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.login_bubble_container;
      RelativeLayout loginBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginBubbleContainer == null) {
        break missingId;
      }

      id = R.ViewIds.login_button;
      // The view with this ID must be a Button or a subclass; another class throws
      // ClassCastException here instead of the missing-view exception.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.ViewIds.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.ViewIds.number_textview;
      TextView numberTextview = ViewBindings.findChildViewById(rootView, id);
      if (numberTextview == null) {
        break missingId;
      }

      id = R.ViewIds.other_login_texview;
      TextView otherLoginTexview = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTexview == null) {
        break missingId;
      }

      id = R.ViewIds.privacy_checkbox;
      // A CheckBox is required here; its checked state is not read or changed by the binding.
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.privacy_textview;
      TextView privacyTextview = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextview == null) {
        break missingId;
      }

      id = R.ViewIds.slogan_textview;
      TextView sloganTextview = ViewBindings.findChildViewById(rootView, id);
      if (sloganTextview == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      // A match on the root view itself does not count, because the search covers only the views
      // below rootView.
      CustomTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; binding a tree with another
      // root throws ClassCastException after all lookups have passed.
      return new ActivityLoginEloginBinding((ConstraintLayout) rootView, loginBubbleContainer,
          loginButton, logoImageview, numberTextview, otherLoginTexview, privacyCheckbox,
          privacyTextview, sloganTextview, titleBar);
    }
    // With login_button and title_bar both absent, id still holds login_button, so the message
    // ends in id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
