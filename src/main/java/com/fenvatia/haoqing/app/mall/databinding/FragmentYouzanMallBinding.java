/*
 * Binds the views of the fragment_youzan_mall layout to typed public fields, so callers reach each
 * view without doing their own lookups. Both inflate methods end in bind, and bind can also be
 * called directly on a root that is already inflated. bind finds each required child by id and
 * throws if any one is absent, so any binding it returns has every field set. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as mallRoot.
 */
package com.fenvatia.haoqing.app.mall.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.mall.ui.PullToRefreshWebView;

public final class FragmentYouzanMallBinding implements ViewBinding {
  /**
   * This is the same object as mallRoot, because bind passes the cast root for both constructor
   * arguments.
   */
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

  @NonNull
  public final ImageView ivMallSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout mallRoot;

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
   * findChildViewById is generic, so if the view with this id is not a PullToRefreshWebView, the
   * assignment in bind throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PullToRefreshWebView youzanWebview;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which calls it
   * only after every lookup has succeeded.
   */
  private FragmentYouzanMallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLl, @NonNull ImageView btnShare, @NonNull TextView centerTitleTv,
      @NonNull ConstraintLayout clShopHome, @NonNull ImageView closeIv,
      @NonNull ImageView ivMallSearch, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout mallRoot, @NonNull TextView rightTitleTv,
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
    this.ivMallSearch = ivMallSearch;
    this.llSearch = llSearch;
    this.mallRoot = mallRoot;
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
    // With no parent, nothing is attached, and the layout_ attributes on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouzanMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_youzan_mall, parent, false);
    if (attachToParent) {
      // parent may be null, but passing attachToParent as true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouzanMallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labeled block and skips the return, so control reaches the error path
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.center_title_tv;
      TextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      id = R.id.cl_shop_home;
      ConstraintLayout clShopHome = ViewBindings.findChildViewById(rootView, id);
      if (clShopHome == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_mall_search;
      ImageView ivMallSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMallSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The root itself is mall_root, so it is cast rather than searched for; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ConstraintLayout mallRoot = (ConstraintLayout) rootView;

      id = R.id.right_title_tv;
      TextView rightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleTv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      RelativeLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.title_below_line;
      View titleBelowLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBelowLine == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_sub_title;
      TextView tvMallHomeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_title;
      TextView tvMallHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_value;
      TextView tvSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchValue == null) {
        break missingId;
      }

      id = R.id.youzan_webview;
      PullToRefreshWebView youzanWebview = ViewBindings.findChildViewById(rootView, id);
      if (youzanWebview == null) {
        break missingId;
      }

      return new FragmentYouzanMallBinding((ConstraintLayout) rootView, backIv, backLl, btnShare,
          centerTitleTv, clShopHome, closeIv, ivMallSearch, llSearch, mallRoot, rightTitleTv,
          tbToolbar, titleBelowLine, tvMallHomeSubTitle, tvMallHomeTitle, tvSearchValue,
          youzanWebview);
    }
    // For example, if back_ll is absent, id holds R.id.back_ll, and the message reads "Missing
    // required view with ID: " followed by the package and "id/back_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
