/*
 * Binds the course-jump dialog layout: a Banner, a RecyclerView, a rounded container, two nested
 * ConstraintLayouts under a ConstraintLayout root, and five text views that include yes and no
 * buttons. Both inflate methods build the tree and pass it to bind. bind resolves ten child IDs in
 * order and reuses the root itself for bgView. It then either returns the binding or throws an
 * exception naming the first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutFasciaCourseJumpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * This is the root view, not a child found by ID, so bgView and rootView always refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as GeneralRoundConstraintLayout, so the view with this ID must be that class or a
   * subclass.
   */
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
    // With a null parent and no attach, the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFasciaCourseJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_fascia_course_jump_dialog, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFasciaCourseJumpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to that lookup's ID.
    missingId: {
      id = R.id.banner;
      // Banner is looked up first, so if it and later views are all absent, only banner is
      // reported.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is used here without any ID check. The cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      // Each R.id name must match the layout's id exactly; this method mixes camelCase ids such as
      // commonLayout with underscore ids such as content_layout.
      id = R.id.commonLayout;
      ConstraintLayout commonLayout = rootView.findViewById(id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      GeneralRoundConstraintLayout deviceLayout = rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.hasNotFasciaRv;
      // The result is typed RecyclerView, so the view with this ID must be a RecyclerView or a
      // subclass, or the assignment throws ClassCastException.
      RecyclerView hasNotFasciaRv = rootView.findViewById(id);
      if (hasNotFasciaRv == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = rootView.findViewById(id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      TextView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bgView.
      return new LayoutFasciaCourseJumpDialogBinding((ConstraintLayout) rootView, banner, bgView,
          commonLayout, contentLayout, descTv, deviceLayout, hasNotFasciaRv, noBtn, rvTitle,
          titleTv, yesBtn);
    }
    // Reports the ID left in id by the break, i.e. the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
