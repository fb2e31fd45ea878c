/*
 * Inflates the image share dialog layout and exposes its ConstraintLayout root plus nine children
 * as typed fields. The children include an inner content ConstraintLayout, a YMShareBottomLayout
 * action region, a NestedScrollView, an image and its CardView, a second CardView region, two
 * Space footers and a background-switch TextView. Both inflate overloads create the layout
 * detached, add it to a parent only on request, and hand its root to bind. bind looks up every
 * required child and either returns a fully populated binding or throws.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;

public final class YmShareDialogImgBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives. Passing a root of any other
   * type to bind throws ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutShareContentRoot;

  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  @NonNull
  public final NestedScrollView ymShareContentScrollView;

  @NonNull
  public final ImageView ymShareImgRegionContent;

  @NonNull
  public final CardView ymShareImgRegionRoot;

  @NonNull
  public final Space ymShareImgRegionRootFooter;

  @NonNull
  public final TextView ymShareSwitchBackground;

  @NonNull
  public final CardView ymShareViewRegionContent;

  @NonNull
  public final Space ymShareViewRegionContentFooter;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded. The arguments
   * are stored unchanged.
   */
  private YmShareDialogImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutShareContentRoot,
      @NonNull YMShareBottomLayout ymShareActionRegion,
      @NonNull NestedScrollView ymShareContentScrollView,
      @NonNull ImageView ymShareImgRegionContent, @NonNull CardView ymShareImgRegionRoot,
      @NonNull Space ymShareImgRegionRootFooter, @NonNull TextView ymShareSwitchBackground,
      @NonNull CardView ymShareViewRegionContent, @NonNull Space ymShareViewRegionContentFooter) {
    this.rootView = rootView;
    this.layoutShareContentRoot = layoutShareContentRoot;
    this.ymShareActionRegion = ymShareActionRegion;
    this.ymShareContentScrollView = ymShareContentScrollView;
    this.ymShareImgRegionContent = ymShareImgRegionContent;
    this.ymShareImgRegionRoot = ymShareImgRegionRoot;
    this.ymShareImgRegionRootFooter = ymShareImgRegionRootFooter;
    this.ymShareSwitchBackground = ymShareSwitchBackground;
    this.ymShareViewRegionContent = ymShareViewRegionContent;
    this.ymShareViewRegionContentFooter = ymShareViewRegionContentFooter;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy with no parent for layout parameters. The caller must add
   * getRoot() to a window or container itself.
   */
  @NonNull
  public static YmShareDialogImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. The root is added by hand only when attachToParent is true. Either way, bind
   * receives the layout's own root, not parent, so getRoot() returns the new ConstraintLayout.
   */
  @NonNull
  public static YmShareDialogImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ym_share_dialog_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is tried in order, and id keeps the last one attempted, so a null result breaks out
   * with id still naming the missing view. Example: if ym_share_switch_background is missing, the
   * six lookups before it succeed, id equals R.id.ym_share_switch_background at the break, and the
   * thrown exception names that resource.
   */
  @NonNull
  public static YmShareDialogImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_share_content_root;
      ConstraintLayout layoutShareContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContentRoot == null) {
        break missingId;
      }

      id = R.id.ym_share_action_region;
      YMShareBottomLayout ymShareActionRegion = ViewBindings.findChildViewById(rootView, id);
      if (ymShareActionRegion == null) {
        break missingId;
      }

      id = R.id.ym_share_content_scroll_view;
      NestedScrollView ymShareContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ymShareContentScrollView == null) {
        break missingId;
      }

      id = R.id.ym_share_img_region_content;
      ImageView ymShareImgRegionContent = ViewBindings.findChildViewById(rootView, id);
      if (ymShareImgRegionContent == null) {
        break missingId;
      }

      id = R.id.ym_share_img_region_root;
      CardView ymShareImgRegionRoot = ViewBindings.findChildViewById(rootView, id);
      if (ymShareImgRegionRoot == null) {
        break missingId;
      }

      id = R.id.ym_share_img_region_root_footer;
      Space ymShareImgRegionRootFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareImgRegionRootFooter == null) {
        break missingId;
      }

      id = R.id.ym_share_switch_background;
      TextView ymShareSwitchBackground = ViewBindings.findChildViewById(rootView, id);
      if (ymShareSwitchBackground == null) {
        break missingId;
      }

      id = R.id.ym_share_view_region_content;
      CardView ymShareViewRegionContent = ViewBindings.findChildViewById(rootView, id);
      if (ymShareViewRegionContent == null) {
        break missingId;
      }

      id = R.id.ym_share_view_region_content_footer;
      Space ymShareViewRegionContentFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareViewRegionContentFooter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine children were found. A missing
      // child is therefore reported before a wrong root type would be.
      return new YmShareDialogImgBinding((ConstraintLayout) rootView, layoutShareContentRoot,
          ymShareActionRegion, ymShareContentScrollView, ymShareImgRegionContent,
          ymShareImgRegionRoot, ymShareImgRegionRootFooter, ymShareSwitchBackground,
          ymShareViewRegionContent, ymShareViewRegionContentFooter);
    }
    // getResourceName converts the failing id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
