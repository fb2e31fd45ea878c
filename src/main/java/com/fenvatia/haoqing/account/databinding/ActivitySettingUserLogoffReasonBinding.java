/*
 * Binds the views of the activity_setting_user_logoff_reason layout to typed fields: inflate
 * builds the layout from resources and passes its root to bind. bind looks up the button,
 * container, text field and title by id and either returns a filled binding or throws. The root
 * must be a LinearLayout and all four children must exist; callers then read the public fields and
 * getRoot instead of searching the view tree themselves.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingUserLogoffReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitReasonBtn;

  @NonNull
  public final LinearLayout logoffContainer;

  @NonNull
  public final EditText otherReasonEt;

  @NonNull
  public final CustomTitleView title;

  private ActivitySettingUserLogoffReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitReasonBtn, @NonNull LinearLayout logoffContainer,
      @NonNull EditText otherReasonEt, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.commitReasonBtn = commitReasonBtn;
    this.logoffContainer = logoffContainer;
    this.otherReasonEt = otherReasonEt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserLogoffReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters for the root. When attachToParent is true, the root is then added by hand, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivitySettingUserLogoffReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_user_logoff_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and id keeps the last id tried. A layout missing several views
   * therefore reports only the first one in that order, for example commit_reason_btn before
   * title.
   */
  @NonNull
  public static ActivitySettingUserLogoffReasonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.ViewIds.commit_reason_btn;
      TextView commitReasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitReasonBtn == null) {
        break missingId;
      }

      id = R.ViewIds.logoff_container;
      LinearLayout logoffContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoffContainer == null) {
        break missingId;
      }

      id = R.ViewIds.other_reason_et;
      EditText otherReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEt == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a LinearLayout.
      return new ActivitySettingUserLogoffReasonBinding((LinearLayout) rootView, commitReasonBtn,
          logoffContainer, otherReasonEt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
