/*
 * Holds typed references to the views of the layout_rope_course_jump_dialog layout. inflate builds
 * the tree and passes it to bind, which looks up eleven required descendants in a fixed order. It
 * stops with an exception at the first one it does not find. bgView is not looked up: bind sets it
 * to the root itself, so bgView and getRoot refer to the same ConstraintLayout. Each lookup result
 * is assigned to a declared view type, and a layout that uses a different class under that ID
 * fails with ClassCastException.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutRopeCourseJumpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Not a separate child: bind stores the root here, so this field aliases rootView.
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

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private LayoutRopeCourseJumpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout bgView,
      @NonNull ConstraintLayout commonLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView descTv, @NonNull GeneralRoundConstraintLayout deviceLayout,
      @NonNull RecyclerView hasNotRopeRv, @NonNull TextView noBtn, @NonNull TextView rvTitle,
      @NonNull TextView titleTv, @NonNull TextView trackUseBtn, @NonNull TextView yesBtn) {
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
    // The parent only supplies layout params. Attaching happens after inflation, so the returned
    // root is the layout itself and not the parent.
    View root = inflater.inflate(R.layout.layout_rope_course_jump_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopeCourseJumpDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups below decides which ID is reported when several are absent. The
    // first missing one in the sequence wins: with both banner and yes_btn absent, the message
    // names banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast before any further lookup. A root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view message.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.commonLayout;
      ConstraintLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      // The lookup result is cast to GeneralRoundConstraintLayout on assignment. A layout with
      // another view class under deviceLayout throws ClassCastException here.
      GeneralRoundConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.hasNotRopeRv;
      RecyclerView hasNotRopeRv = ViewBindings.findChildViewById(rootView, id);
      if (hasNotRopeRv == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      TextView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trackUseBtn;
      TextView trackUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackUseBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new LayoutRopeCourseJumpDialogBinding((ConstraintLayout) rootView, banner, bgView,
          commonLayout, contentLayout, descTv, deviceLayout, hasNotRopeRv, noBtn, rvTitle, titleTv,
          trackUseBtn, yesBtn);
    }
    // Only the break path reaches this line. getResourceName can itself throw
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
