/*
 * Binds the activity_device_saerch_guide layout to four children: a rounded next control, a
 * FrameLayout container, a title view and a guide text view. The inflate overloads build the
 * layout and route it through bind. bind finds the four children in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityDeviceSaerchGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A rounded container class from a widget library, looked up by id like any other view.
   */
  @NonNull
  public final GeneralRoundConstraintLayout clNext;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvGuide;

  /**
   * Private, so the only way in is bind, which passes non-null references in the same order it
   * looked them up.
   */
  private ActivityDeviceSaerchGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout clNext, @NonNull FrameLayout content,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.content = content;
    this.titleLayout = titleLayout;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSaerchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSaerchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_saerch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSaerchGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so the code after this block knows which view
    // was missing.
    missingId: {
      id = R.id.cl_next;
      // The generic lookup casts to GeneralRoundConstraintLayout; a different element class under
      // cl_next throws ClassCastException instead of reaching the null check.
      GeneralRoundConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // All four lookups passed; the cast requires a ConstraintLayout root.
      return new ActivityDeviceSaerchGuideBinding((ConstraintLayout) rootView, clNext, content,
          titleLayout, tvGuide);
    }
    // getResourceName turns the numeric id into its resource name; if cl_next and tv_guide are
    // both absent, only cl_next appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
