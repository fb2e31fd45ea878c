/*
 * Inflates the multi-tab share dialog layout and exposes its ConstraintLayout root plus nine
 * children as typed fields. The children are a title FrameLayout, a close ImageView, an
 * EnhanceTabLayout, a ViewPager for content, two FrameLayout share containers, a bottom-action
 * ConstraintLayout, a publish TextView and a background-switch TextView. The inflate overloads
 * produce a detached root, attach it to a parent only when asked, and pass it to bind. bind
 * resolves all nine children or throws, so a returned binding never holds a null field.
 */
package com.fenvatia.haoqing.base.view.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class YmShareDialogMultiTabBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout. A root of any other type causes
   * ClassCastException once all children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ConstraintLayout ymShareMultiBottomAction;

  @NonNull
  public final ImageView ymShareMultiBtnClose;

  @NonNull
  public final FrameLayout ymShareMultiCommunityShare;

  @NonNull
  public final ViewPager ymShareMultiContentVp;

  @NonNull
  public final FrameLayout ymShareMultiExternalShare;

  @NonNull
  public final EnhanceTabLayout ymShareMultiTabLayout;

  @NonNull
  public final FrameLayout ymShareMultiTitleLayout;

  @NonNull
  public final TextView ymShareSwitchBackground;

  /**
   * Private; only bind calls this, and only after every lookup has produced a view. Fields are
   * stored exactly as passed.
   */
  private YmShareDialogMultiTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPublish, @NonNull ConstraintLayout ymShareMultiBottomAction,
      @NonNull ImageView ymShareMultiBtnClose, @NonNull FrameLayout ymShareMultiCommunityShare,
      @NonNull ViewPager ymShareMultiContentVp, @NonNull FrameLayout ymShareMultiExternalShare,
      @NonNull EnhanceTabLayout ymShareMultiTabLayout, @NonNull FrameLayout ymShareMultiTitleLayout,
      @NonNull TextView ymShareSwitchBackground) {
    this.rootView = rootView;
    this.tvPublish = tvPublish;
    this.ymShareMultiBottomAction = ymShareMultiBottomAction;
    this.ymShareMultiBtnClose = ymShareMultiBtnClose;
    this.ymShareMultiCommunityShare = ymShareMultiCommunityShare;
    this.ymShareMultiContentVp = ymShareMultiContentVp;
    this.ymShareMultiExternalShare = ymShareMultiExternalShare;
    this.ymShareMultiTabLayout = ymShareMultiTabLayout;
    this.ymShareMultiTitleLayout = ymShareMultiTitleLayout;
    this.ymShareSwitchBackground = ymShareSwitchBackground;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, avoiding a cast at call sites.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The caller is responsible for placing
   * getRoot() in the view tree.
   */
  @NonNull
  public static YmShareDialogMultiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent contributes only layout parameters.
   * addView runs only when attachToParent is true. bind is given the freshly inflated root in both
   * cases, so the binding's root is never parent.
   */
  @NonNull
  public static YmShareDialogMultiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ym_share_dialog_multi_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and id is reassigned before each one, so after a break it
   * names the view that was not found. Example: if tv_publish is missing, the very first lookup
   * fails, id is R.id.tv_publish, none of the other eight ids are checked, and the exception names
   * tv_publish.
   */
  @NonNull
  public static YmShareDialogMultiTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_bottom_action;
      ConstraintLayout ymShareMultiBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiBottomAction == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_btn_close;
      ImageView ymShareMultiBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiBtnClose == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_community_share;
      FrameLayout ymShareMultiCommunityShare = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiCommunityShare == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_content_vp;
      ViewPager ymShareMultiContentVp = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiContentVp == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_external_share;
      FrameLayout ymShareMultiExternalShare = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiExternalShare == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_tab_layout;
      EnhanceTabLayout ymShareMultiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiTabLayout == null) {
        break missingId;
      }

      id = R.id.ym_share_multi_title_layout;
      FrameLayout ymShareMultiTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiTitleLayout == null) {
        break missingId;
      }

      id = R.id.ym_share_switch_background;
      TextView ymShareSwitchBackground = ViewBindings.findChildViewById(rootView, id);
      if (ymShareSwitchBackground == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast happens here, after the
      // children were verified.
      return new YmShareDialogMultiTabBinding((ConstraintLayout) rootView, tvPublish,
          ymShareMultiBottomAction, ymShareMultiBtnClose, ymShareMultiCommunityShare,
          ymShareMultiContentVp, ymShareMultiExternalShare, ymShareMultiTabLayout,
          ymShareMultiTitleLayout, ymShareSwitchBackground);
    }
    // getResourceName maps the failing id to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
