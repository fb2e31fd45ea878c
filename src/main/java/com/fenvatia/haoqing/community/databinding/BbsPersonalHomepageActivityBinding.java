/*
 * Wraps the personal homepage layout so callers reach its views through typed final fields instead
 * of repeated lookups. Callers either inflate the layout with one of the inflate overloads, which
 * pass the new root on to bind, or call bind on a root they already have. bind looks up each
 * required view by ID in a fixed order and throws at the first one that is not found. An instance
 * therefore exists only when all twelve child references, including the wrapped header binding,
 * were found under the root that getRoot returns.
 */
package com.fenvatia.haoqing.community.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToZoomScrollview;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class BbsPersonalHomepageActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which can declare FrameLayout as its return
   * type because bind casts the root to that type before building the instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding for the included header layout rather than a raw View, built in bind from the view
   * found under this ID, so header children are reached through its own fields.
   */
  @NonNull
  public final BbsLayoutPersonalHomePageHeadBinding bbsLayoutPersonalHomePageHead;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final PullToZoomScrollview scrollView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvRightMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private BbsPersonalHomepageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BbsLayoutPersonalHomePageHeadBinding bbsLayoutPersonalHomePageHead,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull ImageDraweeView ivHead, @NonNull ImageView ivRightMore,
      @NonNull LinearLayout llCloseButton, @NonNull RecyclerView myRecyclerView,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull PullToZoomScrollview scrollView,
      @NonNull View titleLine, @NonNull TextView tvRightMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsLayoutPersonalHomePageHead = bbsLayoutPersonalHomePageHead;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.ivHead = ivHead;
    this.ivRightMore = ivRightMore;
    this.llCloseButton = llCloseButton;
    this.myRecyclerView = myRecyclerView;
    this.nodataLayout = nodataLayout;
    this.scrollView = scrollView;
    this.titleLine = titleLine;
    this.tvRightMore = tvRightMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsPersonalHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsPersonalHomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bbs_personal_homepage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsPersonalHomepageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the code after the block reports only the first absent view in lookup order; for example,
    // if cl_title_bar and close_button are both missing, the message names cl_title_bar.
    missingId: {
      id = R.id.bbs_layout_personal_home_page_head;
      View bbsLayoutPersonalHomePageHead = ViewBindings.findChildViewById(rootView, id);
      if (bbsLayoutPersonalHomePageHead == null) {
        break missingId;
      }
      // The header binding is built as soon as its root is found, so it exists before the
      // remaining lookups run, even if a later one fails.
      BbsLayoutPersonalHomePageHeadBinding binding_bbsLayoutPersonalHomePageHead = BbsLayoutPersonalHomePageHeadBinding.bind(bbsLayoutPersonalHomePageHead);

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PullToZoomScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_right_more;
      TextView tvRightMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of any other type fails
      // here with a ClassCastException even when every child was found.
      return new BbsPersonalHomepageActivityBinding((FrameLayout) rootView,
          binding_bbsLayoutPersonalHomePageHead, clTitleBar, closeButton, ivHead, ivRightMore,
          llCloseButton, myRecyclerView, nodataLayout, scrollView, titleLine, tvRightMore, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
