/*
 * View binding for the rope-course jump dialog layout. It exposes a banner, several
 * ConstraintLayout containers, a rounded device container, a RecyclerView and text views used as
 * title, description and buttons. The inflate overloads inflate detached, optionally add the view
 * to the parent, then call bind. bind resolves each child in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names it.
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

public final class LayoutRopeCourseJumpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * bgView is not looked up by id. It is the root view itself, so bgView and getRoot() return the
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

  @NonNull
  public final GeneralRoundConstraintLayout deviceLayout;

  /**
   * Only the reference is bound here; no adapter or layout manager is set.
   */
  @NonNull
  public final RecyclerView hasNotRopeRv;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView rvTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView trackUseBtn;

  @NonNull
  public final TextView yesBtn;

  private LayoutRopeCourseJumpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bgView, @NonNull ConstraintLayout commonLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descTv,
      @NonNull GeneralRoundConstraintLayout deviceLayout, @NonNull RecyclerView hasNotRopeRv,
      @NonNull TextView noBtn, @NonNull TextView rvTitle, @NonNull TextView titleTv, @NonNull TextView trackUseBtn,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgView = bgView;
    this.commonLayout = commonLayout;
    this.contentLayout = contentLayout;
    this.descTv = descTv;
    this.deviceLayout = deviceLayout;
    this.hasNotRopeRv = hasNotRopeRv;
    this.noBtn = noBtn;
    this.rvTitle = rvTitle;
    this.titleTv = titleTv;
    this.trackUseBtn = trackUseBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopeCourseJumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopeCourseJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so inflate returns the layout root; it is attached below only
    // when requested, and a null parent with true throws.
    View root = inflater.inflate(R.layout.layout_rope_course_jump_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopeCourseJumpDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. For example, if both banner and
    // yes_btn are missing, the exception names banner, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // This cast happens after the banner lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view NullPointerException.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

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

      id = R.id.hasNotRopeRv;
      RecyclerView hasNotRopeRv = rootView.findViewById(id);
      if (hasNotRopeRv == null) {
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

      id = R.id.trackUseBtn;
      TextView trackUseBtn = rootView.findViewById(id);
      if (trackUseBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through bgView, as a named field.
      return new LayoutRopeCourseJumpDialogBinding((ConstraintLayout) rootView, banner, bgView,
          commonLayout, contentLayout, descTv, deviceLayout, hasNotRopeRv, noBtn, rvTitle, titleTv,
          trackUseBtn, yesBtn);
    }
    // Reached only by a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
