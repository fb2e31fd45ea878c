/*
 * Binds the fragment_bbs_activies layout to typed fields. Either inflate method inflates the
 * layout and hands its root to bind. bind looks up nine required children by ID and passes them,
 * with the root, to the private constructor. Because bind is the only path that builds an
 * instance, every public field is set once and stays non-null for the object's lifetime. A layout
 * that lacks any of those IDs makes bind throw instead of returning a partial binding.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

public final class FragmentBbsActiviesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to FrameLayout,
   * so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hotRecycle;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final PullToRefreshScrollView scrollView;

  @NonNull
  public final View siginLine;

  @NonNull
  public final RecyclerView signupRecycle;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvSiginTitle;

  /**
   * Only reached from bind after every lookup has succeeded, so no null view can be stored in
   * these fields.
   */
  private FragmentBbsActiviesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hotRecycle, @NonNull LinearLayout llNoData,
      @NonNull ProgressBar loadingView, @NonNull PullToRefreshScrollView scrollView,
      @NonNull View siginLine, @NonNull RecyclerView signupRecycle, @NonNull TextView tvHotTitle,
      @NonNull TextView tvNodata, @NonNull TextView tvSiginTitle) {
    this.rootView = rootView;
    this.hotRecycle = hotRecycle;
    this.llNoData = llNoData;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.siginLine = siginLine;
    this.signupRecycle = signupRecycle;
    this.tvHotTitle = tvHotTitle;
    this.tvNodata = tvNodata;
    this.tvSiginTitle = tvSiginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsActiviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams generated from it. Attaching is left
    // to the next step, so this call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bbs_activies, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsActiviesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.hot_recycle;
      RecyclerView hotRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycle == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sigin_line;
      View siginLine = ViewBindings.findChildViewById(rootView, id);
      if (siginLine == null) {
        break missingId;
      }

      id = R.id.signup_recycle;
      RecyclerView signupRecycle = ViewBindings.findChildViewById(rootView, id);
      if (signupRecycle == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_sigin_title;
      TextView tvSiginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiginTitle == null) {
        break missingId;
      }

      return new FragmentBbsActiviesBinding((FrameLayout) rootView, hotRecycle, llNoData,
          loadingView, scrollView, siginLine, signupRecycle, tvHotTitle, tvNodata, tvSiginTitle);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before looking up.
    // For example, a missing tv_nodata leaves id at R.id.tv_nodata, and the message names that
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
