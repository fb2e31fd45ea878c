/*
 * View binding for the fragment_youzan_mall screen: a ConstraintLayout root holding a toolbar, a
 * search bar, shop-home titles and a pull-to-refresh web view. inflate creates the layout, can
 * attach it to a parent, and passes the root to bind. bind fills eighteen fields: seventeen come
 * from id lookups made in alphabetical order of field name, and mallRoot is the root itself. If
 * any lookup fails, construction stops and a NullPointerException names the first missing id.
 * Every field of a returned binding is non-null.
 */
package com.fenvatia.scale.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.mall.ui.PullToRefreshWebView;
import com.fenvatia.scale.R;

public final class FragmentYouzanMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final ConstraintLayout clShopHome;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as plain View, so any widget kind with this id satisfies the lookup.
   */
  @NonNull
  public final View getintegralRedDot;

  @NonNull
  public final ImageView ivMallSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The same object as rootView, kept as a separate field under its id name.
   */
  @NonNull
  public final ConstraintLayout mallRoot;

  @NonNull
  public final ImageView rightGetintegralImg;

  @NonNull
  public final TextView rightTitleTv;

  @NonNull
  public final RelativeLayout tbToolbar;

  @NonNull
  public final View titleBelowLine;

  @NonNull
  public final TextView tvMallHomeSubTitle;

  @NonNull
  public final TextView tvMallHomeTitle;

  @NonNull
  public final TextView tvSearchValue;

  /**
   * The web content view, found by id like the others. This class does not load any page into it.
   */
  @NonNull
  public final PullToRefreshWebView youzanWebview;

  private FragmentYouzanMallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLl, @NonNull ImageView btnShare, @NonNull TextView centerTitleTv,
      @NonNull ConstraintLayout clShopHome, @NonNull ImageView closeIv,
      @NonNull View getintegralRedDot, @NonNull ImageView ivMallSearch,
      @NonNull LinearLayout llSearch, @NonNull ConstraintLayout mallRoot,
      @NonNull ImageView rightGetintegralImg, @NonNull TextView rightTitleTv,
      @NonNull RelativeLayout tbToolbar, @NonNull View titleBelowLine,
      @NonNull TextView tvMallHomeSubTitle, @NonNull TextView tvMallHomeTitle,
      @NonNull TextView tvSearchValue, @NonNull PullToRefreshWebView youzanWebview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLl = backLl;
    this.btnShare = btnShare;
    this.centerTitleTv = centerTitleTv;
    this.clShopHome = clShopHome;
    this.closeIv = closeIv;
    this.getintegralRedDot = getintegralRedDot;
    this.ivMallSearch = ivMallSearch;
    this.llSearch = llSearch;
    this.mallRoot = mallRoot;
    this.rightGetintegralImg = rightGetintegralImg;
    this.rightTitleTv = rightTitleTv;
    this.tbToolbar = tbToolbar;
    this.titleBelowLine = titleBelowLine;
    this.tvMallHomeSubTitle = tvMallHomeSubTitle;
    this.tvMallHomeTitle = tvMallHomeTitle;
    this.tvSearchValue = tvSearchValue;
    this.youzanWebview = youzanWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouzanMallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouzanMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_youzan_mall, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but with attachToParent true a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouzanMallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ImageView backIv;
      // The lookup order decides which id is reported. For example, if close_iv and
      // tv_search_value are both absent, the message names close_iv, which is checked sixth,
      // because the search stops there.
      id = R.id.back_iv;
      backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      LinearLayout backLl;
      id = R.id.back_ll;
      backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      ImageView btnShare;
      id = R.id.btn_share;
      btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      TextView centerTitleTv;
      id = R.id.center_title_tv;
      centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      ConstraintLayout clShopHome;
      id = R.id.cl_shop_home;
      clShopHome = ViewBindings.findChildViewById(rootView, id);
      if (clShopHome == null) {
        break missingId;
      }

      ImageView closeIv;
      id = R.id.close_iv;
      closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      View getintegralRedDot;
      id = R.id.getintegral_red_dot;
      getintegralRedDot = ViewBindings.findChildViewById(rootView, id);
      if (getintegralRedDot == null) {
        break missingId;
      }

      ImageView ivMallSearch;
      id = R.id.iv_mall_search;
      ivMallSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMallSearch == null) {
        break missingId;
      }

      LinearLayout llSearch;
      id = R.id.ll_search;
      llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Taken from the root itself and placed between the lookups to keep alphabetical order; a
      // root that is not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout mallRoot = (ConstraintLayout) rootView;

      ImageView rightGetintegralImg;
      id = R.id.right_getintegral_img;
      rightGetintegralImg = ViewBindings.findChildViewById(rootView, id);
      if (rightGetintegralImg == null) {
        break missingId;
      }

      TextView rightTitleTv;
      id = R.id.right_title_tv;
      rightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleTv == null) {
        break missingId;
      }

      RelativeLayout tbToolbar;
      // The toolbar is a RelativeLayout; if the layout uses another type for this id, the
      // assignment fails with ClassCastException instead of the missing-view message.
      id = R.id.tb_toolbar;
      tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      View titleBelowLine;
      id = R.id.title_below_line;
      titleBelowLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBelowLine == null) {
        break missingId;
      }

      TextView tvMallHomeSubTitle;
      id = R.id.tv_mall_home_sub_title;
      tvMallHomeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeSubTitle == null) {
        break missingId;
      }

      TextView tvMallHomeTitle;
      id = R.id.tv_mall_home_title;
      tvMallHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeTitle == null) {
        break missingId;
      }

      TextView tvSearchValue;
      id = R.id.tv_search_value;
      tvSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchValue == null) {
        break missingId;
      }

      PullToRefreshWebView youzanWebview;
      id = R.id.youzan_webview;
      // The last required lookup; passing it means all seventeen searched views were found.
      youzanWebview = ViewBindings.findChildViewById(rootView, id);
      if (youzanWebview == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mallRoot, and both refer to one view.
      return new FragmentYouzanMallBinding((ConstraintLayout) rootView, backIv, backLl, btnShare,
          centerTitleTv, clShopHome, closeIv, getintegralRedDot, ivMallSearch, llSearch, mallRoot,
          rightGetintegralImg, rightTitleTv, tbToolbar, titleBelowLine, tvMallHomeSubTitle,
          tvMallHomeTitle, tvSearchValue, youzanWebview);
    }
    // Reached only through a break, while id still holds the id of the failed lookup;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
