/*
 * Wraps the login layout's view tree in one object that holds typed references to its
 * ConstraintLayout root and nine child views. Both inflate overloads end in bind, which looks each
 * child up by id once, in a fixed order, and either returns a fully populated instance or throws.
 * No instance is ever built with a missing view. All fields are final and set only by the private
 * constructor, so the references never change after bind returns.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityLoginEloginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type spares callers a
   * cast from View.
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
   * Reached only from bind, after every lookup has succeeded, so each argument is a non-null view
   * from the same tree.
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
    // The null parent is acceptable only because attachToParent is false here, so parent.addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent still supplies layout
    // parameters, and the add is done by hand below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_elogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere; findViewById checks rootView itself as well as its
   * descendants, and rootView must be this layout's ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityLoginEloginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.login_bubble_container;
      RelativeLayout loginBubbleContainer = rootView.findViewById(id);
      if (loginBubbleContainer == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      ImageView logoImageview = rootView.findViewById(id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.number_textview;
      TextView numberTextview = rootView.findViewById(id);
      if (numberTextview == null) {
        break missingId;
      }

      id = R.id.other_login_texview;
      TextView otherLoginTexview = rootView.findViewById(id);
      if (otherLoginTexview == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox;
      CheckBox privacyCheckbox = rootView.findViewById(id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_textview;
      TextView privacyTextview = rootView.findViewById(id);
      if (privacyTextview == null) {
        break missingId;
      }

      id = R.id.slogan_textview;
      TextView sloganTextview = rootView.findViewById(id);
      if (sloganTextview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityLoginEloginBinding((ConstraintLayout) rootView, loginBubbleContainer,
          loginButton, logoImageview, numberTextview, otherLoginTexview, privacyCheckbox,
          privacyTextview, sloganTextview, titleBar);
    }
    // For example, if privacy_checkbox is absent, the five earlier lookups pass, id still holds
    // R.id.privacy_checkbox when the block is left, and its full package:type/entry name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
