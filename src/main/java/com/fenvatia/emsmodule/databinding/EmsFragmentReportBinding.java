/*
 * Binds the layout ems_fragment_report to typed references: its FrameLayout root and six child
 * views, including an avatar, a back image, an item list container and a username text. Both
 * inflate overloads end in bind, and callers that already hold the inflated tree can call bind
 * directly. bind resolves every child before it builds an instance, so a returned object never
 * holds a null field. A layout lacking any of the six ids fails instead with a
 * NullPointerException naming that id.
 */
package com.fenvatia.emsmodule.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class EmsFragmentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView emsReportAvatarRound;

  @NonNull
  public final ImageView emsReportBackImg;

  @NonNull
  public final LinearLayout emsReportItemlistLayout;

  @NonNull
  public final RelativeLayout emsReportRootMain;

  @NonNull
  public final RelativeLayout emsReportTitleLayout;

  @NonNull
  public final TextView emsReportUsername;

  /**
   * The constructor is private, so every instance passes through bind's checks; each field is
   * assigned once here and never changes.
   */
  private EmsFragmentReportBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarView emsReportAvatarRound, @NonNull ImageView emsReportBackImg,
      @NonNull LinearLayout emsReportItemlistLayout, @NonNull RelativeLayout emsReportRootMain,
      @NonNull RelativeLayout emsReportTitleLayout, @NonNull TextView emsReportUsername) {
    this.rootView = rootView;
    this.emsReportAvatarRound = emsReportAvatarRound;
    this.emsReportBackImg = emsReportBackImg;
    this.emsReportItemlistLayout = emsReportItemlistLayout;
    this.emsReportRootMain = emsReportRootMain;
    this.emsReportTitleLayout = emsReportTitleLayout;
    this.emsReportUsername = emsReportUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate then returns the layout's own root rather than
    // the parent, and bind needs that root. Attaching, when asked for, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.ems_fragment_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsFragmentReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id holding the first id
    // that was not found.
    missingId: {
      id = R.id.ems_report_avatar_round;
      AvatarView emsReportAvatarRound = rootView.findViewById(id);
      if (emsReportAvatarRound == null) {
        break missingId;
      }

      id = R.id.ems_report_back_img;
      ImageView emsReportBackImg = rootView.findViewById(id);
      if (emsReportBackImg == null) {
        break missingId;
      }

      id = R.id.ems_report_itemlist_layout;
      LinearLayout emsReportItemlistLayout = rootView.findViewById(id);
      if (emsReportItemlistLayout == null) {
        break missingId;
      }

      id = R.id.ems_report_root_main;
      RelativeLayout emsReportRootMain = rootView.findViewById(id);
      if (emsReportRootMain == null) {
        break missingId;
      }

      id = R.id.ems_report_title_layout;
      RelativeLayout emsReportTitleLayout = rootView.findViewById(id);
      if (emsReportTitleLayout == null) {
        break missingId;
      }

      id = R.id.ems_report_username;
      TextView emsReportUsername = rootView.findViewById(id);
      if (emsReportUsername == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed; the cast then requires the
      // layout root to be a FrameLayout, or a ClassCastException is thrown.
      return new EmsFragmentReportBinding((FrameLayout) rootView, emsReportAvatarRound,
          emsReportBackImg, emsReportItemlistLayout, emsReportRootMain, emsReportTitleLayout,
          emsReportUsername);
    }
    // Example: if only ems_report_back_img is absent, the avatar lookup passes, id is set to the
    // back image id and the break fires. The message therefore ends in a resource name of the form
    // package:id/ems_report_back_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
