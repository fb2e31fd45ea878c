/*
 * Inflates the target_share_layout screen and keeps typed references to its title, scroll area,
 * text views and background image under a ConstraintLayout root. The card child is kept as a
 * nested LayoutShareNewTargetCardBinding rather than a plain view, so the card's own views are
 * reached through that field. bind, used by both inflate overloads, checks each id in order. As
 * soon as the card view is found, bind hands it to the nested binding's bind. Any missing id ends
 * in a NullPointerException naming it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class TargetShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding for the card; its root is the view found under the card id.
   */
  @NonNull
  public final LayoutShareNewTargetCardBinding card;

  @NonNull
  public final CustomScrollView contentScroll;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView shareTargetStateContentTv;

  @NonNull
  public final TextView shareTargetStateTitleTv;

  @NonNull
  public final ImageView targetShareActivityBg;

  @NonNull
  public final CustomTitleView targetShareTitle;

  private TargetShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShareNewTargetCardBinding card, @NonNull CustomScrollView contentScroll,
      @NonNull FrameLayout layoutTitle, @NonNull TextView shareTargetStateContentTv,
      @NonNull TextView shareTargetStateTitleTv, @NonNull ImageView targetShareActivityBg,
      @NonNull CustomTitleView targetShareTitle) {
    this.rootView = rootView;
    this.card = card;
    this.contentScroll = contentScroll;
    this.layoutTitle = layoutTitle;
    this.shareTargetStateContentTv = shareTargetStateContentTv;
    this.shareTargetStateTitleTv = shareTargetStateTitleTv;
    this.targetShareActivityBg = targetShareActivityBg;
    this.targetShareTitle = targetShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflated root, not the parent, is passed to bind. The parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.target_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is read as a plain View because only its nested binding is kept.
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from the card's own
      // bind surfaces before content_scroll and the later ids are checked.
      LayoutShareNewTargetCardBinding binding_card = LayoutShareNewTargetCardBinding.bind(card);

      id = R.id.content_scroll;
      CustomScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.share_target_state_content_tv;
      TextView shareTargetStateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTargetStateContentTv == null) {
        break missingId;
      }

      id = R.id.share_target_state_title_tv;
      TextView shareTargetStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTargetStateTitleTv == null) {
        break missingId;
      }

      id = R.id.target_share_activity_bg;
      ImageView targetShareActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (targetShareActivityBg == null) {
        break missingId;
      }

      id = R.id.target_share_title;
      CustomTitleView targetShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetShareTitle == null) {
        break missingId;
      }

      return new TargetShareLayoutBinding((ConstraintLayout) rootView, binding_card, contentScroll,
          layoutTitle, shareTargetStateContentTv, shareTargetStateTitleTv, targetShareActivityBg,
          targetShareTitle);
    }
    // If, say, content_scroll is missing, id holds R.id.content_scroll at the break. By then the
    // card has already been bound, and that binding is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
