/*
 * Binds R.layout.activity_collect_user_app_target, a ConstraintLayout tree with five FloatBallView
 * items, each paired with a Space guide, plus a Group, a background ImageView, a NestedScrollView,
 * a nested ConstraintLayout for the next step and six TextViews. inflate produces the tree and
 * bind resolves all twenty-one children in declaration order. The binding is built only when every
 * lookup succeeds; the first absent ID stops the search and is reported in a NullPointerException.
 * The root must be a ConstraintLayout, since bind casts it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.usetarget.FloatBallView;

public final class ActivityCollectUserAppTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, kept apart from the root field returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clUseTarget;

  /**
   * fbItem1 to fbItem5 are FloatBallView instances; each is stored next to a Space whose ID adds a
   * _guide suffix to the ball's ID.
   */
  @NonNull
  public final FloatBallView fbItem1;

  /**
   * A Space draws nothing, so each guide adds only size and position within the layout.
   */
  @NonNull
  public final Space fbItem1Guide;

  @NonNull
  public final FloatBallView fbItem2;

  @NonNull
  public final Space fbItem2Guide;

  @NonNull
  public final FloatBallView fbItem3;

  @NonNull
  public final Space fbItem3Guide;

  @NonNull
  public final FloatBallView fbItem4;

  @NonNull
  public final Space fbItem4Guide;

  @NonNull
  public final FloatBallView fbItem5;

  @NonNull
  public final Space fbItem5Guide;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * groupCount's visibility shows or hides all of them together; which views those are is set in
   * the layout.
   */
  @NonNull
  public final Group groupCount;

  @NonNull
  public final ImageView ivUseTargetBg;

  @NonNull
  public final ConstraintLayout layoutNext;

  /**
   * A NestedScrollView allows its content to scroll inside a parent that also scrolls.
   */
  @NonNull
  public final NestedScrollView nsUserTarget;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTip0;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUseAppTitle;

  /**
   * The parameter order must match the argument order of the single call in bind; views of the
   * same type, such as the five Spaces or the six TextViews, would be silently swapped if the two
   * drifted apart.
   */
  private ActivityCollectUserAppTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUseTarget, @NonNull FloatBallView fbItem1,
      @NonNull Space fbItem1Guide, @NonNull FloatBallView fbItem2, @NonNull Space fbItem2Guide,
      @NonNull FloatBallView fbItem3, @NonNull Space fbItem3Guide, @NonNull FloatBallView fbItem4,
      @NonNull Space fbItem4Guide, @NonNull FloatBallView fbItem5, @NonNull Space fbItem5Guide,
      @NonNull Group groupCount, @NonNull ImageView ivUseTargetBg,
      @NonNull ConstraintLayout layoutNext, @NonNull NestedScrollView nsUserTarget,
      @NonNull TextView tvCount, @NonNull TextView tvHint, @NonNull TextView tvTip0,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvUseAppTitle) {
    this.rootView = rootView;
    this.clUseTarget = clUseTarget;
    this.fbItem1 = fbItem1;
    this.fbItem1Guide = fbItem1Guide;
    this.fbItem2 = fbItem2;
    this.fbItem2Guide = fbItem2Guide;
    this.fbItem3 = fbItem3;
    this.fbItem3Guide = fbItem3Guide;
    this.fbItem4 = fbItem4;
    this.fbItem4Guide = fbItem4Guide;
    this.fbItem5 = fbItem5;
    this.fbItem5Guide = fbItem5Guide;
    this.groupCount = groupCount;
    this.ivUseTargetBg = ivUseTargetBg;
    this.layoutNext = layoutNext;
    this.nsUserTarget = nsUserTarget;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvTip0 = tvTip0;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUseAppTitle = tvUseAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectUserAppTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectUserAppTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_collect_user_app_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectUserAppTargetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one overwrites id first. For example, if only
    // fb_item_3_guide were missing, the six earlier lookups succeed, id is left at
    // fb_item_3_guide, and the message ends in id/fb_item_3_guide.
    missingId: {
      id = R.id.cl_use_target;
      ConstraintLayout clUseTarget = ViewBindings.findChildViewById(rootView, id);
      if (clUseTarget == null) {
        break missingId;
      }

      id = R.id.fb_item_1;
      FloatBallView fbItem1 = ViewBindings.findChildViewById(rootView, id);
      if (fbItem1 == null) {
        break missingId;
      }

      id = R.id.fb_item_1_guide;
      Space fbItem1Guide = ViewBindings.findChildViewById(rootView, id);
      if (fbItem1Guide == null) {
        break missingId;
      }

      id = R.id.fb_item_2;
      FloatBallView fbItem2 = ViewBindings.findChildViewById(rootView, id);
      if (fbItem2 == null) {
        break missingId;
      }

      id = R.id.fb_item_2_guide;
      Space fbItem2Guide = ViewBindings.findChildViewById(rootView, id);
      if (fbItem2Guide == null) {
        break missingId;
      }

      id = R.id.fb_item_3;
      FloatBallView fbItem3 = ViewBindings.findChildViewById(rootView, id);
      if (fbItem3 == null) {
        break missingId;
      }

      id = R.id.fb_item_3_guide;
      Space fbItem3Guide = ViewBindings.findChildViewById(rootView, id);
      if (fbItem3Guide == null) {
        break missingId;
      }

      id = R.id.fb_item_4;
      FloatBallView fbItem4 = ViewBindings.findChildViewById(rootView, id);
      if (fbItem4 == null) {
        break missingId;
      }

      id = R.id.fb_item_4_guide;
      Space fbItem4Guide = ViewBindings.findChildViewById(rootView, id);
      if (fbItem4Guide == null) {
        break missingId;
      }

      id = R.id.fb_item_5;
      FloatBallView fbItem5 = ViewBindings.findChildViewById(rootView, id);
      if (fbItem5 == null) {
        break missingId;
      }

      id = R.id.fb_item_5_guide;
      Space fbItem5Guide = ViewBindings.findChildViewById(rootView, id);
      if (fbItem5Guide == null) {
        break missingId;
      }

      id = R.id.group_count;
      // Group is a ConstraintHelper, so the layout must declare it inside a ConstraintLayout for
      // this lookup to find it.
      Group groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.iv_use_target_bg;
      ImageView ivUseTargetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUseTargetBg == null) {
        break missingId;
      }

      id = R.id.layout_next;
      ConstraintLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.ns_user_target;
      NestedScrollView nsUserTarget = ViewBindings.findChildViewById(rootView, id);
      if (nsUserTarget == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tip_0;
      TextView tvTip0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip0 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_use_app_title;
      TextView tvUseAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAppTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCollectUserAppTargetBinding((ConstraintLayout) rootView, clUseTarget,
          fbItem1, fbItem1Guide, fbItem2, fbItem2Guide, fbItem3, fbItem3Guide, fbItem4, fbItem4Guide,
          fbItem5, fbItem5Guide, groupCount, ivUseTargetBg, layoutNext, nsUserTarget, tvCount, tvHint,
          tvTip0, tvTip1, tvTip2, tvUseAppTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
