/*
 * Binds the layout_fascia_course_jump_dialog layout to typed fields: a ConstraintLayout root
 * holding a Banner, nested ConstraintLayouts, a GeneralRoundConstraintLayout, a RecyclerView and
 * six TextViews. An inflate overload creates the layout and passes its root to bind, and bind can
 * also be called directly on a view inflated elsewhere. bind resolves the children by id one at a
 * time, stops at the first one that is missing and throws with its resource name, so every field
 * of a built instance is non-null. The root is reachable twice, through getRoot and through the
 * bgView field.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutFasciaCourseJumpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * bgView is the same object as the root view, not a child found by id; bind assigns it from the
   * root without a lookup.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final GeneralRoundConstraintLayout deviceLayout;

  @NonNull
  public final RecyclerView hasNotFasciaRv;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView rvTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yesBtn;

  /**
   * Private, so only bind can build instances, and only after all its null checks have passed.
   */
  private LayoutFasciaCourseJumpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout bgView,
      @NonNull ConstraintLayout commonLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView descTv, @NonNull GeneralRoundConstraintLayout deviceLayout,
      @NonNull RecyclerView hasNotFasciaRv, @NonNull TextView noBtn, @NonNull TextView rvTitle,
      @NonNull TextView titleTv, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgView = bgView;
    this.commonLayout = commonLayout;
    this.contentLayout = contentLayout;
    this.descTv = descTv;
    this.deviceLayout = deviceLayout;
    this.hasNotFasciaRv = hasNotFasciaRv;
    this.noBtn = noBtn;
    this.rvTitle = rvTitle;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFasciaCourseJumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFasciaCourseJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the dialog root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fascia_course_jump_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFasciaCourseJumpDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order the fields are declared, and id is updated before each one, so
    // a break reports the first missing view; for example, if banner and commonLayout are found
    // but content_layout is not, the message names content_layout.
    missingId: {
      id = com.fenvatia.scale.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // No lookup or null check is needed because bgView takes the root itself; id still holds the
      // banner id here and the next step overwrites it before any break can happen.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = com.fenvatia.scale.R.id.commonLayout;
      ConstraintLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.deviceLayout;
      GeneralRoundConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.hasNotFasciaRv;
      RecyclerView hasNotFasciaRv = ViewBindings.findChildViewById(rootView, id);
      if (hasNotFasciaRv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rvTitle;
      TextView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the earlier cast for
      // bgView; another root type throws ClassCastException at the bgView step, before the lookups
      // after banner.
      return new LayoutFasciaCourseJumpDialogBinding((ConstraintLayout) rootView, banner, bgView,
          commonLayout, contentLayout, descTv, deviceLayout, hasNotFasciaRv, noBtn, rvTitle,
          titleTv, yesBtn);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
