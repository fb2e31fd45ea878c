/*
 * Binds typed references to a FrameLayout-rooted tab bar layout with three sets of ImageView,
 * LinearLayout and TextView named for game, home and report. The inflate overloads create the tree
 * from view_taldalix_home_tabbar and defer to bind. bind looks up all nine children by ID in a
 * fixed order and builds the instance only if none is missing. The fields are final, so each
 * binding refers to exactly one inflated tree.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

public final class ViewTaldalixHomeTabbarBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot exposes it as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabGameImg;

  @NonNull
  public final LinearLayout tabGameLayout;

  @NonNull
  public final TextView tabGameText;

  @NonNull
  public final ImageView tabHomeImg;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final TextView tabHomeText;

  @NonNull
  public final ImageView tabReportImg;

  @NonNull
  public final LinearLayout tabReportLayout;

  @NonNull
  public final TextView tabReportText;

  /**
   * Only reachable through bind, which has checked every parameter for null.
   */
  private ViewTaldalixHomeTabbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView tabGameImg,
      @NonNull LinearLayout tabGameLayout, @NonNull TextView tabGameText,
      @NonNull ImageView tabHomeImg, @NonNull LinearLayout tabHomeLayout,
      @NonNull TextView tabHomeText, @NonNull ImageView tabReportImg,
      @NonNull LinearLayout tabReportLayout, @NonNull TextView tabReportText) {
    this.rootView = rootView;
    this.tabGameImg = tabGameImg;
    this.tabGameLayout = tabGameLayout;
    this.tabGameText = tabGameText;
    this.tabHomeImg = tabHomeImg;
    this.tabHomeLayout = tabHomeLayout;
    this.tabHomeText = tabHomeText;
    this.tabReportImg = tabReportImg;
    this.tabReportLayout = tabReportLayout;
    this.tabReportText = tabReportText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaldalixHomeTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tab bar with no parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaldalixHomeTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the tab bar's own root rather than the
    // parent. Attaching is done separately, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_taldalix_home_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaldalixHomeTabbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before every lookup, so at a break it holds the ID of the first view not
    // found. For example, a layout lacking tab_home_img stops there, and the home text and the
    // three report views are never checked.
    missingId: {
      id = R.id.tab_game_img;
      // The assignment casts at runtime, so a view with this ID that is not an ImageView throws
      // ClassCastException rather than being reported as missing.
      ImageView tabGameImg = ViewBindings.findChildViewById(rootView, id);
      if (tabGameImg == null) {
        break missingId;
      }

      id = R.id.tab_game_layout;
      LinearLayout tabGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGameLayout == null) {
        break missingId;
      }

      id = R.id.tab_game_text;
      TextView tabGameText = ViewBindings.findChildViewById(rootView, id);
      if (tabGameText == null) {
        break missingId;
      }

      id = R.id.tab_home_img;
      ImageView tabHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeImg == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_home_text;
      TextView tabHomeText = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tab_report_img;
      ImageView tabReportImg = ViewBindings.findChildViewById(rootView, id);
      if (tabReportImg == null) {
        break missingId;
      }

      id = R.id.tab_report_layout;
      LinearLayout tabReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabReportLayout == null) {
        break missingId;
      }

      id = R.id.tab_report_text;
      TextView tabReportText = ViewBindings.findChildViewById(rootView, id);
      if (tabReportText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind on any other view type throws ClassCastException
      // here after all lookups succeed.
      return new ViewTaldalixHomeTabbarBinding((FrameLayout) rootView, tabGameImg, tabGameLayout,
          tabGameText, tabHomeImg, tabHomeLayout, tabHomeText, tabReportImg, tabReportLayout,
          tabReportText);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
