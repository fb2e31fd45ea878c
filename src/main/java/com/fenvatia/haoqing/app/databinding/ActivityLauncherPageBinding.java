/*
 * Binds the launcher page layout to typed fields so callers can reach its views without their own
 * findViewById calls. inflate builds the view tree from R.layout.activity_launcher_page and hands
 * the root to bind. bind looks up twenty child views by id in a fixed order and passes them, with
 * the root cast to ConstraintLayout, to the private constructor. If any lookup fails, bind stops
 * at that view and throws a NullPointerException naming its resource id, so a binding that is
 * returned has no null fields. An instance only holds view references and keeps no other state.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

import org.libpag.PAGView;

public final class ActivityLauncherPageBinding implements ViewBinding {
  /**
   * The top-level view given to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final FrameLayout bottomMask;

  @NonNull
  public final CustomLottieView fingerImg;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout gestureAnimLayout;

  @NonNull
  public final PAGView gestureAnimView;

  @NonNull
  public final TextView gestureContent;

  @NonNull
  public final TextView gestureTitle;

  /**
   * A ConstraintLayout Group is a helper view whose visibility and elevation settings apply to the
   * views it references.
   */
  @NonNull
  public final Group groupFinger;

  @NonNull
  public final ImageView ivCopyrightLogo;

  @NonNull
  public final ImageDraweeView launcherpageIv;

  @NonNull
  public final ConstraintLayout launcherpageJumpLl;

  @NonNull
  public final TextView launcherpageJumpTv;

  @NonNull
  public final TextView launcherpageTimecountTv;

  @NonNull
  public final ConstraintLayout layoutSlogan;

  @NonNull
  public final ConstraintLayout linkLayout;

  /**
   * Only a reference is held here; no player is attached to this view by the binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLauncherpageLink;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityLauncherPageBinding(@NonNull ConstraintLayout rootView, @NonNull View animView,
      @NonNull FrameLayout bottomMask, @NonNull CustomLottieView fingerImg,
      @NonNull FrameLayout flVideo, @NonNull LinearLayout gestureAnimLayout,
      @NonNull PAGView gestureAnimView, @NonNull TextView gestureContent,
      @NonNull TextView gestureTitle, @NonNull Group groupFinger, @NonNull ImageView ivCopyrightLogo,
      @NonNull ImageDraweeView launcherpageIv, @NonNull ConstraintLayout launcherpageJumpLl,
      @NonNull TextView launcherpageJumpTv, @NonNull TextView launcherpageTimecountTv,
      @NonNull ConstraintLayout layoutSlogan, @NonNull ConstraintLayout linkLayout,
      @NonNull PlayerView playerView, @NonNull FrameLayout splashAdContainer,
      @NonNull TextView tvCopyright, @NonNull TextView tvLauncherpageLink) {
    this.rootView = rootView;
    this.animView = animView;
    this.bottomMask = bottomMask;
    this.fingerImg = fingerImg;
    this.flVideo = flVideo;
    this.gestureAnimLayout = gestureAnimLayout;
    this.gestureAnimView = gestureAnimView;
    this.gestureContent = gestureContent;
    this.gestureTitle = gestureTitle;
    this.groupFinger = groupFinger;
    this.ivCopyrightLogo = ivCopyrightLogo;
    this.launcherpageIv = launcherpageIv;
    this.launcherpageJumpLl = launcherpageJumpLl;
    this.launcherpageJumpTv = launcherpageJumpTv;
    this.launcherpageTimecountTv = launcherpageTimecountTv;
    this.layoutSlogan = layoutSlogan;
    this.linkLayout = linkLayout;
    this.playerView = playerView;
    this.splashAdContainer = splashAdContainer;
    this.tvCopyright = tvCopyright;
    this.tvLauncherpageLink = tvLauncherpageLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent still supplies LayoutParams, and the
    // call returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_launcher_page, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and reaches the error path with id still
    // holding the failed lookup. For example, if animView, bottom_mask and fingerImg are found but
    // fl_video is absent, id is R.id.fl_video and the message names fl_video.
    missingId: {
      id = R.id.animView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The result type is inferred from the assignment, so a view of
      // another class fails there with ClassCastException.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      FrameLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.fingerImg;
      CustomLottieView fingerImg = ViewBindings.findChildViewById(rootView, id);
      if (fingerImg == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gestureAnimLayout;
      LinearLayout gestureAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureAnimLayout == null) {
        break missingId;
      }

      id = R.id.gestureAnimView;
      PAGView gestureAnimView = ViewBindings.findChildViewById(rootView, id);
      if (gestureAnimView == null) {
        break missingId;
      }

      id = R.id.gestureContent;
      TextView gestureContent = ViewBindings.findChildViewById(rootView, id);
      if (gestureContent == null) {
        break missingId;
      }

      id = R.id.gestureTitle;
      TextView gestureTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureTitle == null) {
        break missingId;
      }

      id = R.id.group_finger;
      // The Group is found like any other child, so it must carry this id in the layout or bind
      // fails here.
      Group groupFinger = ViewBindings.findChildViewById(rootView, id);
      if (groupFinger == null) {
        break missingId;
      }

      id = R.id.iv_copyright_logo;
      ImageView ivCopyrightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyrightLogo == null) {
        break missingId;
      }

      id = R.id.launcherpage_iv;
      ImageDraweeView launcherpageIv = ViewBindings.findChildViewById(rootView, id);
      if (launcherpageIv == null) {
        break missingId;
      }

      id = R.id.launcherpage_jump_ll;
      ConstraintLayout launcherpageJumpLl = ViewBindings.findChildViewById(rootView, id);
      if (launcherpageJumpLl == null) {
        break missingId;
      }

      id = R.id.launcherpage_jump_tv;
      TextView launcherpageJumpTv = ViewBindings.findChildViewById(rootView, id);
      if (launcherpageJumpTv == null) {
        break missingId;
      }

      id = R.id.launcherpage_timecount_tv;
      TextView launcherpageTimecountTv = ViewBindings.findChildViewById(rootView, id);
      if (launcherpageTimecountTv == null) {
        break missingId;
      }

      id = R.id.layout_slogan;
      ConstraintLayout layoutSlogan = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlogan == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_launcherpage_link;
      TextView tvLauncherpageLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherpageLink == null) {
        break missingId;
      }

      // All twenty lookups succeeded. The cast still requires the layout's top-level element to be
      // a ConstraintLayout, and any other type throws ClassCastException here.
      return new ActivityLauncherPageBinding((ConstraintLayout) rootView, animView, bottomMask,
          fingerImg, flVideo, gestureAnimLayout, gestureAnimView, gestureContent, gestureTitle,
          groupFinger, ivCopyrightLogo, launcherpageIv, launcherpageJumpLl, launcherpageJumpTv,
          launcherpageTimecountTv, layoutSlogan, linkLayout, playerView, splashAdContainer,
          tvCopyright, tvLauncherpageLink);
    }
    // getResourceName yields the package:type/entry form, for example <package>:id/fl_video.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
